/*
 * Stores per-title rows in the single table kilangtajuk, which lives in its own SQLite file.
 * Callers add rows through insertRow, look up one title's duration text by idmovie, list every row
 * as Channel objects, and delete rows by idmovie. getDuration, getDurationFull, getAllDurations
 * and deleteDuration each open the writable database and close it before returning, while
 * insertRow leaves it open. onCreate builds the table on first open, and onUpgrade drops and
 * rebuilds it, so stored rows do not survive a version bump.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Channel;

import java.util.ArrayList;

public class DurationDatabase extends SQLiteOpenHelper {

    public DurationDatabase(Context context) {
        // Version 1 is passed here; raising it makes onUpgrade run on the next open.
        super(context, "gundulpacua.db", null, 1);
    }

    /**
     * Returns the new row ID, or -1 if the insert fails. null_column_if_empty names a column that
     * SQLite fills with NULL when values is empty, since an insert with no columns is otherwise
     * rejected.
     */
    public long insertRow(String tableName, ContentValues values, String null_column_if_empty) {
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(tableName, null_column_if_empty, values);
    }

    @SuppressLint("Range")
    public String getDuration(String id_movie){
        SQLiteDatabase db = getWritableDatabase();
        // idmovie has INTEGER affinity, so a numeric text argument such as "42" is converted and
        // matches a stored 42. Only the first matching row is read.
        Cursor cursor = db.rawQuery("SELECT duration FROM " + "kilangtajuk" + " WHERE idmovie=?", new String[]{String.valueOf(id_movie)});
        // When no row matches, the result is null.
        String duration = null;
        if(cursor.moveToFirst()) {
            duration = cursor.getString(cursor.getColumnIndex("duration"));
        }
        cursor.close();
        db.close();
        return duration;
    }

    @SuppressLint("Range")
    public String getDurationFull(String id_movie){
        SQLiteDatabase db = getWritableDatabase();
        // Same lookup as getDuration, but reads the durationfull column of the first matching row.
        Cursor cursor = db.rawQuery("SELECT durationfull FROM " + "kilangtajuk" + " WHERE idmovie=?", new String[]{String.valueOf(id_movie)});
        String durationFull = null;
        if(cursor.moveToFirst()) {
            durationFull = cursor.getString(cursor.getColumnIndex("durationfull"));
        }
        cursor.close();
        db.close();
        return durationFull;
    }





    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is a primary key or unique, so repeated inserts of one idmovie create
        // duplicate rows. getDuration then reads whichever of them the query yields first, and
        // deleteDuration removes them all.
        db.execSQL("CREATE TABLE kilangtajuk(id INTEGER,idmovie INTEGER,title TEXT,rating TEXT," +
                "liat TEXT,duration TEXT,image_bg TEXT,durationfull TEXT,image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first keeps onCreate from failing because the table already exists.
        db.execSQL("DROP TABLE IF EXISTS kilangtajuk");
        onCreate(db);
    }



    public ArrayList<Channel> getAllDurations() {
        ArrayList<Channel> list = new ArrayList<Channel>();
        SQLiteDatabase db = getWritableDatabase();
        // Rows come back highest idmovie first, e.g. ids 5, 9, 7 yield 9, 7, 5. An empty table
        // skips the loop and returns an empty list.
        Cursor c = db.rawQuery("SELECT *  FROM kilangtajuk ORDER BY idmovie DESC", null);
        if (c.moveToFirst()) {
            do {
                Channel movie= new Channel();
                // The Channel id is filled from idmovie, not from the id column, which this method
                // never reads.
                movie.setId(c.getInt(c.getColumnIndexOrThrow("idmovie")));
                movie.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                movie.setRating(c.getString(c.getColumnIndexOrThrow("rating")));
                movie.setLiat(c.getString(c.getColumnIndexOrThrow("liat")));
                movie.setImage(c.getString(c.getColumnIndexOrThrow("image")));
                movie.setImageBg(c.getString(c.getColumnIndexOrThrow("image_bg")));
                movie.setDuration(c.getString(c.getColumnIndexOrThrow("duration")));
                movie.setDurationFull(c.getString(c.getColumnIndexOrThrow("durationfull")));

                list.add(movie);

            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    public  void deleteDuration(String id_movie) {

        SQLiteDatabase db = getWritableDatabase();
        // id_movie is bound as a parameter. An id with no rows deletes nothing and raises no
        // error.
        db.execSQL("DELETE FROM  kilangtajuk  WHERE idmovie = ?", new Object[]{id_movie});
        db.close();
    }

}
