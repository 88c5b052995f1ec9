/*
 * Shows the titles of one category in a three-column poster grid. onCreate reads the category id
 * and name from the launching intent and sets up the grid. When a network is available, it starts
 * CategoryTask with a URL built from two provider keys plus the id. The task shows the shimmer
 * placeholder while the request runs, then turns each entry of the response's GTEMPAT array into a
 * Movie2 and appends it to items. setupAdapter then binds items and chooses between the grid and
 * the empty message.
 */
package com.zaltaza.boxhdmoviesonlinego;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.adapter.TvShowPosterAdapter;
import app.model.Movie2;
import app.core.util.HttpHelper;
import app.core.util.SpacingItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {

    TvShowPosterAdapter adapter;
    ShimmerFrameLayout shimmerLayout;
    String categoryName;
    String categoryId;

    private LinearLayout emptyLayout;
    public RecyclerView recyclerView;

    ArrayList<Movie2> items;

    /**
     * Builds a fresh adapter over items on each call and shows the empty message when it reports
     * zero items. It runs once, after parsing, so if the array fails partway the items added
     * before the exception are still shown.
     */
    private void setupAdapter() {
        adapter = new TvShowPosterAdapter(this, items);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the grid and the empty message behind the shimmer. false reveals the grid but
     * leaves emptyLayout as it was, so the caller sets it afterwards.
     */
    private void showLoading(boolean loading) {
        if (loading) {
            shimmerLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            shimmerLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aagjlymvxoxu);

        Intent i = getIntent();
        // Either extra is null if the launching intent lacks it; the id is appended verbatim to
        // the request URL.
        categoryId = i.getStringExtra("Id");
        categoryName = i.getStringExtra("name");
        setTitle(categoryName);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        items = new ArrayList<>();
        emptyLayout = findViewById(R.id.lyt_not_found);
        shimmerLayout = findViewById(R.id.shimmersearch);
        recyclerView = findViewById(R.id.vertical_courses_list);

        shimmerLayout.startShimmer();

        recyclerView.setHasFixedSize(true);
        // Three columns per row; SpacingItemDecoration adds the gap given by R.dimen.item_offset.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);


        // Without a network nothing is requested, so items stays empty and setupAdapter is never
        // called.
        if (HttpHelper.isNetworkAvailable(this)) {
            // The URL is key 26, key 31 and then the category id, joined with no separators.
            new CategoryTask().execute(ApiKeyProvider.getInstance().getApiKey(26) + ApiKeyProvider.getInstance().getApiKey(31) + categoryId);
        }

    }

    private class CategoryTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(true);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; the returned body, which may be null or empty, reaches
            // onPostExecute on the main thread.
            return HttpHelper.getResponse(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            showLoading(false);


            // A null or empty body shows only the empty message and leaves items and the adapter
            // untouched.
            if (result == null || result.length() == 0) {
                shimmerLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }

            shimmerLayout.setVisibility(View.GONE);

            try {
                JSONObject mainObject = new JSONObject(result);
                // A missing GTEMPAT key throws, which skips the loop but still reaches
                // setupAdapter, so the empty message appears.
                JSONArray jsonArray = mainObject.getJSONArray("GTEMPAT");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    Movie2 item = new Movie2();
                    // Each getter throws on a missing field, which ends the loop; items added
                    // before that remain in the list.
                    item.setId(object.getInt("id"));
                    item.setLinkFile(object.getString("linkfile"));
                    item.setImageTmdb(object.getString("image_tmdb"));
                    item.setImageBackdrop(object.getString("image_backdrop"));
                    item.setChannelTitle(object.getString("channel_title"));

                    item.setImdbRating(object.getString("imdbrating"));
                    item.setYear(object.getString("year"));
                    items.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setupAdapter();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow acts like the back key; other items fall through to the default
        // handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
