/*
 * Defines the schema of the saved-words table. Its column names are public constants that queries
 * can share, and the CREATE statement is built from those same constants.
 */
package com.pelsator.VocabularyDigging.DB.table;

import android.database.sqlite.SQLiteDatabase;

public class VDFavTable {

    public static final String NAME = "VDFavTable";
    /**
     * Android's CursorAdapter requires a column named exactly "_id".
     */
    public static final String ID = "_id";
    public static final String WORD = "word";
    public static final String MEANING = "meaning";
    public static final String SYNONYMS = "synonyms";
    public static final String ANTONYMS = "antonyms";
    public static final String EXAMPLE = "example";
    public static final String DATE ="date";

    /**
     * WORD is UNIQUE, so inserting the same word twice is rejected under the default conflict
     * rule. In SQLite, the current_timestamp default stores "YYYY-MM-DD HH:MM:SS" text even though
     * the column is declared LONG.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + NAME + "("
            + ID + " INTEGER primary key autoincrement" + " ,"
            + WORD + " TEXT UNIQUE" + " ,"
            + MEANING + " TEXT"+ " ,"
            + SYNONYMS + " TEXT"+ " ,"
            + ANTONYMS + " TEXT"+ " ,"
            + EXAMPLE +" TEXT"+" ,"
            + DATE +" LONG default current_timestamp"
            +" );";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        // Any version change drops the table and every saved row, then recreates it empty.
        database.execSQL("DROP TABLE " + NAME + ";");
        onCreate(database);
    }
}
