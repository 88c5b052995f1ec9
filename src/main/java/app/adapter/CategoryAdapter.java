/*
 * Shows categories as rows with a name and a remote image, and opens a category screen on tap.
 * onCreateViewHolder inflates item_category. onBindViewHolder fills the text, loads the image
 * through Glide, and sets a click listener. That listener builds an Intent carrying the category's
 * id, name and image and hands it to safeStartActivity. The list is held by reference and read
 * again on each bind and each count.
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
import com.zaltaza.boxhdmoviesonlinego.CategoryActivity;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.safedk.android.utils.Logger;

import app.model.Category;

import java.util.ArrayList;

/**
 * Binds Category items to item_category rows. A tap opens CategoryActivity for that category.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero, so nothing is bound.
     */
    private ArrayList<Category> categories;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        private LinearLayout root;

        private CategoryViewHolder(View v){
            super(v);
            title =  v.findViewById(R.id.cat_text);
            image = v.findViewById(R.id.imageViewcat);
            root = v.findViewById(R.id.rootLayout);
        }
    }

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Declared final so the click listener below captures the category of this position at
        // bind time.
        final Category category = this.categories.get(position);


        holder.title.setText(category.getName());

        Glide.with(context).load("https://"+category.getImage())
                .placeholder(R.color.colorPrimary)
                .error(R.color.colorPrimary)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryActivity.class);
                // The id is sent as a String, so the receiving screen has to read it as a string
                // extra and not as a number.
                intent.putExtra("Id", String.valueOf(category.getId()));
                intent.putExtra("name", category.getName());
                intent.putExtra("dolama", category.getImage());
                safeStartActivity(context, intent);

            }

        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent,false);

        return new CategoryViewHolder(rootItemView);
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    // Logs the call before starting the activity
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when a null intent
        // returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
