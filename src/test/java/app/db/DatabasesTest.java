/*
 * Robolectric tests of the local SQLite helpers. Each helper is built on the test application and
 * written through insertRow with a table name and text values. The tests check lookups by id as
 * text, row order, deletion and absent rows, and that the schema creates the type table with two
 * columns.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.model.Channel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local databases on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes key and value pairs and stores every value as its text form, so id 3 is written as
     * "3"; the pair count must be even.
     */
    private static ContentValues row(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        return values;
    }

    @Test
    public void catalogKeepsFavouritesNewestIdFirst() {
        MovieCatalogDatabase db = new MovieCatalogDatabase(context);
        db.insertRow("xccbgo", row("id", 3, "title", "Third", "url", "v/3", "urlfile", "v/3", "cat_id", "2"), null);
        db.insertRow("xccbgo", row("id", 9, "title", "Ninth"), null);
        assertTrue(db.hasCatalog("3"));
        assertFalse(db.hasCatalog("4"));
        assertEquals("Ninth", db.getAllCatalog().get(0).getTitle());
        assertEquals("v/3", db.getAllCatalog().get(1).getUrlFile());
        assertEquals("2", db.getAllCatalog().get(1).getCategoryId());
        db.deleteCatalog("9");
        assertEquals(1, db.getAllCatalog().size());
    }

    @Test
    public void movieListKeepsChannels() {
        MovieListDatabase db = new MovieListDatabase(context);
        // The liat column comes back through getViewCount, since Channel's setLiat writes that
        // field.
        db.insertRow("ybvdvx", row("id", 5, "title", "News", "rating", "4", "liat", "10", "image", "i"), null);
        assertTrue(db.hasMovie("5"));
        Channel stored = db.getAllMovies().get(0);
        assertEquals("News", stored.getName());
        assertEquals("10", stored.getViewCount());
        db.deleteMovie("5");
        assertFalse(db.hasMovie("5"));
        assertTrue(db.getAllMovies().isEmpty());
    }

    @Test
    public void durationsArePerMovieWithNoCarryOver() {
        DurationDatabase db = new DurationDatabase(context);
        db.insertRow("kilangtajuk", row("idmovie", 1, "title", "One", "duration", "30", "durationfull", "60", "image_bg", "bg"), null);
        db.insertRow("kilangtajuk", row("idmovie", 2, "title", "Two", "duration", "5", "durationfull", "50"), null);
        assertEquals("30", db.getDuration("1"));
        assertEquals("60", db.getDurationFull("1"));
        assertNull(db.getDuration("7"));
        assertNull(db.getDurationFull("7"));
        List<Channel> all = db.getAllDurations();
        // getAllDurations lists idmovie 2 before 1, and the image_bg column lands in
        // imageBackground.
        assertEquals(2, all.get(0).getId());
        assertEquals("bg", all.get(1).getImageBackground());
        db.deleteDuration("1");
        assertNull(db.getDuration("1"));
        assertEquals(1, db.getAllDurations().size());
    }

    @Test
    public void typeGivesTheLatestIdAndEmptyWhenMissing() {
        TypeDatabase db = new TypeDatabase(context);
        assertEquals("", db.getIdByType("Applovininter"));
        db.insertRow("monoeigfls", row("Tipe", "Applovininter", "IDIkeh", "old"), null);
        db.insertRow("monoeigfls", row("Tipe", "Applovininter", "IDIkeh", "new"), null);
        assertEquals("new", db.getIdByType("Applovininter"));
    }

    @Test
    public void schemaCreatesItsTable() {
        // SchemaDatabase must create monoeigfls with exactly the columns Tipe and IDIkeh;
        // try-with-resources closes the cursor.
        try (Cursor c = new SchemaDatabase(context).getReadableDatabase().rawQuery("SELECT Tipe, IDIkeh FROM monoeigfls", null)) {
            assertEquals(2, c.getColumnCount());
        }
    }
}
