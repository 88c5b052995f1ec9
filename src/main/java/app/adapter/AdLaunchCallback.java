/*
 * Receives the ad outcome for one MovieAdapter tap and opens that movie either way. After a closed
 * ad it first loads the next ad; after a failed ad it does not.
 */
package app.adapter;

import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.AdHelper;

import app.model.Movie2;

class AdLaunchCallback implements AdCallback {
    final MovieAdapter adapter;
    final Movie2 movie;

    AdLaunchCallback(MovieAdapter adapter, Movie2 movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onAdClosed() {
        AdHelper.loadAd(adapter.context);
        adapter.openMovie(adapter.context, movie);
    }

    @Override
    public void onAdFailed() {
        adapter.openMovie(adapter.context, movie);
    }
}
