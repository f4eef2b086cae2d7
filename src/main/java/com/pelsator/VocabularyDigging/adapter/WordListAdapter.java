/*
 * Puts each string of the list into the txt_text view of its own layout_word_listitem row, one row
 * per entry.
 */
package com.pelsator.VocabularyDigging.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.pelsator.VocabularyDigging.R;

import java.util.List;

/**
 * Shows each word of the list.
 */
public class WordListAdapter extends ArrayAdapter<String> {

    public WordListAdapter(Context context, List<String> words) {
        super(context, R.layout.layout_word_listitem, R.id.txt_text, words);
    }
}
