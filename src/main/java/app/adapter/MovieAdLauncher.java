/*
 * Continues a movie tap once the ad flow ends. Whether the ad closed or failed, it asks AdHelper
 * to load the next ad and then opens the movie's details using the adapter's context.
 */
package app.adapter;

import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.AdHelper;

import app.model.Movie;

class MovieAdLauncher implements AdCallback {
    final MovieAdapter2 adapter;
    final Movie movie;

    MovieAdLauncher(MovieAdapter2 a, Movie m) {
        this.adapter = a;
        this.movie = m;
    }

    @Override
    public void onAdClosed() {
        AdHelper.loadAd(adapter.context);
        adapter.launchDetail(adapter.context, movie);
    }

    @Override
    public void onAdFailed() {
        AdHelper.loadAd(adapter.context);
        adapter.launchDetail(adapter.context, movie);
    }
}
