/*
 * Shows movies as rows with a cover, title, favorite toggle and detail button, backed by a local
 * favorites database. Each bind opens MovieCatalogDatabase, picks the cover source from
 * SplashActivity.playStatus, and sets the favorite icon from hasCatalog. Tapping the favorite icon
 * deletes or inserts the movie's row. Tapping the detail button either shows an ad with an
 * AdLaunchCallback, which later calls openMovie, or calls openMovie at once. SplashActivity's
 * static status strings must be set before any bind or tap, since equals is called on them.
 */
package app.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.AdHelper;
import com.zaltaza.boxhdmoviesonlinego.MovieDetailActivity2;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.zaltaza.boxhdmoviesonlinego.SplashActivity;
import com.safedk.android.utils.Logger;

import app.db.MovieCatalogDatabase;
import app.model.Movie2;

import java.util.ArrayList;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    /**
     * Package-visible so AdLaunchCallback can pass it to AdHelper and openMovie.
     */
    Context context;
    /**
     * Reassigned on every bind. The click listeners read this field when tapped, so they use the
     * most recently created instance.
     */
    MovieCatalogDatabase favoritesDb;
    private ArrayList<Movie2> movies;
    /**
     * Holds the callback of the latest ad-path tap; setAdListener replaces it just before each
     * showAd.
     */
    AdCallback adListener;
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView title;
        private ImageView favoriteIcon;
        private ImageView detailButton;
        MovieViewHolder(View v) {
            super(v);
            cover = v.findViewById(R.id.image_cover);
            title = v.findViewById(R.id.title_video);
            TextView gen1 = v.findViewById(R.id.gen1);
            TextView gen2 = v.findViewById(R.id.gen2);
            TextView gen3 = v.findViewById(R.id.gen3);
            ImageView dot1 = v.findViewById(R.id.dot1);
            ImageView dot2 =  v.findViewById(R.id.dot2);
            favoriteIcon = v.findViewById(R.id.imagefavo);
            detailButton = v.findViewById(R.id.detailMovie);
            CardView playView = v.findViewById(R.id.playmovie);
            LinearLayout root = v.findViewById(R.id.rootLayout);

        }
    }
    public MovieAdapter(Context context, ArrayList<Movie2> movies) {
        this.movies = movies;
        this.context = context;
    }

    /**
     * Extras are Strings made by String.valueOf, so a null String field arrives as the text "null"
     * and not as a missing extra.
     */
    final void openMovie(Context context, Movie2 movie) {
        Intent intent = new Intent(context, MovieDetailActivity2.class);
        intent.putExtra("Id", String.valueOf(movie.getId()));
        intent.putExtra("Urlfile", String.valueOf(movie.getUrlFile()));
        intent.putExtra("ImageTMDB", String.valueOf(movie.getImageTmdb()));
        intent.putExtra("BgTMDB", String.valueOf(movie.getBgTmdb()));
        safeStartActivity(context, intent);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        Movie2 movie = movies.get(position);
        favoritesDb = new MovieCatalogDatabase(context);
        // equals is called on the static field itself, so a null playStatus throws
        // NullPointerException here.
        if (SplashActivity.playStatus.equals("ada")) {
            // The poster path is appended to the TMDB w780 image base; in the other branch every
            // row shows the same local cover placeholder.
            Glide.with(context).load("https://image.tmdb.org/t/p/w780/"+movie.getPosterPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.cover);
        } else {
            Glide.with(context).load(R.drawable.cover_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.cover);
        }

        holder.title.setText(movie.getTitle());

        // String form of the numeric id; it is the key for the lookup here and for the delete in
        // the listener.
        String id = Integer.toString(movie.getId());

        if (favoritesDb.hasCatalog(id)) {
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_on);
        } else {
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_off);
        }

        holder.favoriteIcon.setOnClickListener(v -> {

            ContentValues values = new ContentValues();

            // The state is read again from the database at click time, so repeated taps alternate
            // between delete and insert.
            if (favoritesDb.hasCatalog(id)) {
                favoritesDb.deleteCatalog(id);
                holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_off);
                Toast.makeText(context, R.string.mylist_remove, Toast.LENGTH_SHORT).show();
            } else {
                // These keys become the column names of the inserted row, so they must match that
                // table's columns. "id" stores the integer id, while hasCatalog and deleteCatalog
                // take its String form.
                values.put("id", movie.getId());
                values.put("title", movie.getTitle());
                values.put("year", movie.getYear());
                values.put("actors", movie.getActors());
                values.put("rating", movie.getRating());
                values.put("rated", movie.getRated());
                values.put("country", movie.getCountry());
                values.put("writer", movie.getWriter());
                values.put("url", movie.getUrl());
                values.put("imagetmdb", movie.getImageTmdb());
                values.put("urlfile", movie.getUrlFile());
                values.put("embed", movie.getEmbed());
                values.put("runtime", movie.getRuntime());
                values.put("subtitle", movie.getSubtitle());
                values.put("genre", movie.getGenre());
                values.put("director", movie.getDirector());
                values.put("description", movie.getDescription());
                values.put("cat_id", movie.getCategoryId());
                values.put("subtitlelist", movie.getSubtitleList());
                favoritesDb.insertRow("xccbgo", values, null);

                holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_on);
                Toast.makeText(context, R.string.mylist_add, Toast.LENGTH_SHORT).show();
            }
        });

        holder.detailButton.setOnClickListener(v -> {
            // The ad path runs only when playStatus is "ada" and adsStatus is "applovin".
            // AdLaunchCallback then opens the movie once the ad closes or fails. Otherwise the movie
            // opens at once.
            if(SplashActivity.playStatus.equals("ada")) {
                if (SplashActivity.adsStatus.equals("applovin")) {
                    setAdListener(new AdLaunchCallback(MovieAdapter.this, movie));
                    AdHelper.showAd(context, adListener);

                } else {
                    openMovie(context, movie);
                }
            } else {
                openMovie(context, movie);
            }
        });
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_movie, parent,false);

        return new MovieViewHolder(rootItemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return movies != null ? movies.size() : 0;
    }

    public void setAdListener(AdCallback adListener) {
        this.adListener = adListener;
    }

    // Logs the call before starting the activity
    public static void safeStartActivity(Context context, Intent intent) {
        // Logged before the null check, so the line is written even when a null intent starts
        // nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
