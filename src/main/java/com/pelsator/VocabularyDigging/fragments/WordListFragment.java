/*
 * Shows a list of strings passed in through the fragment arguments, one per row, using the
 * platform's simple list item layout.
 */
package com.pelsator.VocabularyDigging.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Expects a key {@value #KEY_DATA} that is ArrayList<String> to be set as an argument.
 */
public class WordListFragment extends ListFragment {
    /**
     * Argument key for the list; getInstance writes it and onCreate reads it.
     */
    private static final String KEY_DATA = "data";

    /**
     * Create the fragment through this method, since onCreate reads the list from the arguments it
     * sets.
     */
    public static WordListFragment getInstance(ArrayList<String> data) {
        WordListFragment frg = new WordListFragment();
        Bundle b = new Bundle();
        b.putStringArrayList(KEY_DATA, data);
        frg.setArguments(b);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once in onCreate from the argument list, so rows follow the list's
        // order.
        ArrayList<String> data = getArguments().getStringArrayList(KEY_DATA);
        ArrayAdapter<String> adapter  = new ArrayAdapter<>(getActivity(),
                                                           android.R.layout.simple_list_item_1,data);
        setListAdapter(adapter);
    }
}
