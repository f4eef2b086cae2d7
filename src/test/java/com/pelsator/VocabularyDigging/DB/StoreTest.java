/*
 * Robolectric tests of the word store. The upgrade test builds an older database by hand and then
 * reopens it through DBHelper. The other tests go through VDProvider and through Word's own
 * conversions to values, cursors and parcels. The runner resets the application between tests, so
 * rows from one test don't reach another.
 */
package com.pelsator.VocabularyDigging.DB;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.pelsator.VocabularyDigging.CP.VDProvider;
import com.pelsator.VocabularyDigging.beans.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the stored words: upgrade, columns, parcels and unique words.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * The sample has an empty antonym list and markup in its example, so the round trips check
     * both the empty-list case and that tags are stored as given.
     */
    private static Word word() {
        Word word = new Word();
        word.word = "big";
        word.meaning = "of great size";
        word.synonyms = new ArrayList<>(Arrays.asList("large", "huge"));
        word.antonyms = new ArrayList<>();
        word.example = "<p>a <b>big</b> dog</p>";
        return word;
    }

    @Test
    public void upgradeEmptiesFavouritesAndKeepsRecentWords() {
        // Opens the file by name rather than through DBHelper, so the tables can be filled and the
        // version lowered before DBHelper's version check runs.
        SQLiteDatabase old = context.openOrCreateDatabase(DBHelper.NAME, 0, null);
        new DBHelper(context).onCreate(old);
        old.insert("VDFavTable", null, Word.getContentValues(word()));
        ContentValues recent = new ContentValues();
        recent.put("word", "big");
        old.insert("VDRecentTable", null, recent);
        // A stored version one below DBHelper.VER makes the next DBHelper open run its upgrade,
        // which must empty favourites and keep the one recent row.
        old.setVersion(DBHelper.VER - 1);
        old.close();

        SQLiteDatabase upgraded = new DBHelper(context).getReadableDatabase();
        assertEquals(0, upgraded.query("VDFavTable", null, null, null, null, null, null).getCount());
        assertEquals(1, upgraded.query("VDRecentTable", null, null, null, null, null, null).getCount());
    }

    @Test
    public void storedWordReadsBackTheSame() {
        resolver.insert(VDProvider.CONTENT_URI, Word.getContentValues(word()));
        // Asks for the columns that cursorToWord reads. The synonyms come back as two entries, and
        // the empty antonym list comes back as an empty list, not null.
        Cursor cursor = resolver.query(VDProvider.CONTENT_URI,
                new String[]{"_id", "word", "meaning", "synonyms", "antonyms", "example"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        Word stored = Word.cursorToWord(cursor);
        assertEquals("big", stored.word);
        assertEquals("of great size", stored.meaning);
        assertEquals(Arrays.asList("large", "huge"), stored.synonyms);
        assertEquals(Collections.emptyList(), stored.antonyms);
        assertEquals("<p>a <b>big</b> dog</p>", stored.example);
    }

    @Test
    public void wordSurvivesAParcel() {
        Word word = word();
        word.isFavorite = true;
        Parcel parcel = Parcel.obtain();
        word.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        Word read = Word.CREATOR.createFromParcel(parcel);
        // toString compares every field it prints in one step, and isFavorite is checked on its
        // own.
        assertEquals(word.toString(), read.toString());
        assertEquals("big", read.word);
        assertTrue(read.isFavorite);
    }

    @Test
    public void aWordIsStoredOnlyOnce() {
        ContentValues values = new ContentValues();
        values.put("word", "big");
        // Each table gets the same word twice. The second insert returns null through the
        // provider's -1 path, and the count stays 1.
        for (android.net.Uri uri : new android.net.Uri[]{VDProvider.CONTENT_URI, VDProvider.CONTENT_URI_RECENT}) {
            resolver.insert(uri, values);
            assertNull(resolver.insert(uri, values));
            assertEquals(1, resolver.query(uri, null, null, null, null).getCount());
        }
    }
}
