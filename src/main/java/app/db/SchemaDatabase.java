/*
 * Creates the table monoeigfls, with text columns Tipe and IDIkeh, in its own database file, and
 * drops and recreates it on a version change. It has no query or insert methods of its own, so
 * rows reach it only through the SQLiteDatabase it opens.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SchemaDatabase extends SQLiteOpenHelper {
    public SchemaDatabase(Context context) {
        super(context, "kxzoip.db", null, 1);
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
