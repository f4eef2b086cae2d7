/*
 * Maps each of two content URIs to a database table and runs query, insert and delete on the
 * DBHelper database that onCreate creates and every later call shares. The private table method is
 * the single gate, so any other URI throws before the database is touched. Queries register their
 * cursor for notifications on the requesting URI. Successful inserts and every delete notify that
 * same URI, so anything watching a table sees its changes; update always throws.
 */
package com.pelsator.VocabularyDigging.CP;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.pelsator.VocabularyDigging.DB.DBHelper;
import com.pelsator.VocabularyDigging.DB.table.VDFavTable;
import com.pelsator.VocabularyDigging.DB.table.VDRecentTable;

/**
 * Serves the favourites table at CONTENT_URI and the recent words at CONTENT_URI_RECENT. Every
 * change is notified on its URI, so the loaders that watch it reload.
 */
public class VDProvider extends ContentProvider {

    public static final String AUTHORITY = "com.pelsator.VocabularyDigging.provider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + VDFavTable.NAME);
    public static final Uri CONTENT_URI_RECENT = Uri.parse("content://" + AUTHORITY + "/" + VDRecentTable.NAME);

    /**
     * Set in onCreate, so no other method can work before onCreate has run.
     */
    private DBHelper mDBHelper;

    @Override
    public boolean onCreate() {
        mDBHelper = new DBHelper(getContext());
        return true;
    }

    /**
     * Compares the whole URI, so a row URI such as CONTENT_URI with an id appended by insert does
     * not match and throws.
     */
    private static String table(Uri uri) {
        if (CONTENT_URI.equals(uri)) {
            return VDFavTable.NAME;
        } else if (CONTENT_URI_RECENT.equals(uri)) {
            return VDRecentTable.NAME;
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Group-by and having are always null, while the caller's projection, selection and sort
        // order pass straight through.
        Cursor cursor = mDBHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs,
                null, null, sortOrder);
        // Ties the cursor to the same URI that insert and delete notify, so a cursor held by a
        // loader is reported as changed after each write and reloads.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * A word that the table holds already is refused: nothing changes and null is returned.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 rather than throwing when a row can't be added, for
        // example on a constraint conflict.
        long id = mDBHelper.getWritableDatabase().insert(table(uri), null, values);
        if (id == -1) {
            return null;
        }
        // Notifies only after a row was really added, so a refused insert causes no reload.
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row of the table.
        int count = mDBHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        // Notifies even when count is zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
