/*
 * Builds a home screen of horizontal poster rows and two three-column grids, filled from one JSON
 * response fetched in the background, along with a search bar, a banner configured by
 * SplashActivity and a rating dialog. onCreateView binds the views, replaces the shared static
 * lists with empty ones, sets each row's layout manager, starts the shimmer placeholder and starts
 * FetchHomeDataTask when the network is available. The task parses each section of the response
 * into its static list on a worker thread. Back on the main thread it swaps the shimmer for the
 * content and attaches adapters through setAdapters, so no adapter is bound to a list while that
 * list is being filled. The saved-items row is read from MovieCatalogDatabase when the view is
 * created and again on every onResume, and every navigation leaves through startActivitySafely.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltaza.boxhdmoviesonlinego.LatestActivity;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.zaltaza.boxhdmoviesonlinego.ApiKeyProvider;
import com.zaltaza.boxhdmoviesonlinego.SearchResultActivity;
import com.zaltaza.boxhdmoviesonlinego.SplashActivity;
import com.zaltaza.boxhdmoviesonlinego.BrowseActivity;
import com.safedk.android.utils.Logger;

import app.db.MovieCatalogDatabase;
import app.adapter.MovieAdapter;
import app.adapter.TvShowPosterAdapter;
import app.adapter.TvShowAdapter;
import app.core.util.SpacingItemDecoration;
import app.core.util.HttpHelper;
import app.model.Category2;
import app.model.Movie2;
import app.adapter.GenreAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lists and most row views are static, so there is one set per process and each onCreateView
 * overwrites them. Code that reads these fields always sees the most recently created view's
 * objects, not the objects of the view that was live when it started.
 */
public class HomeFragment extends Fragment {

    /**
     * Placeholder animation shown while data loads; dataLayout holds the real rows and stays
     * hidden until a fetch returns a non-empty response.
     */
    ShimmerFrameLayout shimmerLayout;
    LinearLayout dataLayout;

    /**
     * movieAdapter is reassigned for nearly every row in setAdapters and again for the saved list,
     * so afterwards it refers only to the last adapter built; each RecyclerView keeps its own
     * adapter regardless.
     */
    private MovieAdapter boxAdapter;
    private TvShowPosterAdapter seriesAdapter;
    private TvShowAdapter movieAdapter;
    AutoCompleteTextView searchBar;
    ImageView clearSearchButton, searchButton, browseButton, scrollBackground, gradientBackground, bannerImage;
    /**
     * Opened in onCreateView and read for the saved list both there and in onResume.
     */
    MovieCatalogDatabase database;
    GenreAdapter genreAdapter;
    /**
     * Replaced by a new Dialog on every call to showRatingDialog; the lambdas inside read this
     * field, so they act on whichever dialog was built last.
     */
    private Dialog ratingDialog;
    /**
     * Kept only so onDestroyView can cancel the fetch started for this view.
     */
    private AsyncTask<String, Void, String> fetchTask;

    TextView bannerText;
    Button bannerButton;
    RelativeLayout latestLayout, bannerLayout;
    NestedScrollView scrollView;
    public static RecyclerView latestRecycler, homeRecycler, mostViewRecycler, serie1Recycler, serie2Recycler, actionRecycler, dcMovieRecycler, trueStoryRecycler, homeActionRecycler, homeComedyRecycler, recentRecycler, storyTrueRecycler, myListRecycler, genreRecycler, trendingRecycler, topTenRecycler;

    /**
     * Except myListMovies, which comes from the database, each list is filled only by
     * FetchHomeDataTask.doInBackground, in the order the JSON sections are parsed.
     */
    public static ArrayList<Movie2> newChannels, boxMovies, movieSerie1, movieSerie2, mostWatchChannels, romanticMovies, crimeMovies, horrorMovies, dramaMovies, fantasyMovies, comedyMovies, myListMovies, actionMovies, topTenMovies;
    public static RelativeLayout myListLayout;
    public static ArrayList<Category2> categories;


