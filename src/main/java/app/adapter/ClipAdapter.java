/*
 * Shows YouTube clips as rows with a title and a thumbnail built from the video id, and opens a
 * video player screen on tap. onBindViewHolder loads the thumbnail through Glide. It also sets a
 * listener that starts YoutubeVideoActivity through safeStartActivity.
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

import app.model.Clip;

import java.util.ArrayList;

public class ClipAdapter  extends RecyclerView.Adapter<ClipAdapter.ClipViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then returns 0, so no row is bound.
     */
    private ArrayList<Clip> clips;
    public class ClipViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public LinearLayout root;
        public ClipViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.image);
            root = v.findViewById(R.id.rootLayout);
            title = v.findViewById(R.id.textName);
        }
    }
    public ClipAdapter(Context context, ArrayList<Clip> clips) {
        this.clips = clips;
        this.context = context;
    }
    @Override
    public void onBindViewHolder(ClipViewHolder holder, int position) {
        Clip clip = this.clips.get(position);
        holder.title.setText(clip.getTitle());

        // The thumbnail URL is built from the clip's video id alone. Black shows while loading and
        // on error.
        Glide.with(context).load("https://i1.ytimg.com/vi/" + clip.getVideoId() + "/mqdefault.jpg")

                .placeholder(R.color.black)
                .error(R.color.black)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);

        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, YoutubeVideoActivity.class);
            // The "Id" extra carries the clip's title and "url" carries the video id, so the
            // player screen must read them under those keys.
            intent.putExtra("Id", String.valueOf(clip.getTitle()));
            intent.putExtra("url", String.valueOf(clip.getVideoId()));
            // NEW_TASK lets the start succeed even when the stored context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(context, intent);
        });
    }
    @Override
    public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clip, parent,false);

        return new ClipViewHolder(rootItemView);
    }
    @Override
    public int getItemCount() {
        return clips != null ? clips.size() : 0;
    }

    // Logs the call before starting the activity
    public static void safeStartActivity(Context context, Intent intent) {
        // Logged before the null check, so the line appears even when a null intent starts
        // nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
