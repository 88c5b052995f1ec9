/*
 * Runs a title search for the "search" extra and shows the matches as a three-column poster grid.
 * onCreate starts LoadSearchResultsTask only when a network is available. The task fetches off the
 * main thread, then parses each "GTEMPAT" entry into a Movie2 appended to the shared movies list.
 * refreshAdapter binds the list and toggles the not-found layout by item count, while setLoading
 * swaps the shimmer and the grid around the request.
 */
package com.zaltaza.boxhdmoviesonlinego;

import android.content.Intent;
import android.net.Uri;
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

public class SearchResultActivity extends AppCompatActivity {
    private LinearLayout notFoundLayout;
    ArrayList<Movie2> movies;
    public RecyclerView movieList;
    TvShowPosterAdapter adapter;
    /**
     * Used both as the title and, URI-encoded, as the search term; for example a space becomes %20
     * in the URL.
     */
    String searchQuery;
    ShimmerFrameLayout shimmerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aagjlymvxoxu);
        Intent i = getIntent();
        searchQuery = i.getStringExtra("search");
        setTitle(searchQuery);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Filled only by onPostExecute; refreshAdapter builds its adapter over this same list.
        movies = new ArrayList<Movie2>();
        notFoundLayout = findViewById(R.id.lyt_not_found);
        shimmerLayout = findViewById(R.id.shimmersearch);
        movieList = findViewById(R.id.vertical_courses_list);
        shimmerLayout.startShimmer();
        movieList.setHasFixedSize(true);
        movieList.setLayoutManager(new GridLayoutManager(this, 3));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this, R.dimen.item_offset);
        movieList.addItemDecoration(itemDecoration);
        // Without a network no task runs, so the grid never gets an adapter and the not-found
        // layout is never set.
        if (HttpHelper.isNetworkAvailable(SearchResultActivity.this)) {
            // The encoded query is appended right after the second key with no separator. Unlike
            // the credit screen, no "pack" parameter is added.
            new LoadSearchResultsTask().execute(ApiKeyProvider.getInstance().getApiKey(26) + ApiKeyProvider.getInstance().getApiKey(32) + Uri.encode(searchQuery));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loading hides the grid and the not-found layout. Finishing shows the grid and leaves the
     * not-found layout for onPostExecute and refreshAdapter to set.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            shimmerLayout.setVisibility(View.VISIBLE);
            movieList.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
        } else {
            shimmerLayout.setVisibility(View.GONE);
            movieList.setVisibility(View.VISIBLE);
        }
    }

    private class LoadSearchResultsTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoading(true);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread; its result reaches onPostExecute on the main thread,
            // which treats null or empty as no matches.
            return HttpHelper.getResponse(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            setLoading(false);

            // On an empty response refreshAdapter is skipped, so the grid keeps no adapter and
            // only the not-found layout is shown.
            if (result == null || result.length() == 0) {
                shimmerLayout.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.VISIBLE);
                return;
            }
            shimmerLayout.setVisibility(View.GONE);
            // A JSONException stops the loop at the failing element. Titles parsed before it stay
            // in movies and are still displayed.
            try {
                JSONObject obj = new JSONObject(result);
                JSONArray jsonArray = obj.getJSONArray("GTEMPAT");
                int index = 0;
                while (index < jsonArray.length()) {
                    JSONObject objJson = jsonArray.getJSONObject(index);
                    Movie2 s = new Movie2();
                    // Each field is required. getInt and getString throw on a missing key, and
                    // getInt also throws when "id" holds non-numeric text such as "abc".
                    s.setId(objJson.getInt("id"));
                    s.setLinkFile(objJson.getString("linkfile"));
                    s.setImageTmdb(objJson.getString("image_tmdb"));
                    s.setImageBackdrop(objJson.getString("image_backdrop"));
                    s.setChannelTitle(objJson.getString("channel_title"));
                    s.setImdbRating(objJson.getString("imdbrating"));
                    s.setYear(objJson.getString("year"));
                    movies.add(s);
                    index++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after a parse failure too, so a reply that yielded no titles ends with the
            // not-found layout.
            refreshAdapter();
        }
    }

    /**
     * Creates a new adapter on each call rather than updating an existing one, then shows the
     * not-found layout only when the adapter reports zero items.
     */
    private void refreshAdapter() {
        adapter = new TvShowPosterAdapter(this, movies);
        movieList.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
    }
}
