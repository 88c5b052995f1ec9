/*
 * Maps a Tipe text to an IDIkeh text in the table monoeigfls. Its file is separate from the one
 * SchemaDatabase uses, so even with an identical layout the two never share rows. Callers add
 * pairs with insertRow and read them back with getIdByType.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TypeDatabase extends SQLiteOpenHelper {

    public TypeDatabase(Context context) {
        super(context, "lgmxww.db", null, 1);
    }
    public long insertRow(String tableName, ContentValues values, String null_column_if_empty) {
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(tableName, null_column_if_empty, values);
    }

    public String getIdByType(String type){
        String rq = "SELECT * FROM " + "monoeigfls" + " WHERE Tipe = ?";
        String id="";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(rq, new String[]{String.valueOf(type)});
        if (c.moveToFirst()) {
            do {
                // Every matching row overwrites id, so when several rows share a Tipe, the last
                // one the cursor yields wins. With no match, id keeps its initial value.
                id = c.getString(c.getColumnIndexOrThrow("IDIkeh"));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return id;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE monoeigfls(Tipe TEXT,IDIkeh TEXT)");
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS monoeigfls");
        onCreate(db);


    }


}