    /**
     * Sends the bar's text exactly as it is at call time, with no trimming or empty check, so an
     * empty bar still opens SearchResultActivity with an empty "search" extra.
     */
    private void openSearch() {
        String searchText = searchBar.getText().toString();
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.putExtra("search", searchText);
        startActivitySafely(this, intent);
    }

    /**
     * Must run only after doInBackground has finished adding to the lists, because the adapters
     * are created over those same list objects. Each call builds new adapter objects rather than
     * notifying existing ones.
     */
    private void setAdapters() {

        movieAdapter = new TvShowAdapter(getActivity(), newChannels);
        latestRecycler.setAdapter(movieAdapter);

        boxAdapter = new MovieAdapter(getActivity(), boxMovies);
        homeRecycler.setAdapter(boxAdapter);

        movieAdapter = new TvShowAdapter(getActivity(), topTenMovies);
        topTenRecycler.setAdapter(movieAdapter);

        movieAdapter = new TvShowAdapter(getActivity(), mostWatchChannels);
        mostViewRecycler.setAdapter(movieAdapter);

        // Rows are paired with lists by this code, not by their names: romantic goes to
        // actionRecycler and horror to dcMovieRecycler, further down crime goes to
        // storyTrueRecycler, drama to trueStoryRecycler, fantasy to homeActionRecycler, comedy to
        // homeComedyRecycler and actionMovies to trendingRecycler.
        movieAdapter = new TvShowAdapter(getActivity(), romanticMovies);
        actionRecycler.setAdapter(movieAdapter);

        movieAdapter = new TvShowAdapter(getActivity(), horrorMovies);
        dcMovieRecycler.setAdapter(movieAdapter);

        movieAdapter = new TvShowAdapter(getActivity(), movieSerie1);
        serie1Recycler.setAdapter(movieAdapter);

        // The second series row uses the poster adapter, matching the three-column grid that
        // onCreateView gives serie2Recycler.
        seriesAdapter = new TvShowPosterAdapter(getActivity(), movieSerie2);
        serie2Recycler.setAdapter(seriesAdapter);

        movieAdapter = new TvShowAdapter(getActivity(), crimeMovies);
        storyTrueRecycler.setAdapter(movieAdapter);

        movieAdapter = new TvShowAdapter(getActivity(), dramaMovies);
        trueStoryRecycler.setAdapter(movieAdapter);

        movieAdapter = new TvShowAdapter(getActivity(), fantasyMovies);
        homeActionRecycler.setAdapter(movieAdapter);

        movieAdapter = new TvShowAdapter(getActivity(), comedyMovies);
        homeComedyRecycler.setAdapter(movieAdapter);

        // Categories fill the three-column genre grid through their own adapter type.
        genreAdapter = new GenreAdapter(getActivity(), categories);
        genreRecycler.setAdapter(genreAdapter);

        // Last assignment in this method, so movieAdapter ends up holding the trending row's
        // adapter.
        movieAdapter = new TvShowAdapter(getActivity(), actionMovies);
        trendingRecycler.setAdapter(movieAdapter);
    }

