/*
 * Drives HomeActivity under Robolectric against a local backend process started for each test. It
 * checks the loading shimmer and the rows filled from the home request, the my-list row read from
 * the local database, the search bar and its buttons, and the banner with its rating dialog.
 * start() creates the Backend and sets the SplashActivity static fields that the banner reads,
 * open() builds and resumes a fresh HomeActivity, and stop() ends the process. The helpers read
 * views from the current home field, so it must be reassigned whenever the activity is recreated.
 */
package app.home;

import static com.zaltaza.boxhdmoviesonlinego.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltaza.boxhdmoviesonlinego.Backend;
import com.zaltaza.boxhdmoviesonlinego.BrowseActivity;
import com.zaltaza.boxhdmoviesonlinego.HomeActivity;
import com.zaltaza.boxhdmoviesonlinego.LatestActivity;
import com.zaltaza.boxhdmoviesonlinego.R;
import com.zaltaza.boxhdmoviesonlinego.SearchResultActivity;
import com.zaltaza.boxhdmoviesonlinego.SplashActivity;

import app.db.MovieCatalogDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The home screen against the backend stand-in: rows, my list, search, banner and rating. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Created in start() and closed in stop(); its constructor sets the backend.url system
     * property, which points the app's requests at this process.
     */
    private Backend backend;
    /**
     * Kept so that tests can drive later lifecycle steps, such as recreate() or pause().resume(),
     * on the same activity.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        // HomeActivity reads these static fields for its banner: linkStatus "rating" makes the
        // banner button open the rating dialog, and homeButtonLabel is the text that
        // openRatingDialog checks; a test may change them before open().
        SplashActivity.bannerStatus = "ada";
        SplashActivity.linkStatus = "rating";
        SplashActivity.homeButtonLabel = "Rate";
        SplashActivity.bannerUrl = "http://127.0.0.1/banner";
    }

    @After
    public void stop() {
        backend.close();
    }

    private void open() {
        // setup() runs create, start, post-create, resume and visible, so the views are attached
        // and laid out when this returns.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    private <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    /**
     * Returns -1 when the row never got an adapter, which tells a row that was never filled apart
     * from a row filled with zero items.
     */
    private int rowCount(int id) {
        RecyclerView row = view(id);
        return row.getAdapter() == null ? -1 : row.getAdapter().getItemCount();
    }

    /**
     * Takes and consumes the next started intent and returns its target class, or its action for
     * an implicit intent without a component; it throws if nothing was started.
     */
    private String nextScreen() {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void noAnswerKeepsTheShimmerAndHidesTheRows() throws Exception {
        // Overrides the backend.url set in start(), so the running backend is never asked.
        Backend.unreachable();
        open();
        // Gives the request real time to fail on its background thread, then idles the main looper
        // once to run whatever it posted; the shimmer must still show and rv_latest must have no
        // adapter.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view(R.id.shimmer).getVisibility());
        assertEquals(View.GONE, view(R.id.datafragment).getVisibility());
        assertEquals(-1, rowCount(R.id.rv_latest));
    }

    @Test
    public void everyRowFromTheHomeRequest() {
        open();
        // rv_trending getting an adapter marks the home response as applied; the counts below come
        // from the tests' catalog.json.
        waitFor(() -> rowCount(R.id.rv_trending) >= 0);
        assertEquals(View.GONE, view(R.id.shimmer).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.datafragment).getVisibility());
        assertEquals(3, rowCount(R.id.rv_latest));
        assertEquals(2, rowCount(R.id.rv_home));
        assertEquals(3, rowCount(R.id.rv_topten));
        assertEquals(3, rowCount(R.id.rv_mostview));
        assertEquals(1, rowCount(R.id.rv_serie1));
        assertEquals(1, rowCount(R.id.rv_serie2));
        assertEquals(1, rowCount(R.id.rv_trending));
        assertEquals(2, rowCount(R.id.rv_truestory));
        assertEquals(1, rowCount(R.id.rv_storytrue));
        RecyclerView genres = view(R.id.rv_genre);
        assertEquals(3, genres.getAdapter().getItemCount());
        // getChildAt works here because setup() laid the row out; the genre label is the genre
        // name prefixed with "# ".
        TextView firstGenre = genres.getChildAt(0).findViewById(R.id.text);
        assertEquals("# Action", firstGenre.getText().toString());
    }

    @Test
    public void aNewViewWhileTheFetchIsPendingListsEachTitleOnce() {
        List<Runnable> pending = new ArrayList<>();
        // From here on, every AsyncTask is only queued in pending, so the first activity's fetch
        // has not run when recreate() destroys it and builds a new one.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        open();
        // home must be reassigned because view() reads from it.
        home = controller.recreate().get();
        // The queued fetches run only after the recreate; rv_latest still shows 3 titles, the same
        // count as one fetch in everyRowFromTheHomeRequest, so no title is listed twice.
        pending.forEach(Runnable::run);
        waitFor(() -> rowCount(R.id.rv_trending) >= 0);
        assertEquals(3, rowCount(R.id.rv_latest));
    }

    @Test
    public void myListIsHiddenWhenEmptyAndRefreshedOnResume() {
        open();
        // With no saved rows, the my-list section is GONE.
        assertEquals(View.GONE, view(R.id.mylist).getVisibility());
        ContentValues values = new ContentValues();
        values.put("id", 7);
        values.put("title", "Saved title");
        // Writes straight into the table xccbgo, so the row can only appear after the screen
        // reloads it.
        new MovieCatalogDatabase(home).insertRow("xccbgo", values, null);
        // pause().resume() triggers the reload; the row then holds the one saved title.
        controller.pause().resume();
        assertEquals(View.VISIBLE, view(R.id.mylist).getVisibility());
        assertEquals(1, rowCount(R.id.rv_my_list));
    }

    @Test
    public void searchByButtonAndEnterClearAndTheOtherButtons() {
        open();
        AutoCompleteTextView bar = view(R.id.et_search_bar);
        bar.setText("cold ledger");
        // The view oeyftxrjlvvb starts SearchResultActivity, passing the bar's text as the
        // "search" extra.
        view(R.id.oeyftxrjlvvb).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("cold ledger", search.getStringExtra("search"));

        bar.setText("harbor");
        // Only the key-down of Enter starts a search; because getNextStartedActivity consumes each
        // intent, the null after key-up shows that the up event started nothing.
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("harbor", shadowOf(home).getNextStartedActivity().getStringExtra("search"));
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // knyhsuuwawyx empties the bar and hides itself as INVISIBLE, so it keeps its place in the
        // layout.
        view(R.id.knyhsuuwawyx).performClick();
        assertEquals("", bar.getText().toString());
        assertEquals(View.INVISIBLE, view(R.id.knyhsuuwawyx).getVisibility());
        // When the bar regains focus while it holds the app's home string, that text is cleared.
        bar.setText(home.getString(R.string.home));
        bar.clearFocus();
        bar.requestFocus();
        assertEquals("", bar.getText().toString());

        // rcllmdtgmcbg opens BrowseActivity and kttmtvpqinua opens LatestActivity.
        view(R.id.rcllmdtgmcbg).performClick();
        assertEquals(BrowseActivity.class.getName(), nextScreen());
        view(R.id.kttmtvpqinua).performClick();
        assertEquals(LatestActivity.class.getName(), nextScreen());
    }

    private Dialog openRatingDialog() {
        // The banner button's id comes from a library's R class; its text is the homeButtonLabel
        // set in start().
        Button bannerButton = view(com.applovin.mediation.adapters.facebook.R.id.button);
        assertEquals("Rate", bannerButton.getText().toString());
        bannerButton.performClick();
        // getLatestDialog returns the most recent dialog shown, so each call after a click sees
        // the new dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void rate(Dialog dialog, float stars) {
        RatingBar bar = dialog.findViewById(R.id.AppCompatRatingBar_dialog_rating_app);
        bar.setRating(stars);
        // Calls the listener directly with fromUser true, as a touch would report the change.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    @Test
    public void bannerOpensTheRatingDialog() {
        open();
        // The banner view bjwukdkotngc is visible with the settings from start().
        assertEquals(View.VISIBLE, view(R.id.bjwukdkotngc).getVisibility());
        Dialog dialog = openRatingDialog();
        // 4.5 stars opens the store page for this package and dismisses the dialog; 3 stars
        // instead swaps the rate layout for the feedback layout and starts nothing.
        rate(dialog, 4.5f);
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getData().toString());
        assertFalse(dialog.isShowing());

        dialog = openRatingDialog();
        rate(dialog, 3f);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_layout_feedback).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_layout_rate).getVisibility());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // Sending feedback only shows a toast; btnsubmit is what dismisses the dialog.
        dialog.findViewById(R.id.buttun_send_feedback).performClick();
        assertEquals("Thank you for submit your review", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btnsubmit).performClick();
        assertFalse(dialog.isShowing());

        // The later and cancel buttons, and the back key below, each dismiss a freshly opened
        // dialog.
        for (int button : new int[]{R.id.button_later, R.id.button_cancel1}) {
            dialog = openRatingDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        dialog = openRatingDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerWithoutRatingOpensTheBannerUrl() {
        // With linkStatus "url", the banner button opens bannerUrl through an ACTION_VIEW intent
        // instead of the rating dialog.
        SplashActivity.linkStatus = "url";
        open();
        view(com.applovin.mediation.adapters.facebook.R.id.button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://127.0.0.1/banner", next.getData().toString());
        assertNotNull(next);
    }
}
