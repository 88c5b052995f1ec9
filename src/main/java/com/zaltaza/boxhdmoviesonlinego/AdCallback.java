package com.zaltaza.boxhdmoviesonlinego;

/** What happens after an interstitial ad: it was shown and closed, or none could be shown. */
public interface AdCallback {
    void onAdClosed();

    void onAdFailed();
}