    /**
     * Called once per view from onCreateView, after the buttons and bar are looked up; the
     * listeners only touch view fields and start activities, so they don't depend on the data
     * having loaded.
     */
    private void setListeners() {
        browseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getContext() at click time, so the click must happen while the fragment is
                // attached.
                Intent intent = new Intent(getContext(), BrowseActivity.class);
                startActivitySafely(HomeFragment.this, intent);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });

        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through setSearchText rather than setText also hides the clear button and
                // moves focus back to the bar.
                setSearchText("");
            }
        });

        // When the bar gains focus while it still shows the home label, the label is cleared so
        // typing starts from an empty bar.
        searchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The label is fetched from resources at the moment focus changes, so the
                // comparison follows the current locale's string.
                if (hasFocus && searchBar.getText().toString().equals(getResources().getString(R.string.home))) {
                    setSearchText("");
                }
            }
        });

        searchBar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down counts, so one press of Enter starts one search; returning true
                // stops that event from reaching the bar's own key handling.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    openSearch();
                    return true;
                }
                // Every other key and the Enter key-up are passed on, so normal typing keeps
                // working.
                return false;
            }
        });
    }

    /**
     * The home label counts as empty text, and empty text hides the clear button and focuses the
     * bar.
     */
    private void setSearchText(String search) {
        if (search.equals(getResources().getString(R.string.home)))
            search = "";

        // Example: setSearchText("") hides the clear button and focuses the bar, while
        // setSearchText("matrix") shows the button and leaves focus where it is.
        if (search.equals("")) {
            clearSearchButton.setVisibility(View.INVISIBLE);
            // Focus is requested before the text is replaced, so a focus listener fired by this
            // call still reads the old text; if that was the home label, the listener calls back
            // into this method with "" before the outer call also sets "".
            searchBar.requestFocus();
        } else {
            clearSearchButton.setVisibility(View.VISIBLE);
        }
        searchBar.setText(search);
    }

    /**
     * Builds a fresh dialog on every call and shows it; the stars decide the path: a high rating
     * opens the store page and closes the dialog, a low one swaps the rating section for the
     * feedback section.
     */
    public void showRatingDialog(final boolean fromBanner) {
        this.ratingDialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        this.ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.ratingDialog.setCancelable(true);
        // A transparent window background lets only the layout's own drawables show around the
        // content.
        this.ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = this.ratingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.gravity = Gravity.CENTER;
        // ANDing with the complement clears just the dim flag and keeps every other window flag,
        // so the screen behind the dialog is not darkened.
        layoutParams.flags &= (~WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        this.ratingDialog.setCancelable(true);
        // The content view has to be set before the lookups below, which search only the dialog's
        // own layout; before this they would find nothing.
        this.ratingDialog.setContentView(R.layout.jotppokefwx);

        AppCompatRatingBar appCompatRatingBar = this.ratingDialog.findViewById(R.id.AppCompatRatingBar_dialog_rating_app);

        LinearLayout feedbackLayout = this.ratingDialog.findViewById(R.id.linear_layout_feedback);

        LinearLayout rateLayout = this.ratingDialog.findViewById(R.id.linear_layout_rate);

        Button sendFeedbackButton = this.ratingDialog.findViewById(R.id.buttun_send_feedback);
        Button laterButton = this.ratingDialog.findViewById(R.id.button_later);
        Button send = this.ratingDialog.findViewById(R.id.btnsubmit);
        Button cancel = this.ratingDialog.findViewById(R.id.button_cancel1);

        // These three buttons only dismiss; nothing typed or chosen is sent anywhere from here.
        send.setOnClickListener(view -> ratingDialog.dismiss());
        laterButton.setOnClickListener(view -> ratingDialog.dismiss());
        cancel.setOnClickListener(view -> ratingDialog.dismiss());

        EditText editText = this.ratingDialog.findViewById(R.id.edit_text_feed_back);
        // Shows a toast and leaves the dialog open; it closes only through a dismiss button, Back
        // or a high rating.
        sendFeedbackButton.setOnClickListener(
                view -> Toast.makeText(getActivity(), "Thank you for submit your review", Toast.LENGTH_SHORT).show());

        // fromUser skips rating changes that don't come from the user touching the bar.
        appCompatRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                // The test is strictly greater than 3: a rating of 3.5 or 4.0 opens the store, and
                // 3.0 or below shows the feedback form instead.
                if (rating > 3.0f) {
                    String packageName = getActivity().getPackageName();

                    try {
                        // startActivitySafely does not catch, so when no app can handle the
                        // market: scheme the ActivityNotFoundException lands here and the same
                        // package's store web page is opened instead.
                        startActivitySafely(HomeFragment.this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException unused) {
                        startActivitySafely(HomeFragment.this, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    // Reached only if one of the two launches succeeded; if the web fallback also
                    // throws, the exception leaves this listener and the dialog stays open.
                    ratingDialog.dismiss();
                } else {
                    // The dialog stays open so the user can type feedback in the section that just
                    // appeared.
                    feedbackLayout.setVisibility(View.VISIBLE);
                    rateLayout.setVisibility(View.GONE);
                }
            }
        });

        // Returning true for every key means the dialog consumes all key events: Back dismisses
        // it, and every other key is swallowed without effect.
        this.ratingDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                ratingDialog.dismiss();
            }
            return true;
        });
        this.ratingDialog.show();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.evbmaxolcli, container, false);

        // A new database helper is made for each created view.
        database = new MovieCatalogDatabase(getActivity());

        shimmerLayout = view.findViewById(R.id.shimmer);
        dataLayout = view.findViewById(R.id.datafragment);

        // The content stays invisible and the shimmer keeps running until onPostExecute gets a
        // non-empty response; with no network nothing changes this.
        dataLayout.setVisibility(View.INVISIBLE);
        shimmerLayout.startShimmer();

        // These assignments overwrite the static references left by any earlier view of this
        // fragment.
        latestRecycler = view.findViewById(R.id.rv_latest);
        homeRecycler = view.findViewById(R.id.rv_home);
        mostViewRecycler = view.findViewById(R.id.rv_mostview);
        actionRecycler = view.findViewById(R.id.rv_action);
        dcMovieRecycler = view.findViewById(R.id.rv_dcmov);
        trueStoryRecycler = view.findViewById(R.id.rv_truestory);
        homeActionRecycler = view.findViewById(R.id.rv_homeaction);
        homeComedyRecycler = view.findViewById(R.id.rv_homecomedy);
        recentRecycler = view.findViewById(R.id.rv_recent);
        myListRecycler = view.findViewById(R.id.rv_my_list);
        topTenRecycler = view.findViewById(R.id.rv_topten);
        genreRecycler = view.findViewById(R.id.rv_genre);
        trendingRecycler = view.findViewById(R.id.rv_trending);
        storyTrueRecycler = view.findViewById(R.id.rv_storytrue);
        serie1Recycler = view.findViewById(R.id.rv_serie1);
        serie2Recycler = view.findViewById(R.id.rv_serie2);

        RelativeLayout relativeLayout = view.findViewById(R.id.maintolbar);


        scrollView = view.findViewById(R.id.fronthome);

        scrollBackground = view.findViewById(R.id.dovizkfnfyhn);
        gradientBackground = view.findViewById(R.id.bggradient);

        CardView cardView = view.findViewById(R.id.searchmovie);
        searchBar = view.findViewById(R.id.et_search_bar);
        clearSearchButton = view.findViewById(R.id.knyhsuuwawyx);
        searchButton = view.findViewById(R.id.oeyftxrjlvvb);
        browseButton = view.findViewById(R.id.rcllmdtgmcbg);

        RelativeLayout relativeLayout2 = view.findViewById(R.id.recent);
        myListLayout = view.findViewById(R.id.mylist);
        latestLayout = view.findViewById(R.id.kttmtvpqinua);
        RelativeLayout relativeLayout4 = view.findViewById(R.id.atclzyjyhjfr);
        RelativeLayout relativeLayout5 = view.findViewById(R.id.sbphtgwwooow);
        RelativeLayout relativeLayout6 = view.findViewById(R.id.xuzqbspkvffx);
        bannerLayout = view.findViewById(R.id.bjwukdkotngc);

        bannerText = view.findViewById(R.id.klzacsielshr);
        bannerButton = view.findViewById(com.applovin.mediation.adapters.facebook.R.id.button);
        bannerImage = view.findViewById(R.id.vouukpsahrqv);

        TextView movieSerieTitle1 = view.findViewById(R.id.txtmovieserie);
        TextView movieSerieTitle2 = view.findViewById(R.id.txtmovieserie2);
        RelativeLayout movieSerieLayout1 = view.findViewById(R.id.movieserie1);
        RelativeLayout movieSerieLayout2 = view.findViewById(R.id.movieserie2);

        // Must stay after the lookups above, because the listeners it installs use searchBar and
        // the three buttons.
        setListeners();

        // Fresh empty lists are created before the task starts, so doInBackground never adds to
        // null, and a recreated view starts with empty rows instead of piling new items onto the
        // old ones.
        newChannels = new ArrayList<>();
        boxMovies = new ArrayList<>();
        mostWatchChannels = new ArrayList<>();
        actionMovies = new ArrayList<>();
        topTenMovies = new ArrayList<>();
        romanticMovies = new ArrayList<>();
        horrorMovies = new ArrayList<>();
        dramaMovies = new ArrayList<>();
        fantasyMovies = new ArrayList<>();
        movieSerie1 = new ArrayList<>();
        movieSerie2 = new ArrayList<>();
        comedyMovies = new ArrayList<>();
        myListMovies = new ArrayList<>();
        crimeMovies = new ArrayList<>();

        categories = new ArrayList<>();

        // One decoration instance is shared by every row and grid except homeRecycler; its offset
        // comes from the item_offset dimension.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);

        // show the toolbar background while the page is scrolled, hide it again at the top
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The three checks run in order and the last one wins. Example: scrolling from 20 to
            // 10 shows the toolbar background through both earlier checks; scrolling from 1 to 0
            // first shows it as an upward move, and the zero check then hides it again. The
            // gradient is only ever made visible here, never hidden.
            if (scrollY > 5) {
                scrollBackground.setVisibility(View.VISIBLE);
            }
            if (scrollY < oldScrollY) {
                scrollBackground.setVisibility(View.VISIBLE);
            }
            if (scrollY == 0) {
                gradientBackground.setVisibility(View.VISIBLE);
                scrollBackground.setVisibility(View.GONE);
            }
        });

        // hasFixedSize(false) lets each row re-measure when its content arrives, and disabling
        // nested scrolling leaves vertical drags to the outer NestedScrollView while the row
        // scrolls sideways.
        latestRecycler.setHasFixedSize(false);
        latestRecycler.setNestedScrollingEnabled(false);
        latestRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        latestRecycler.addItemDecoration(spacingItemDecoration);

        // The box row is the only horizontal row set up without the spacing decoration.
        homeRecycler.setHasFixedSize(false);
        homeRecycler.setNestedScrollingEnabled(false);
        homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        mostViewRecycler.setHasFixedSize(false);
        mostViewRecycler.setNestedScrollingEnabled(false);
        mostViewRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mostViewRecycler.addItemDecoration(spacingItemDecoration);

        topTenRecycler.setHasFixedSize(false);
        topTenRecycler.setNestedScrollingEnabled(false);
        topTenRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        topTenRecycler.addItemDecoration(spacingItemDecoration);

        actionRecycler.setHasFixedSize(false);
        actionRecycler.setNestedScrollingEnabled(false);
        actionRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        actionRecycler.addItemDecoration(spacingItemDecoration);

        storyTrueRecycler.setHasFixedSize(false);
        storyTrueRecycler.setNestedScrollingEnabled(false);
        storyTrueRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        storyTrueRecycler.addItemDecoration(spacingItemDecoration);

        serie1Recycler.setHasFixedSize(false);
        serie1Recycler.setNestedScrollingEnabled(false);
        serie1Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        serie1Recycler.addItemDecoration(spacingItemDecoration);

        dcMovieRecycler.setHasFixedSize(false);
        dcMovieRecycler.setNestedScrollingEnabled(false);
        dcMovieRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        dcMovieRecycler.addItemDecoration(spacingItemDecoration);

        trueStoryRecycler.setHasFixedSize(false);
        trueStoryRecycler.setNestedScrollingEnabled(false);
        trueStoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        trueStoryRecycler.addItemDecoration(spacingItemDecoration);

        homeActionRecycler.setHasFixedSize(false);
        homeActionRecycler.setNestedScrollingEnabled(false);
        homeActionRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        homeActionRecycler.addItemDecoration(spacingItemDecoration);

        homeComedyRecycler.setHasFixedSize(false);
        homeComedyRecycler.setNestedScrollingEnabled(false);
        homeComedyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        homeComedyRecycler.addItemDecoration(spacingItemDecoration);

        recentRecycler.setHasFixedSize(false);
        recentRecycler.setNestedScrollingEnabled(false);
        recentRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recentRecycler.addItemDecoration(spacingItemDecoration);

        myListRecycler.setHasFixedSize(false);
        myListRecycler.setNestedScrollingEnabled(false);
        myListRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        myListRecycler.addItemDecoration(spacingItemDecoration);

        trendingRecycler.setHasFixedSize(false);
        trendingRecycler.setNestedScrollingEnabled(false);
        trendingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        trendingRecycler.addItemDecoration(spacingItemDecoration);

        // Genres use a three-column grid; hasFixedSize(true) skips re-measuring the grid on
        // adapter changes, and nested scrolling is left at its default here.
        genreRecycler.setHasFixedSize(true);
        genreRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        genreRecycler.addItemDecoration(spacingItemDecoration);

        // The second series row is a three-column grid too, set up the same way as the genre grid.
        serie2Recycler.setHasFixedSize(true);
        serie2Recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        serie2Recycler.addItemDecoration(spacingItemDecoration);

        // banner

        if (SplashActivity.bannerStatus.equals("ada"))
            bannerLayout.setVisibility(View.VISIBLE);

        // Text, label and click target are set whether or not the status check just above showed
        // the banner, which needs the exact, case-sensitive value "ada". bannerStatus and
        // linkStatus must be non-null before this view is created, since equals is called on them.
        bannerText.setText(SplashActivity.bannerMessage);
        bannerButton.setText(SplashActivity.homeButtonLabel);
        // Only the exact value "rating" opens the dialog; any other value opens bannerUrl as a
        // view intent, and if no app handles that URI, startActivity throws from inside the click
        // listener.
        if (SplashActivity.linkStatus.equals("rating")) {
            bannerButton.setOnClickListener(v -> showRatingDialog(true));
        } else {
            bannerButton.setOnClickListener(v -> startActivitySafely(HomeFragment.this, new Intent(Intent.ACTION_VIEW, Uri.parse(SplashActivity.bannerUrl))));
        }


        // Glide ties the request to the activity's lifecycle; DiskCacheStrategy.ALL caches both
        // the downloaded and the decoded image, and the placeholder drawable shows until loading
        // finishes.
        Glide.with(getActivity()).load(SplashActivity.logoBanner).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(
                R.drawable.hwelvtjasbn).into(bannerImage);

        latestLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LatestActivity.class);
            startActivitySafely(HomeFragment.this, intent);
        });

        // First read of the saved list. The adapter is attached only when the list has items;
        // whether the row is visible is decided in onResume, which runs after this method.
        myListMovies = this.database.getAllCatalog();

        if (!myListMovies.isEmpty()) {
            movieAdapter = new TvShowAdapter(getActivity(), myListMovies);
            myListRecycler.setAdapter(movieAdapter);
        }

        // With no network the task is never started, so the shimmer keeps running and the rows
        // stay empty until a new view is created. The request URL is the two provider values at
        // indices 26 and 28 joined in that order.
        if (HttpHelper.isNetworkAvailable(getActivity()))

            fetchTask = new FetchHomeDataTask().execute(ApiKeyProvider.getInstance().getApiKey(26) + ApiKeyProvider.getInstance().getApiKey(28));

        return view;
    }

    /**
     * A fetch still waiting or running for this view is cancelled, so it fills neither the next
     * view's lists nor its rows; the next view starts its own fetch.
     */
    @Override
    public void onDestroyView() {
        // cancel(false) does not interrupt the HTTP call in progress. doInBackground checks
        // isCancelled once that call returns, and a cancelled AsyncTask gets onCancelled instead
        // of onPostExecute, so setAdapters never runs for it.
        if (fetchTask != null) fetchTask.cancel(false);
        super.onDestroyView();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {
        // Runs after onCreateView on first display and again every time the fragment resumes, so
        // the saved row is rebuilt from the database each time.
        super.onResume();

        myListMovies = this.database.getAllCatalog();

        // load my list data
        if (!myListMovies.isEmpty()) {
            // The header and the row are shown or hidden together; GONE also removes the space the
            // section would take when the list is empty.
            myListLayout.setVisibility(View.VISIBLE);
            myListRecycler.setVisibility(View.VISIBLE);
            // A new adapter over the freshly read list replaces the old one instead of notifying
            // it of changes.
            movieAdapter = new TvShowAdapter(getActivity(), myListMovies);
            myListRecycler.setAdapter(movieAdapter);
        } else {
            myListLayout.setVisibility(View.GONE);
            myListRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * A null intent is ignored without error, after the log line is written. Otherwise exceptions
     * from startActivity, such as ActivityNotFoundException, pass to the caller, which the rating
     * listener relies on for its web fallback.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * An inner, non-static class, so it can reach the fragment's static lists and its view fields.
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class FetchHomeDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            // Returns the raw response body, which is also the task's result for onPostExecute.
            String s = HttpHelper.getResponse(strings[0]);
            // The only cancellation check: once parsing starts, it runs to the end even if the
            // task is cancelled meanwhile.
            if (isCancelled()) return s;
            try {

                // Every section lives under this one top-level object; if the response is not JSON
                // or the object is missing, JSONException is thrown here and no list is filled.
                JSONObject homeData = new JSONObject(s).getJSONObject("GTEMPAT");

                //load category
                JSONArray categoryArray = homeData.getJSONArray("categorylist");
                // Each category needs an int cid and string name and image fields; a missing field
                // throws and stops all the sections after it.
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject item = categoryArray.getJSONObject(i);
                    Category2 category = new Category2();
                    category.setCid(item.getInt("cid"));
                    category.setCategoryName(item.getString("category_name"));
                    category.setCategoryImage(item.getString("category_image"));
                    categories.add(category);
                }

                // load home

                JSONArray boxMoviesArray = homeData.getJSONArray("boxmovies");
                // Box entries store image_backdrophome through setBackdropHome instead of
                // setBackdrop. Like the top-ten and both series sections, they read no title,
                // rating or year.
                for (int i = 0; i < boxMoviesArray.length(); i++) {
                    JSONObject item = boxMoviesArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdropHome(item.getString("image_backdrophome"));
                    boxMovies.add(movie);
                }

                //load top 10
                JSONArray topTenArray = homeData.getJSONArray("top10today");
                // Top-ten entries read only id, link, poster and backdrop.
                for (int i = 0; i < topTenArray.length(); i++) {
                    JSONObject item = topTenArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    topTenMovies.add(movie);
                }

                //load movie series 1

                JSONArray movieSerie1Array = homeData.getJSONArray("movieserie1");
                // Feeds the first series row.
                for (int i = 0; i < movieSerie1Array.length(); i++) {
                    JSONObject item = movieSerie1Array.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movieSerie1.add(movie);
                }

                //load movie series 2

                JSONArray movieSerie2Array = homeData.getJSONArray("movieserie2");
                // Feeds the second series row, the three-column poster grid.
                for (int i = 0; i < movieSerie2Array.length(); i++) {
                    JSONObject item = movieSerie2Array.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movieSerie2.add(movie);
                }

                //load action

                JSONArray actionArray = homeData.getJSONArray("action");
                // From this section on, each entry also needs channel_title, imdbrating and year;
                // a missing field throws JSONException and leaves every later section empty.
                for (int i = 0; i < actionArray.length(); i++) {
                    JSONObject item = actionArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    actionMovies.add(movie);
                }

                //load new channel
                JSONArray newChannelsArray = homeData.getJSONArray("new_channels");
                // Feeds the latest row, which is latestRecycler in setAdapters.
                for (int i = 0; i < newChannelsArray.length(); i++) {
                    JSONObject item = newChannelsArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    newChannels.add(movie);
                }

                //load most view all time
                JSONArray mostWatchArray = homeData.getJSONArray("mostwatch_channels");
                // Feeds mostViewRecycler.
                for (int i = 0; i < mostWatchArray.length(); i++) {
                    JSONObject item = mostWatchArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    mostWatchChannels.add(movie);
                }


                // load romantic

                JSONArray romanticArray = homeData.getJSONArray("romantic");
                for (int i = 0; i < romanticArray.length(); i++) {
                    JSONObject item = romanticArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    romanticMovies.add(movie);
                }

                // load horor
                JSONArray horrorArray = homeData.getJSONArray("horor");
                // The JSON key is spelled "horor", and only that exact key is read.
                for (int i = 0; i < horrorArray.length(); i++) {
                    JSONObject item = horrorArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    horrorMovies.add(movie);
                }

                //load  drama
                JSONArray dramaArray = homeData.getJSONArray("drama");
                for (int i = 0; i < dramaArray.length(); i++) {
                    JSONObject item = dramaArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    dramaMovies.add(movie);
                }

                // load fantasy

                JSONArray fantasyArray = homeData.getJSONArray("fantasy");
                for (int i = 0; i < fantasyArray.length(); i++) {
                    JSONObject item = fantasyArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    fantasyMovies.add(movie);
                }

                //load comedy

                JSONArray comedyArray = homeData.getJSONArray("comedy");
                for (int i = 0; i < comedyArray.length(); i++) {
                    JSONObject item = comedyArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    comedyMovies.add(movie);
                }

                // The last section parsed, so it is the only one left empty when an earlier
                // section fails.
                JSONArray crimeArray = homeData.getJSONArray("crime");
                for (int i = 0; i < crimeArray.length(); i++) {
                    JSONObject item = crimeArray.getJSONObject(i);
                    Movie2 movie = new Movie2();
                    movie.setId(item.getInt("id"));
                    movie.setLinkFile(item.getString("linkfile"));
                    movie.setImageTmdb(item.getString("image_tmdb"));
                    movie.setBackdrop(item.getString("image_backdrop"));
                    movie.setChannelTitle(item.getString("channel_title"));
                    movie.setImdbRating(item.getString("imdbrating"));
                    movie.setYear(item.getString("year"));
                    crimeMovies.add(movie);
                }

            } catch (JSONException e) {
                // Lists filled before the failing key keep their items and later ones stay empty,
                // and s is still returned. Example: if "drama" is missing, categories through
                // horror are filled, drama, fantasy, comedy and crime are empty, and the content
                // is still shown because the response was non-empty.
                e.printStackTrace();
            }
            return s;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty response leaves the state set by onPreExecute in place: shimmer
            // visible and rows hidden.
            if (s != null && s.length() != 0) {
                shimmerLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                // Adapters are attached only here, after every background add has finished.
                setAdapters();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; GONE replaces the INVISIBLE set in
            // onCreateView, so the hidden content takes no layout space while the shimmer shows.
            dataLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);

        }
    }
}
