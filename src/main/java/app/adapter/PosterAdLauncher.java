/*
 * Finishes a poster tap after the ad flow. On close it asks AdHelper to load another ad and then
 * opens the show's details; on failure it opens the details without loading one.
 */
package app.adapter;

import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.AdHelper;

import app.model.Movie2;

class PosterAdLauncher implements AdCallback {
    final TvShowPosterAdapter adapter;
    final Movie2 show;

    PosterAdLauncher(TvShowPosterAdapter a, Movie2 s) {
        this.adapter = a;
        this.show = s;
    }

    @Override
    public void onAdClosed() {
        AdHelper.loadAd(adapter.context);
        adapter.launchDetail(adapter.context, show);
    }

    @Override
    public void onAdFailed() {
        adapter.launchDetail(adapter.context, show);
    }
}
