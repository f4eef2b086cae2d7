/*
 * Adds a WordListFragment holding two words to a bare FragmentActivity and checks that the list
 * shows both, in the given order.
 */
package com.pelsator.VocabularyDigging.fragments;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.pelsator.VocabularyDigging.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WordListFragmentTest {

    @Test
    public void showsTheGivenWords() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        WordListFragment fragment = WordListFragment.getInstance(new ArrayList<>(Arrays.asList("glad", "felicitous")));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit at once. Otherwise the transaction would still be pending and the
        // fragment would have no list view yet.
        activity.getSupportFragmentManager().executePendingTransactions();

        ListView list = fragment.getListView();
        assertEquals(2, list.getCount());
        assertEquals("felicitous", Screens.text(list, 1));
    }
}
