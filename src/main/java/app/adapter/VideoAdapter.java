/*
 * Lists YouTube videos with a title and thumbnail and starts YoutubeVideoActivity on tap, in the
 * same way as the clip list. Each bind loads a thumbnail URL built from the video id. It also sets
 * a click listener that sends the title and the id through safeStartActivity.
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
import com.zaltaza.boxhdmoviesonlinego.R;
import com.zaltaza.boxhdmoviesonlinego.YoutubeVideoActivity;
import com.safedk.android.utils.Logger;

import app.model.Video;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private Context context;
    /**
     * A null list is allowed; getItemCount reports zero for it.
     */
    private ArrayList<Video> videos;
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public LinearLayout root;
        public VideoViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.image);
            title = v.findViewById(R.id.textName);
            TextView year = v.findViewById(R.id.textYear);
            root = v.findViewById(R.id.rootLayout);
        }
    }
    public VideoAdapter(Context context, ArrayList<Video> videos) {
        this.videos = videos;
        this.context = context;
    }
    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Video video = this.videos.get(position);
        // No placeholder or error drawable is given here, unlike the clip rows, so a failed load
        // has no fallback image.
        Glide.with(context)
                .load("https://i1.ytimg.com/vi/" + video.getVideoId() + "/mqdefault.jpg")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);
        holder.title.setText(video.getTitle());

        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, YoutubeVideoActivity.class);
            // The title travels under "Id" and the video id under "url", the same keys the clip
            // list uses.
            intent.putExtra("Id", String.valueOf(video.getTitle()));
            intent.putExtra("url", String.valueOf(video.getVideoId()));
            // NEW_TASK allows the start from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(context, intent);
        });

    }
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent,false);

        return new VideoViewHolder(rootItemView);
    }
    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    // Logs the call before starting the activity
    public static void safeStartActivity(Context context, Intent intent) {
        // The log comes before the null check, so it is written even when a null intent starts
        // nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
