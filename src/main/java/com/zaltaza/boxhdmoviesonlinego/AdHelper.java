package com.zaltaza.boxhdmoviesonlinego;

import android.content.Context;

import adnetwork.Interstitial;
import app.db.TypeDatabase;

/**
 * Loads and shows the interstitial ad whose unit id the splash stored in TypeDatabase.
 */
public class AdHelper {
    private static Interstitial interstitial;

    /** Asks the ad network for an ad of the stored "Applovininter" unit. */
    public static void loadAd(Context context) {
        String unitId = new TypeDatabase(context).getIdByType("Applovininter");
        interstitial = new Interstitial(unitId);
        interstitial.load();
    }

    /** Shows a loaded ad and reports its close, or reports a failure when none is loaded. */
    public static void showAd(Context context, AdCallback callback) {
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show(context, callback::onAdClosed);
        } else {
            callback.onAdFailed();
        }
    }
}
