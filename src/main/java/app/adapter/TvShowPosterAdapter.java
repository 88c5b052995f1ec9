/*
 * Shows the same TV show list and tap flow as TvShowAdapter, but uses the item_tv_show_poster
 * layout and PosterAdLauncher as the ad callback. Both binding and clicking branch on
 * SplashActivity.playStatus. When it equals "ada", the remote poster loads and a tap may show an
 * ad first, depending on adsStatus. Otherwise every row shows the same bundled drawable, and a tap
 * opens MovieDetailActivity2 directly. After the ad closes or fails, the launcher calls back into
 * this adapter's package-private context and launchDetail.
 */
package app.adapter;

import android.app.Activity;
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

public class TvShowPosterAdapter extends RecyclerView.Adapter<TvShowPosterAdapter.TvShowPosterViewHolder> {

    private ArrayList<Movie2> items;
    /**
     * Read by PosterAdLauncher, so it must stay package-private and be non-null whenever a tap can
     * happen.
     */
    Context context;
    AdCallback adListener;


    public TvShowPosterAdapter(Context context, ArrayList<Movie2> items) {
        this.items = items;
        this.context = context;
    }

    // Helper to launch detail
    final void launchDetail(Context ctx, Movie2 s) {
        // Uses the same keys and string conversion as TvShowAdapter.launchDetail, so both must
        // change together to stay in line with what MovieDetailActivity2 reads.
        Intent intent = new Intent(ctx, MovieDetailActivity2.class);
        intent.putExtra("Id", String.valueOf(s.getId()));
        intent.putExtra("Title", String.valueOf(s.getTitle()));
        intent.putExtra("ImageTMDB", String.valueOf(s.getPosterPath()));
        intent.putExtra("BgTMDB", String.valueOf(s.getBackdropPath()));
        intent.putExtra("Urlfile", String.valueOf(s.getUrl()));
        startActivitySafely(ctx, intent);
    }

    @Override
    public void onBindViewHolder(final TvShowPosterAdapter.TvShowPosterViewHolder holder, final int position) {
        final Movie2 model = items.get(position);
        // Real posters only when playback is enabled; otherwise a fixed local image
        if (SplashActivity.playStatus.equals("ada")) {
            // Glide keeps the downloaded poster and its resized form on disk, so rebinding the
            // same show avoids another download.
            Glide.with(context)
                    .load("https://image.tmdb.org/t/p/w300/" + model.getPosterPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
        } else {
            // Every row gets this same drawable whatever the model holds, while the title, year
            // and rating set below still come from the model.
            Glide.with(context)
                    .load(R.drawable.poster_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
        }
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // during the bind.
        Activity activity = (Activity) context;


        holder.nameText.setText(model.getTitle());
        holder.yearText.setText(model.getYear());
        holder.ratingText.setText(model.getRating());

        holder.rootLayout.setOnClickListener(view -> {
            // The image was chosen at bind time, but this check runs at tap time. A row bound
            // before playStatus changed therefore shows the old image but follows the new tap
            // path.
            if (SplashActivity.playStatus.equals("ada")) {
                if (SplashActivity.adsStatus.equals("applovin")) {
                    // Each tap stores a new PosterAdLauncher before the ad is shown, so the
                    // callback refers to the show tapped most recently.
                    setAdListener(new PosterAdLauncher(this, model));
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
    public TvShowPosterAdapter.TvShowPosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_show_poster, parent, false);
        return new TvShowPosterViewHolder(view);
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

    public class TvShowPosterViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameText, yearText, ratingText;
        LinearLayout rootLayout;

        TvShowPosterViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            rootLayout = view.findViewById(R.id.rootLayout);
            nameText = view.findViewById(R.id.textName);
            yearText = view.findViewById(R.id.textYear);
            ratingText = view.findViewById(R.id.rating);
        }

    }
}
