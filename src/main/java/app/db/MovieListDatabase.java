/*
 * Holds a short movie list in the table ybvdvx, inside its own SQLite file, and maps its rows to
 * Channel objects. It offers insert, list, exists-by-id and delete-by-id methods. Reads and
 * deletes open the writable database and close it when done, while insertRow leaves it open.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Channel;

import java.util.ArrayList;

public class MovieListDatabase extends SQLiteOpenHelper {

    public MovieListDatabase(Context context) {
        super(context, "dqozhi.db", null, 1);
    }
    public long insertRow(String tableName, ContentValues values, String null_column_if_empty) {
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(tableName, null_column_if_empty, values);
    }

    public ArrayList<Channel> getAllMovies() {
        ArrayList<Channel> list = new ArrayList<Channel>();
        SQLiteDatabase db = getWritableDatabase();
        // With no ORDER BY, rows come back in whatever order SQLite scans them. An empty table
        // gives an empty list.
        Cursor c = db.rawQuery("SELECT *  FROM ybvdvx", null);
        if (c.moveToFirst()) {
            do {
                Channel movie= new Channel();
                // Only the five columns of this table are set on each Channel; its other setters
                // are not called.
                movie.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                movie.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                movie.setRating(c.getString(c.getColumnIndexOrThrow("rating")));
                movie.setLiat(c.getString(c.getColumnIndexOrThrow("liat")));
                movie.setImage(c.getString(c.getColumnIndexOrThrow("image")));
                list.add(movie);

        } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }




    public boolean hasMovie(String id) {

        SQLiteDatabase db = getWritableDatabase();

        // The named placeholder :id is bound by position to the single array element, just as a ?
        // would be.
        Cursor c = db.rawQuery("SELECT id FROM  ybvdvx  WHERE id = :id ",
                new String[]{id});

        boolean exists = false;

        if (c.moveToFirst()) exists = true;
        c.close();
        db.close();
        return exists;
    }




    @Override
    public void onCreate(SQLiteDatabase db) {
        // These columns are exactly the five names that getAllMovies reads, so renaming one here
        // breaks that method.
        db.execSQL("CREATE TABLE ybvdvx(id INTEGER,title TEXT,rating TEXT,liat TEXT,image TEXT)");

    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS ybvdvx");

        onCreate(db);


    }



    public  void deleteMovie(String id) {

        SQLiteDatabase db = getWritableDatabase();
        // Removes all rows with this id. Finding no matching row is not an error.
        db.execSQL("DELETE FROM  ybvdvx  WHERE id = ?", new Object[]{id});
        db.close();
    }





}
