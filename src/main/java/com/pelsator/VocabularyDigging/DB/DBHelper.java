/*
 * Opens the app's SQLite database and hands schema work to the two table classes, always in the
 * same order: the favourites table first, then the recent table. SQLiteOpenHelper calls onCreate
 * when the database file does not exist yet, and onUpgrade when the stored version is lower than
 * VER.
 */
package com.pelsator.VocabularyDigging.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelsator.VocabularyDigging.DB.table.VDFavTable;
import com.pelsator.VocabularyDigging.DB.table.VDRecentTable;

public class DBHelper extends SQLiteOpenHelper {

    public static final String NAME = "VocabularyDigging";

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade the next time an existing database
     * with a lower version is opened.
     */
    public static final int VER = 2;

    public DBHelper(Context context) {
        // A null cursor factory makes queries return the default SQLite cursors.
        super(context, NAME, null, VER);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        VDFavTable.onCreate(sqLiteDatabase);
        VDRecentTable.onCreate(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        VDFavTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
        VDRecentTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }
}
