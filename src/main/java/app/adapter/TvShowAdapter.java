/*
 * Lists TV shows as rows with a poster, title, year and rating, and a tap opens
 * MovieDetailActivity2 for that show. Whether an ad comes first depends on two static fields of
 * SplashActivity. Only when both match the literals tested in the click handler does the tap store
 * a TvShowAdLauncher in adListener and call AdHelper.showAd, which later calls back into
 * launchDetail. In every other case the detail screen opens at once.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.AdHelper;
import com.zaltaza.boxhdmoviesonlinego.MovieDetailActivity2;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.zaltaza.boxhdmoviesonlinego.SplashActivity;
import com.safedk.android.utils.Logger;

import app.model.Movie2;

import java.util.ArrayList;

public class TvShowAdapter extends RecyclerView.Adapter<TvShowAdapter.TvShowViewHolder> {

    private ArrayList<Movie2> items;
    /**
     * Package-private so TvShowAdLauncher can use it to load the next ad and start the detail
     * screen.
     */
    Context context;
    AdCallback adListener;


    public TvShowAdapter(Context context, ArrayList<Movie2> items) {
        this.items = items;
        this.context = context;
    }

    // Helper to launch detail
    final void launchDetail(Context ctx, Movie2 s) {
        // All extras are strings under the keys Id, Title, ImageTMDB, BgTMDB and Urlfile, and the
        // receiving screen must use the same keys. Unlike MovieAdapter2, no description is passed,
        // but the show's url is.
        Intent intent = new Intent(ctx, MovieDetailActivity2.class);
        intent.putExtra("Id", String.valueOf(s.getId()));
        intent.putExtra("Title", String.valueOf(s.getTitle()));
        intent.putExtra("ImageTMDB", String.valueOf(s.getPosterPath()));
        intent.putExtra("BgTMDB", String.valueOf(s.getBackdropPath()));
        intent.putExtra("Urlfile", String.valueOf(s.getUrl()));
        startActivitySafely(ctx, intent);
    }

    @Override
    public void onBindViewHolder(final TvShowAdapter.TvShowViewHolder holder, final int position) {
        final Movie2 model = items.get(position);

        // This base URL has no trailing slash, so the joined URL only has a separator when the
        // poster path carries its own leading slash.
        Glide.with(context)
                .load("https://image.tmdb.org/t/p/w300" + model.getPosterPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        holder.nameText.setText(model.getTitle());
        holder.yearText.setText(model.getYear());
        holder.ratingText.setText(model.getRating());

        holder.rootLayout.setOnClickListener(view -> {
            // The flags are read when the row is tapped, not when it is bound, so a change to them
            // affects rows already on screen. equals is called on them, so they must be non-null
            // by then.
            if (SplashActivity.playStatus.equals("ada")) {
                if (SplashActivity.adsStatus.equals("applovin")) {
                    setAdListener(new TvShowAdLauncher(this, model));
                    AdHelper.showAd(context, adListener);
                } else {
                    launchDetail(context, model);
                }
            } else {
                launchDetail(context, model);
            }
        });
    }

    @Override
    public TvShowAdapter.TvShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_show, parent, false);
        return new TvShowViewHolder(view);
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

    public class TvShowViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameText, yearText, ratingText;
        LinearLayout rootLayout;

        TvShowViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            rootLayout = view.findViewById(R.id.rootLayout);
            nameText = view.findViewById(R.id.textName);
            yearText = view.findViewById(R.id.textYear);
            ratingText = view.findViewById(R.id.rating);
        }

    }
}
