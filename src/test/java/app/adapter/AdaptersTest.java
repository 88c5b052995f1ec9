/*
 * Robolectric tests that bind each list adapter to a one-item list in a real RecyclerView hosted
 * by LatestActivity. Each test reads the first row's texts, taps it, and checks which screen the
 * started intent names and which string extras it carries. SplashActivity's play and ads flags are
 * static, so every test resets them first. adsOn stores an ad unit in TypeDatabase and loads it
 * through AdHelper, and offline clears the active network. Most tap checks run once with an ad
 * loaded and once without, to show the target screen opens either way.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaza.boxhdmoviesonlinego.AdHelper;
import com.zaltaza.boxhdmoviesonlinego.Backend;
import com.zaltaza.boxhdmoviesonlinego.CategoryActivity;
import com.zaltaza.boxhdmoviesonlinego.ChannelActivity;
import com.zaltaza.boxhdmoviesonlinego.CreditMoviesActivity;
import com.zaltaza.boxhdmoviesonlinego.LatestActivity;
import com.zaltaza.boxhdmoviesonlinego.MovieDetailActivity;
import com.zaltaza.boxhdmoviesonlinego.MovieDetailActivity2;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.zaltaza.boxhdmoviesonlinego.SplashActivity;
import com.zaltaza.boxhdmoviesonlinego.YoutubeVideoActivity;

import app.db.MovieCatalogDatabase;
import app.db.TypeDatabase;
import app.model.CastMember;
import app.model.Category;
import app.model.Category2;
import app.model.Channel;
import app.model.Clip;
import app.model.Credit;
import app.model.Movie;
import app.model.Movie2;
import app.model.Video;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Each adapter's rows in a real RecyclerView, and where each tap goes. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Built anew before each test, so started-activity records and content views do not carry over
     * between tests.
     */
    private LatestActivity activity;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(LatestActivity.class).setup().get();
        // These flags are static and outlive a single test, so they are blanked here to start each
        // test with ads not turned on.
        SplashActivity.playStatus = "";
        SplashActivity.adsStatus = "";
    }

    /**
     * Sets the list as the activity's content and then idles the main looper, so the pending
     * layout runs and row 0 has been bound before anything reads it.
     */
    private View firstRow(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next intent the activity recorded as started, or null when the click started
     * nothing; the offline checks rely on that null.
     */
    private Intent tap(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * extras holds key and expected-value pairs, so "Id", "12" checks that getStringExtra("Id")
     * equals "12"; the count must be even, and every value is compared as text.
     */
    private static void assertOpens(Class<?> screen, Intent intent, String... extras) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
    }

    /**
     * Builds a growable ArrayList holding just one item, for the adapter constructors.
     */
    private static <T> ArrayList<T> list(T item) {
        return new ArrayList<>(Arrays.asList(item));
    }

    /**
     * Fills the title through the alternate setters (channel title, setImdbRating, image TMDB,
     * backdrop, link file), so the assertions also show that each lands where the adapters read
     * it.
     */
    private static Movie2 movie2() {
        Movie2 movie = new Movie2();
        movie.setId(12);
        movie.setChannelTitle("Night Harbor");
        movie.setYear("2021");
        movie.setImdbRating("7.4");
        movie.setImageTmdb("/p12.jpg");
        movie.setBackdrop("/b12.jpg");
        movie.setLinkFile("v/12");
        return movie;
    }

    /** Turns ads on as the settings do; with an ad unit stored, an ad is loaded and then closes. */
    private void adsOn(boolean adLoaded) {
        SplashActivity.playStatus = "ada";
        SplashActivity.adsStatus = "applovin";
        // The row must be written before loadAd, because loadAd reads the unit id from
        // TypeDatabase at load time.
        ContentValues unit = new ContentValues();
        unit.put("Tipe", "Applovininter");
        unit.put("IDIkeh", adLoaded ? "inter-1" : "");
        new TypeDatabase(activity).insertRow("monoeigfls", unit, null);
        AdHelper.loadAd(activity);
    }

    private void offline() {
        // With a null active network the device reads as offline, and the taps that follow start
        // nothing.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void movieRowTogglesTheFavouriteAndOpensDetails() {
        View row = firstRow(new MovieAdapter(activity, list(movie2())));
        assertEquals("Night Harbor", text(row, R.id.title_video));
        ImageView cover = row.findViewById(R.id.image_cover);
        // The cover is filled later than the binding, so the test waits for a drawable before
        // going on.
        Backend.waitFor(() -> cover.getDrawable() != null);
        ImageView favourite = row.findViewById(R.id.imagefavo);
        assertEquals(R.drawable.ic_favorite_off, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        favourite.performClick();
        assertEquals(R.drawable.ic_favorite_on, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.mylist_add), ShadowToast.getTextOfLatestToast());
        // A fresh database object sees the row the adapter wrote, so the favourite is stored in
        // the table and not only shown by the icon.
        MovieCatalogDatabase favourites = new MovieCatalogDatabase(activity);
        assertTrue(favourites.hasCatalog("12"));
        assertEquals("Night Harbor", favourites.getAllCatalog().get(0).getTitle());

        // A second click on the same title removes it, leaving the catalog empty.
        favourite.performClick();
        assertEquals(R.drawable.ic_favorite_off, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.mylist_remove), ShadowToast.getTextOfLatestToast());
        assertTrue(favourites.getAllCatalog().isEmpty());

        assertOpens(MovieDetailActivity2.class, tap(row.findViewById(R.id.detailMovie)),
                "Id", "12", "Urlfile", "v/12", "ImageTMDB", "/p12.jpg", "BgTMDB", "/b12.jpg");
    }

    @Test
    public void movieDetailGoesThroughTheAdWhenAdsAreOn() {
        View row = firstRow(new MovieAdapter(activity, list(movie2())));
        for (boolean adLoaded : new boolean[]{true, false}) {
            adsOn(adLoaded);
            assertOpens(MovieDetailActivity2.class, tap(row.findViewById(R.id.detailMovie)), "Id", "12");
        }
        SplashActivity.adsStatus = "other";
        assertOpens(MovieDetailActivity2.class, tap(row.findViewById(R.id.detailMovie)), "Id", "12");
    }

    @Test
    public void showRowsOpenDetailsDirectlyOrThroughTheAd() {
        // Both show adapters get the same checks: texts from Movie2, then a tap on the whole row
        // (not a child) with ads off, with ads on for both ad outcomes, and with another
        // adsStatus.
        RecyclerView.Adapter<?>[] adapters = {new TvShowAdapter(activity, list(movie2())),
                new TvShowPosterAdapter(activity, list(movie2()))};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // Reset for each adapter, because the previous adapter's pass left playStatus set by
            // adsOn.
            SplashActivity.playStatus = "";
            View row = firstRow(adapter);
            assertEquals("Night Harbor", text(row, R.id.textName));
            assertEquals("2021", text(row, R.id.textYear));
            assertEquals("7.4", text(row, R.id.rating));
            assertOpens(MovieDetailActivity2.class, tap(row), "Id", "12", "Title", "Night Harbor",
                    "ImageTMDB", "/p12.jpg", "BgTMDB", "/b12.jpg", "Urlfile", "v/12");
            for (boolean adLoaded : new boolean[]{true, false}) {
                adsOn(adLoaded);
                assertOpens(MovieDetailActivity2.class, tap(row), "Id", "12");
            }
            SplashActivity.adsStatus = "other";
            assertOpens(MovieDetailActivity2.class, tap(row), "Id", "12");
        }
    }

    @Test
    public void genreCategoryAndCreditRowsOpenTheirLists() {
        Category2 genre = new Category2();
        genre.setCid(4);
        genre.setCategoryName("Drama");
        View row = firstRow(new GenreAdapter(activity, list(genre)));
        assertEquals("# Drama", text(row, R.id.text));
        assertOpens(CategoryActivity.class, tap(row.findViewById(R.id.card_view)), "Id", "4", "name", "Drama");

        Category category = new Category();
        category.setId("5");
        category.setName("Crime");
        category.setImage("img.test/5.png");
        row = firstRow(new CategoryAdapter(activity, list(category)));
        assertEquals("Crime", text(row, R.id.cat_text));
        assertOpens(CategoryActivity.class, tap(row), "Id", "5", "name", "Crime", "dolama", "img.test/5.png");

        Credit credit = new Credit();
        credit.setId("11");
        credit.setName("Ann Lee");
        row = firstRow(new CreditAdapter(activity, list(credit)));
        assertEquals("Ann Lee", text(row, R.id.txtname));
        assertOpens(CreditMoviesActivity.class, tap(row), "creditid", "11", "name", "Ann Lee");
    }

    @Test
    public void clipVideoAndCastRows() {
        Clip clip = new Clip();
        clip.setTitle("Trailer");
        clip.setVideoId("abc");
        View row = firstRow(new ClipAdapter(activity, list(clip)));
        assertEquals("Trailer", text(row, R.id.textName));
        assertOpens(YoutubeVideoActivity.class, tap(row), "Id", "Trailer", "url", "abc");

        Video video = new Video();
        video.setTitle("Teaser");
        video.setVideoId("xyz");
        row = firstRow(new VideoAdapter(activity, list(video)));
        assertEquals("Teaser", text(row, R.id.textName));
        assertOpens(YoutubeVideoActivity.class, tap(row), "Id", "Teaser", "url", "xyz");

        CastMember cast = new CastMember();
        cast.setName("Ann Lee");
        cast.setCharacter("Captain");
        row = firstRow(new CastAdapter(activity, list(cast)));
        assertEquals("Ann Lee", text(row, R.id.txtname));
        assertEquals("Captain", text(row, R.id.txtchar));
    }

    /**
     * Duration 45 is half of the full 90, which the channel row test below expects to show as
     * progress 50.
     */
    private static Channel channel() {
        Channel channel = new Channel();
        channel.setId(3);
        channel.setTitle("News");
        channel.setRating("4.5");
        channel.setLiat("1200");
        channel.setImage("img.test/3.png");
        channel.setImageBg("img.test/bg3.png");
        channel.setDuration("45");
        channel.setDurationFull("90");
        return channel;
    }

    @Test
    public void channelRowShowsProgressAndOpensTheChannelOnline() {
        ChannelAdapter adapter = new ChannelAdapter(activity, list(channel()));
        View row = firstRow(adapter);
        assertEquals("News", text(row, R.id.text));
        assertEquals("★4.5", text(row, R.id.rating));
        assertEquals("1200", text(row, R.id.view_counter));
        assertEquals(50, ((ProgressBar) row.findViewById(R.id.animate_progress_bar)).getProgress());
        for (boolean adLoaded : new boolean[]{true, false}) {
            adsOn(adLoaded);
            assertOpens(ChannelActivity.class, tap(row), "Id", "3", "ChannelName", "News",
                    "Image", "img.test/3.png", "Duration", "45", "DurationFull", "90",
                    "Imageimgbackground", "img.test/bg3.png");
        }
        // Built by hand with a fresh channel, the callback's onAdFailed alone starts the channel
        // screen for id 3.
        new ListAdCallback(adapter, channel()).onAdFailed();
        assertOpens(ChannelActivity.class, shadowOf(activity).getNextStartedActivity(), "Id", "3");

        // From here the network is gone, so the same tap must start nothing and only show the
        // connection toast.
        offline();
        assertNull(tap(row));
        assertEquals(activity.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movieGridOpensDetailsOnlineAndToastsOffline() {
        Movie movie = new Movie();
        movie.setId(8);
        movie.setTitle("Cold Ledger");
        movie.setPosterPath("/p8.jpg");
        movie.setBackdropPath("/b8.jpg");
        movie.setDescription("A heist");
        View row = firstRow(new MovieAdapter2(activity, list(movie)));
        assertEquals("Cold Ledger", text(row, R.id.text));
        for (boolean adLoaded : new boolean[]{true, false}) {
            adsOn(adLoaded);
            assertOpens(MovieDetailActivity.class, tap(row), "Id", "8", "Image", "/p8.jpg",
                    "Title", "Cold Ledger", "Background", "/b8.jpg", "deskripsi", "A heist");
        }
        offline();
        assertNull(tap(row));
        assertEquals(activity.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }
}
