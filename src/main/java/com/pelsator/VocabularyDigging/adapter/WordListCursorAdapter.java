/*
 * Binds the word column of each row to txt_text in layout_word_listitem. Flags 0 turn off
 * automatic requery, so new data arrives by swapping in a new cursor, and CursorAdapter needs an
 * _id column in that cursor.
 */
package com.pelsator.VocabularyDigging.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

import com.pelsator.VocabularyDigging.R;

/**
 * Shows the "word" column of each row.
 */
public class WordListCursorAdapter extends SimpleCursorAdapter {

    public WordListCursorAdapter(Context context, Cursor cursor) {
        super(context, R.layout.layout_word_listitem, cursor, new String[]{"word"}, new int[]{R.id.txt_text}, 0);
    }
}
