/*
 * Shows a list of cast members in a RecyclerView. Each row gets the member's name, character and a
 * profile photo loaded by Glide. The adapter keeps the caller's list and reads it by position on
 * every bind. The view holder looks up its views once, when the row layout is inflated, so each
 * bind only sets content.
 */
package app.adapter;

import android.content.Context;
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

import app.model.CastMember;

import java.util.ArrayList;

public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    /**
     * Held by reference, so the caller's later changes show up after a notify call. A null list is
     * reported as zero rows by getItemCount.
     */
    private ArrayList<CastMember> items;
    private Context context;


    public CastAdapter(Context ctx, ArrayList<CastMember> castMember) {
        this.items = castMember;
        this.context = ctx;

    }

    @Override
    public void onBindViewHolder(CastAdapter.CastViewHolder holder, int position) {
        CastMember castMember = items.get(position);

        holder.nameText.setText(castMember.getName());
        holder.characterText.setText(castMember.getCharacter());


        // The profile path is appended to a fixed 185-pixel-wide base URL, and black is shown
        // while loading or on error. Disk caching is set to ALL, so Glide keeps both the download
        // and the resized image, and rebinding the same member avoids another download.
        Glide.with(context)
                .load("https://www.themoviedb.org/t/p/w185/" + castMember.getProfilePath())
                .placeholder(R.color.black)
                .error(R.color.black)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.profileImage);

    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast,parent,false);
        return new CastViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {

        private ImageView profileImage;
        private TextView nameText, characterText;

        CastViewHolder(View view) {
            super(view);
            profileImage = view.findViewById(R.id.profile_image);
            nameText = view.findViewById(R.id.txtname);
            LinearLayout root = view.findViewById(R.id.rootLayout);
            characterText = view.findViewById(R.id.txtchar);

        }

    }
}
