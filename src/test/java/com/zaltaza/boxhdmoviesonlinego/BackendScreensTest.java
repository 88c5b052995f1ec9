/*
 * Opens the list, web and report screens under Robolectric against a local backend process, and
 * checks what each shows or sends, with and without an answer. Tests that need answers create a
 * Backend, which stop() closes; no-answer tests only call Backend.unreachable(), so every request
 * fails. open() builds a screen from string extras, and titles() and page() idle the main looper
 * until the grid or web view is filled. report() fills and submits the error form, and the tests
 * read its stored JSON back from backend.reports.
 */
package com.zaltaza.boxhdmoviesonlinego;

import static com.zaltaza.boxhdmoviesonlinego.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screens fed by the backend: category, search, credit, both privacy pages, error report. */
@RunWith(RobolectricTestRunner.class)
public class BackendScreensTest {
    /**
     * Stays null in tests that never start a backend, hence the check in stop().
     */
    private Backend backend;

    @After
    public void stop() {
        if (backend != null) backend.close();
    }

    /**
     * Extras come as key, value pairs, all strings; for example ("Id", "2", "name", "Drama") puts
     * Id=2 and name=Drama. An odd count throws when the missing value is read.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the grid to get its adapter and returns the titles that it shows. */
    private static String titles(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.vertical_courses_list);
        // An empty result still sets an adapter, as the Id 99 category and the "no such title"
        // search show, so this wait also ends for no hits.
        waitFor(() -> grid.getAdapter() != null);
        StringBuilder shown = new StringBuilder();
        // Reads only the children the grid has laid out; the few titles in these lists all fit, so
        // this gives every title in order, joined with ", ".
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.textName);
            shown.append(shown.length() == 0 ? "" : ", ").append(name.getText());
        }
        // Once the grid is filled, the loading shimmer must be gone.
        assertEquals(View.GONE, screen.findViewById(R.id.shimmersearch).getVisibility());
        return shown.toString();
    }

    private static boolean notFound(Activity screen) {
        return screen.findViewById(R.id.lyt_not_found).getVisibility() == View.VISIBLE;
    }

    @Test
    public void categoryListsItsTitlesAndGoesBack() throws Exception {
        backend = new Backend();
        CategoryActivity screen = open(CategoryActivity.class, "Id", "2", "name", "Drama");
        // The screen title comes from the name extra, while the Id extra selects the category on
        // the backend.
        assertEquals("Drama", screen.getTitle().toString());
        assertEquals("Night Harbor, Harbor Lights", titles(screen));
        assertFalse(notFound(screen));
        // The up button, android.R.id.home, finishes the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());

        // An unknown id gives an empty grid plus the visible not-found layout.
        CategoryActivity none = open(CategoryActivity.class, "Id", "99", "name", "Empty");
        assertEquals("", titles(none));
        assertTrue(notFound(none));
    }

    @Test
    public void searchSendsSeveralWordsIntact() throws Exception {
        // The catalog edit renames Cold Ledger to "Cold & Ledger #2", so the query "& ledger #2"
        // matches only if & and # reach the backend unchanged; the lower-case queries also match
        // the capitalised titles.
        backend = new Backend("Cold Ledger", "Cold & Ledger #2");
        assertEquals("Harbor Lights", titles(open(SearchResultActivity.class, "search", "harbor lights")));
        assertEquals("Cold & Ledger #2", titles(open(SearchResultActivity.class, "search", "& ledger #2")));
        assertEquals("Night Harbor, Harbor Lights", titles(open(SearchResultActivity.class, "search", "Harbor")));
        SearchResultActivity none = open(SearchResultActivity.class, "search", "no such title");
        assertEquals("", titles(none));
        assertTrue(notFound(none));
    }

    @Test
    public void creditListsItsTitles() throws Exception {
        backend = new Backend();
        CreditMoviesActivity screen = open(CreditMoviesActivity.class, "creditid", "11", "name", "Ann Lee");
        assertEquals("Ann Lee", screen.getTitle().toString());
        assertEquals("Cold Ledger, Harbor Lights", titles(screen));
    }

    @Test
    public void noAnswerShowsNotFoundOnEveryListScreen() throws Exception {
        Backend.unreachable();
        Activity[] screens = {open(CategoryActivity.class, "Id", "1", "name", "Action"),
                open(SearchResultActivity.class, "search", "harbor"),
                open(CreditMoviesActivity.class, "creditid", "10", "name", "Bo")};
        for (Activity screen : screens) {
            waitFor(() -> notFound(screen));
            // Without an answer, no adapter is set at all, unlike an empty result.
            assertEquals(null, ((RecyclerView) screen.findViewById(R.id.vertical_courses_list)).getAdapter());
        }
    }

    private static String page(Activity screen) {
        WebView web = screen.findViewById(R.id.webView);
        // Waits until loadDataWithBaseURL has been called; the progress bar must be hidden by
        // then.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void privacyPagesShowThePolicyAndGoBackHome() throws Exception {
        backend = new Backend();
        PrivacyActivity privacy = open(PrivacyActivity.class);
        String html = page(privacy);
        // PrivacyActivity wraps the policy body in a dark page and loads a font from the assets
        // path, while PrivacyPolicyActivity below uses a white page.
        assertTrue(html, html.contains("<body bgcolor=\"#050505\"><body><p>Test policy text</p></body>"));
        assertTrue(html.contains("file:///assets/fonts/custom.ttf"));
        // Back starts HomeActivity with exactly SINGLE_TOP and CLEAR_TOP and no other flag, so an
        // existing home is reused instead of stacked.
        privacy.onBackPressed();
        Intent home = shadowOf(privacy).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

        html = page(open(PrivacyPolicyActivity.class));
        assertTrue(html, html.contains("<body bgcolor=\"#fff\"><p>Test policy text</p></body>"));
    }

    @Test
    public void privacyPagesWithoutAnAnswerToastNoData() {
        Backend.unreachable();
        open(PrivacyActivity.class);
        // The two screens toast different text on failure, "No data" and "No Data", and the
        // comparison is exact.
        waitFor(() -> "No data".equals(ShadowToast.getTextOfLatestToast()));
        open(PrivacyPolicyActivity.class);
        waitFor(() -> "No Data".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ReportErrorActivity report(String text) {
        // Id becomes channel_id in the stored report, and Name makes the screen title "Report
        // Error News".
        ReportErrorActivity screen = open(ReportErrorActivity.class, "Id", "3", "Name", "News", "Image", "img.test/3.png");
        ((EditText) screen.findViewById(R.id.edittextreport)).setText(text);
        screen.findViewById(R.id.submitreport).performClick();
        return screen;
    }

    @Test
    public void reportIsStoredAndClosesTheScreen() throws Exception {
        backend = new Backend();
        // The text carries &, # and + to show that they arrive unchanged.
        ReportErrorActivity screen = report("It stops after 10 s & skips #2 + 3");
        assertEquals("Report Error News", screen.getTitle().toString());
        waitFor(screen::isFinishing);
        // The reports file holds one JSON line per report; with a single report, trimming leaves
        // one object.
        JSONObject stored = new JSONObject(new String(Files.readAllBytes(backend.reports.toPath())).trim());
        assertEquals("It stops after 10 s & skips #2 + 3", stored.getString("textreport"));
        assertEquals("3", stored.getString("channel_id"));
        assertEquals(screen.getPackageName(), stored.getString("pack"));
        assertEquals(String.valueOf(ReportErrorActivity.deviceId), stored.getString("iddevice"));
    }

    @Test
    public void emptyReportSendsNothingAndNoAnswerKeepsTheScreen() throws Exception {
        backend = new Backend();
        ReportErrorActivity empty = report("");
        // Gives any request real time and runs the looper once; an empty report leaves the reports
        // file at zero bytes and the screen open.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, backend.reports.length());
        assertFalse(empty.isFinishing());

        // After unreachable(), submitting fails with a toast and the screen stays open.
        Backend.unreachable();
        ReportErrorActivity unanswered = report("Broken");
        waitFor(() -> "No Data Result".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unanswered.isFinishing());
    }
}
