/*
 * Shows channels as rows with a background image, rating, view count and a watched-progress bar,
 * and opens a channel screen behind an interstitial ad. On tap, when the network is up, a
 * ChannelAdCallback for that row is stored in adListener and passed to AdHelper.showAd. That
 * callback later calls openChannel, which packs the channel's fields into an Intent. Rows animate
 * once as they first appear, tracked through lastAnimatedPosition.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.zaltaza.boxhdmoviesonlinego.AdCallback;
import com.zaltaza.boxhdmoviesonlinego.ChannelActivity;
import com.zaltaza.boxhdmoviesonlinego.AdHelper;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.safedk.android.utils.Logger;

import app.model.Channel;
import app.util.AnimationHelper;
import app.core.util.HttpHelper;

import android.widget.Toast;

import java.util.ArrayList;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
    /**
     * Package-visible so ChannelAdCallback can use this context when it opens the channel.
     */
    Context context;
    /**
     * Replaced on each tap before the ad is shown, so it holds the callback for the most recent
     * tap.
     */
    AdCallback adListener;
    private ArrayList<Channel> channels;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Never set to true in this class, so animateItem passes -1 in place of the position.
     */
    private boolean animateEnabled = false;
    private int animationStyle = 2;

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView rating;
        public TextView viewCount;
        public LinearLayout root;
        public AnimateHorizontalProgressBar progressBar;

        public ChannelViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.image);
            title = v.findViewById(R.id.text);
            rating = v.findViewById(R.id.rating);
            viewCount = v.findViewById(R.id.view_counter);
            root = v.findViewById(R.id.rootLayout);
            progressBar = v.findViewById(R.id.animate_progress_bar);
        }
    }

    public ChannelAdapter(Context context, ArrayList<Channel> channels) {
        this.channels = channels;
        this.context = context;
    }

    /**
     * Every field goes through String.valueOf, so all extras, the numeric id included, arrive as
     * Strings.
     */
    final void openChannel(Context context, Channel channel) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("Id", String.valueOf(channel.getId()));
        intent.putExtra("ChannelName", String.valueOf(channel.getName()));
        intent.putExtra("Image", String.valueOf(channel.getImage()));
        intent.putExtra("Duration", String.valueOf(channel.getDuration()));
        intent.putExtra("DurationFull", String.valueOf(channel.getDurationFull()));
        intent.putExtra("Imageimgbackground", String.valueOf(channel.getImageBackground()));
        safeStartActivity(context, intent);
    }

    private void animateItem(View view, int position){
        // Only positions past the highest one already animated are animated, so scrolling back up
        // or rebinding a row does not replay it.
        if(position > lastAnimatedPosition){
            AnimationHelper.animate(view, animateEnabled ? position : -1, animationStyle);
            lastAnimatedPosition = position;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);

        holder.title.setText(channel.getName());

        Glide.with(context).load("https://"+channel.getImageBackground())
                .placeholder(R.color.colorPrimary)
                .error(R.color.colorPrimary)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);

        holder.rating.setText("★" + channel.getRating());
        holder.viewCount.setText(channel.getViewCount());

        // Both values are strings from the model. A non-numeric one makes parseInt throw
        // NumberFormatException, and a full duration of 0 makes the division below throw
        // ArithmeticException.
        int full = Integer.parseInt(channel.getDurationFull());
        int top = Integer.parseInt(channel.getDuration());
        // Percentage watched, truncated by integer division: duration 45 of full 90 gives 4500 /
        // 90 = 50, and 1 of 3 gives 100 / 3 = 33. Multiplying before dividing keeps 1 of 3 from
        // truncating to 0.
        int hasil =  top*100 / full;

        holder.progressBar.setProgress(hasil);

        holder.root.setOnClickListener(v -> {
            // Without a connection no ad is tried and the channel is not opened; only a toast is
            // shown.
            if (HttpHelper.isNetworkAvailable(this.context)) {
                // The callback captures this row's channel, so whichever ad outcome fires opens
                // the channel that was tapped.
                setAdListener(new ChannelAdCallback(ChannelAdapter.this, channel));
                AdHelper.showAd(context, adListener);
            } else {
                Toast.makeText(context, context.getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
            }
        });

        // Called last, so the row is fully filled when its animation starts.
        this.animateItem(holder.itemView, position);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_channel, parent,false);

        return new ChannelViewHolder(rootItemView);
    }

    public void setAdListener(AdCallback adListener) {
        this.adListener = adListener;
    }

    @Override
    public int getItemCount() {
        return channels != null ? channels.size() : 0;
    }

    // Logs the call before starting the activity
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line comes before the null check, so it is written even when nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
