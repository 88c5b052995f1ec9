/*
 * Keeps full movie records in the table xccbgo, inside its own SQLite file. Rows go in through
 * insertRow, come back as Movie2 objects from getAllCatalog, can be tested for by id with
 * hasCatalog, and are removed by id with deleteCatalog. The reading and deleting methods each open
 * the writable database and close it before returning. The twenty columns created in onCreate must
 * match the names read in getAllCatalog, because getColumnIndexOrThrow throws on any name the
 * table lacks.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Movie2;

import java.util.ArrayList;

public class MovieCatalogDatabase extends SQLiteOpenHelper {

    public MovieCatalogDatabase(Context context) {
        super(context, "eqlsys.db", null, 1);
    }
    /**
     * Returns the new row ID, or -1 on failure, and leaves the database open. null_column_if_empty
     * lets SQLite insert an all-NULL row when values is empty.
     */
    public long insertRow(String tableName, ContentValues values, String null_column_if_empty) {
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(tableName, null_column_if_empty, values);
    }

    public ArrayList<Movie2> getAllCatalog() {
        ArrayList<Movie2> list = new ArrayList<Movie2>();
        SQLiteDatabase db = getWritableDatabase();
        // Sorted by id descending, so the highest id comes first in the list. A table with no rows
        // returns an empty list.
        Cursor c = db.rawQuery("SELECT *  FROM xccbgo ORDER BY id DESC", null);
        if (c.moveToFirst()) {
            do {
                Movie2 movie= new Movie2();
                // Each column is found by name, so the column order in the table does not matter.
                // A renamed or missing column throws IllegalArgumentException here.
                movie.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                movie.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                movie.setUrlFile(c.getString(c.getColumnIndexOrThrow("urlfile")));
                movie.setYear(c.getString(c.getColumnIndexOrThrow("year")));
                movie.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                movie.setSubtitle(c.getString(c.getColumnIndexOrThrow("subtitle")));
                movie.setGenre(c.getString(c.getColumnIndexOrThrow("genre")));
                movie.setCountry(c.getString(c.getColumnIndexOrThrow("country")));
                movie.setActors(c.getString(c.getColumnIndexOrThrow("actors")));
                movie.setRuntime(c.getString(c.getColumnIndexOrThrow("runtime")));
                movie.setImageTmdb(c.getString(c.getColumnIndexOrThrow("imagetmdb")));
                movie.setBgTmdb(c.getString(c.getColumnIndexOrThrow("bgtmdb")));
                movie.setWriter(c.getString(c.getColumnIndexOrThrow("writer")));
                movie.setRated(c.getString(c.getColumnIndexOrThrow("rated")));
                movie.setRating(c.getString(c.getColumnIndexOrThrow("rating")));
                movie.setEmbed(c.getString(c.getColumnIndexOrThrow("embed")));
                movie.setDirector(c.getString(c.getColumnIndexOrThrow("director")));
                movie.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
                movie.setSubtitleList(c.getString(c.getColumnIndexOrThrow("subtitlelist")));
                // cat_id is a TEXT column, so the category id reaches Movie2 as a string.
                movie.setCatId(c.getString(c.getColumnIndexOrThrow("cat_id")));
                list.add(movie);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }


    public boolean hasCatalog(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as text. The INTEGER affinity of the id column converts a numeric string
        // like "12" for the comparison, so it matches a stored 12.
        Cursor c = db.rawQuery("SELECT id FROM xccbgo WHERE id=? ",
                new String[]{id});
        boolean exists = false;
        // Only whether a first row exists matters, so duplicate ids still give true.
        if (c.moveToFirst()) exists = true;
        c.close();
        db.close();
        return exists;
    }




    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key constraint is declared, so the same id can be inserted more than once. Callers
        // that want one row per id call hasCatalog before insertRow. onUpgrade later discards this
        // table with all its rows.
        db.execSQL("CREATE TABLE xccbgo(id INTEGER,title TEXT,cat_id TEXT,year TEXT,runtime TEXT,url TEXT,urlfile TEXT,subtitle TEXT,embed TEXT,actors TEXT,writer TEXT,country TEXT,imagetmdb TEXT,bgtmdb TEXT,rated TEXT,rating TEXT,genre TEXT,director TEXT,description TEXT,subtitlelist TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS xccbgo");
        onCreate(db);
    }

    public  void deleteCatalog(String id_movie) {

        SQLiteDatabase db = getWritableDatabase();
        // Deletes every row with this id, duplicates included. An unknown id changes nothing.
        db.execSQL("DELETE FROM  xccbgo  WHERE id = ?", new Object[]{id_movie});
        db.close();
    }
}
