/*
 * Defines a smaller word table that holds only a unique word and a date stamp, along with its
 * column constants and CREATE statement. DBHelper creates it right after the favourites table.
 */
package com.pelsator.VocabularyDigging.DB.table;

import android.database.sqlite.SQLiteDatabase;

public class VDRecentTable {
    public static final String NAME = "VDRecentTable";
    public static final String ID = "_id";
    public static final String WORD = "word";
    public static final String DATE ="date";

    private static final String CREATE_TABLE = "CREATE TABLE " + NAME + "("
            + ID + " INTEGER primary key autoincrement" + " ,"
            + WORD + " TEXT UNIQUE" + " ,"
            + DATE +" LONG default current_timestamp"
            +" );";

    /**
     * Runs only from DBHelper.onCreate, when the database file is first made.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {

    }
}
