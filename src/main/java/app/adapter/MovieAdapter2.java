/*
 * Lists movies as poster tiles with titles. When the network is available, a tap shows an ad
 * through AdHelper and opens MovieDetailActivity once that ad closes or fails. The click builds a
 * MovieAdLauncher for the tapped movie, stores it in adListener and passes it to AdHelper.showAd;
 * the launcher later calls back into launchDetail. Rows also get an entry animation the first time
 * each position is bound while scrolling down.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.AdHelper;
import com.zaltaza.boxhdmoviesonlinego.MovieDetailActivity;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.safedk.android.utils.Logger;

import app.model.Movie;
import app.util.AnimationHelper;
import app.core.util.HttpHelper;


import java.util.ArrayList;

public class MovieAdapter2 extends RecyclerView.Adapter<MovieAdapter2.MovieViewHolder> {
    private ArrayList<Movie> items;
    /**
     * Package-private because MovieAdLauncher reads it to load the next ad and start the detail
     * screen.
     */
    Context context;
    /**
     * Highest position animated so far. It starts at -1, so position 0 animates on its first bind.
     */
    private int lastPosition = -1;
    /**
     * This class never sets it to true, so AnimationHelper receives -1 instead of the row
     * position.
     */
    private boolean animationsEnabled = false;
    private int animationStyle = 2;
    /**
     * Holds the launcher from the most recent tap, and each tap replaces it before the ad is
     * shown.
     */
    AdCallback adListener;

    public MovieAdapter2(Context context, ArrayList<Movie> items) {
        this.items = items;
        this.context = context;
    }

    // Helper to launch detail
    final void launchDetail(Context ctx, Movie m) {
        // All five extras are converted with String.valueOf, so the detail screen must read
        // strings under these exact keys.
        Intent intent = new Intent(ctx, MovieDetailActivity.class);
        intent.putExtra("Id", String.valueOf(m.getId()));
        intent.putExtra("Image", String.valueOf(m.getPosterPath()));
        intent.putExtra("Title", String.valueOf(m.getTitle()));
        intent.putExtra("Background", String.valueOf(m.getBackdropPath()));
        intent.putExtra("deskripsi", String.valueOf(m.getDescription()));
        startActivitySafely(ctx, intent);
    }


    private void animateItem(View v, int position) {
        // Only rows lower than any already animated get the effect. For example, binding rows 0, 1
        // and 2 animates all three and leaves lastPosition at 2; scrolling back so row 1 rebinds
        // skips it.
        if (position > lastPosition) {
            int animPosition = animationsEnabled ? position : -1;
            AnimationHelper.animate(v, animPosition, animationStyle);
            lastPosition = position;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MovieViewHolder viewHolder, int position) {
        final Movie model = items.get(position);
        viewHolder.titleText.setText(model.getTitle());

        Glide.with(context)
                .load("https://www.themoviedb.org/t/p/w300/" + model.getPosterPath())
                .placeholder(R.color.black)
                .error(R.color.black)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.image);

        viewHolder.rootLayout.setOnClickListener(view -> {
            // With no network, the tap shows only a short toast, and neither an ad nor the detail
            // screen appears.
            if (HttpHelper.isNetworkAvailable(context)) {
                setAdListener(new MovieAdLauncher(this, model));
                AdHelper.showAd(context, adListener);
            } else {
                Toast.makeText(context, context.getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
            }
        });

        animateItem(viewHolder.itemView, position);
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_movie, viewGroup, false);
        return new MovieViewHolder(view);
    }

    public void setAdListener(AdCallback listener) {
        this.adListener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleText;
        public LinearLayout rootLayout;

        public MovieViewHolder(View view) {
            super(view);
            image =  view.findViewById(R.id.image);
            titleText =  view.findViewById(R.id.text);
            TextView rating = view.findViewById(R.id.rating);
            TextView textView = view.findViewById(R.id.view_counter);
            rootLayout =  view.findViewById(R.id.rootLayout);
        }

    }
}
