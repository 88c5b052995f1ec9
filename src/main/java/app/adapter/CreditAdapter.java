/*
 * Lists credited people as rows with a photo and name, and a tap opens CreditMoviesActivity for
 * that person. Each bind installs a fresh click listener that captures that row's Credit, so a
 * recycled row always opens the item it currently shows. The launch goes through
 * startActivitySafely.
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
import com.zaltaza.boxhdmoviesonlinego.CreditMoviesActivity;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.safedk.android.utils.Logger;

import app.model.Credit;

import java.util.ArrayList;

public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.CreditViewHolder> {
    private ArrayList<Credit> items;
    private Context context;


    public CreditAdapter(Context context, ArrayList<Credit> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CreditAdapter.CreditViewHolder viewHolder, final int position) {
        final Credit model = items.get(position);
        // This base URL has no trailing slash, so the joined URL only has a separator when the
        // profile path begins with one.
        Glide.with(context)
                .load("https://image.tmdb.org/t/p/w185" + model.getProfilePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.imageView);
        viewHolder.titleText.setText(model.getName());
        viewHolder.rootLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, CreditMoviesActivity.class);
            // Both extras are written as strings under the keys creditid and name, and the target
            // activity must read them with the same keys and type.
            intent.putExtra("creditid", String.valueOf(model.getId()));
            intent.putExtra("name", String.valueOf(model.getName()));
            // Android requires NEW_TASK when an activity is started from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, intent);
        });
    }

    @Override
    public CreditAdapter.CreditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit, parent, false);
        return new CreditViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Logs a fixed debug line through Logger first. It returns without effect on a null Intent,
     * and otherwise passes the Intent to context.startActivity.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public class CreditViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleText;
        LinearLayout rootLayout;

        CreditViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.profile_image);
            titleText = view.findViewById(R.id.txtname);
            rootLayout = view.findViewById(R.id.rootLayout);
            TextView mCharText = view.findViewById(R.id.textYear);
        }

    }
}
