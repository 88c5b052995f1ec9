/*
 * Shows genre names as tappable cards, and a tap opens CategoryActivity with that genre's id and
 * name. Each bind reads the Category2 at its position, labels the card and installs a click
 * listener that captures that item, so a recycled card acts on its current genre.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaza.boxhdmoviesonlinego.CategoryActivity;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.safedk.android.utils.Logger;

import app.model.Category2;

import java.util.ArrayList;

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {

    private ArrayList<Category2> items;
    private Context context;

    public GenreAdapter(Context context, ArrayList<Category2> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(GenreAdapter.GenreViewHolder holder, int position) {
        final Category2 category = items.get(position);
        // Every bind asks its card for focus, so after a batch of binds the request comes from the
        // last card bound, not the first.
        holder.cardView.requestFocus();
        // The label is the name prefixed with "# ", so Action becomes "# Action".
        // setTextSize(float) takes scaled pixels, so the 14 follows the user's font scale.
        holder.textView.setText("# "+category.getName());
        holder.textView.setTextSize(14.0F);

        holder.cardView.setOnClickListener(view -> {
            Intent intent = new Intent(context, CategoryActivity.class);
            // The id is sent as a string. Unlike CreditAdapter, no NEW_TASK flag is added here, so
            // context is expected to be an Activity.
            intent.putExtra("Id", String.valueOf(category.getId()));
            intent.putExtra("name", category.getName());
            startActivitySafely(context, intent);
        });
    }

    @Override
    public GenreAdapter.GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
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

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        CardView cardView;

        public GenreViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text);
            LinearLayout rootLayout = view.findViewById(R.id.rootLayout);
            cardView = view.findViewById(R.id.card_view);
        }

    }
}
