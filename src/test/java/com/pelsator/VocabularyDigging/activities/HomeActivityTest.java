/*
 * Tests HomeActivity's tab titles, its two word lists, the floating button, tapping a recent word,
 * and pressing back twice to exit. Each test gets a newly set-up HomeActivity from the field.
 * Recent rows are inserted through the provider, whose change notices make the home loaders
 * reload, and the tests wait for that with Screens.waitFor.
 */
package com.pelsator.VocabularyDigging.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.VocabularyDigging.CP.VDProvider;
import com.pelsator.VocabularyDigging.R;
import com.pelsator.VocabularyDigging.Screens;
import com.pelsator.VocabularyDigging.UIControls.ListLoaderUIController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

    private ListLoaderUIController page(int position) {
        return (ListLoaderUIController) Screens.page(home.getWindow().getDecorView(), position);
    }

    /**
     * Inserts straight into the recent table with an explicit date, which sets the order of the
     * recent list.
     */
    private void add(String word, String date) {
        ContentValues values = new ContentValues();
        values.put("word", word);
        values.put("date", date);
        home.getContentResolver().insert(VDProvider.CONTENT_URI_RECENT, values);
    }

    @Test
    public void showsTabsAndTheirWordsNewestFirst() throws Exception {
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.tabs);
        assertEquals("Favourite Words", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Recent Words", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Waits until the recent page shows its empty text, then checks the favourites page, which
        // is also empty in a fresh store.
        Screens.waitFor(() -> page(1).getEmptyTextView().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page(0).getEmptyTextView().getVisibility());
        assertTrue(page(0).getEmptyTextView().getText().toString().startsWith("Lets Search"));

        // The row with the later date is inserted second, so reading new before old shows the list
        // is sorted by date, newest first, not by insert order.
        add("old", "2026-01-01 10:00:00");
        add("new", "2026-02-01 10:00:00");
        ListView recent = page(1).getListView();
        // Waits for both rows and for the list itself to be shown in place of the empty text.
        Screens.waitFor(() -> recent.getVisibility() == View.VISIBLE && recent.getCount() == 2);
        assertEquals("new", Screens.text(recent, 0));
        assertEquals("old", Screens.text(recent, 1));

        // Clicking a tab moves the pager, and the page change marks that tab as selected.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void floatingButtonOpensAnEmptySearch() {
        home.findViewById(R.id.button_floating_action).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchAndResultActivity.class.getName(), started.getComponent().getClassName());
        // A missing word extra is what makes the search screen open empty.
        assertNull(started.getStringExtra(SearchAndResultActivity.KEY_WORD));
    }

    @Test
    public void tappingARecentWordSearchesIt() throws Exception {
        add("happy", "2026-01-01 10:00:00");
        ListView recent = page(1).getListView();
        Screens.waitFor(() -> recent.getCount() == 1);
        // Passes the adapter's id for the row, as a real tap would.
        recent.performItemClick(null, 0, recent.getItemIdAtPosition(0));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchAndResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("happy", started.getStringExtra(SearchAndResultActivity.KEY_WORD));
    }

    @Test
    public void backTwiceExits() {
        // The first press only shows the toast and keeps the activity open. The second press
        // within the allowed time finishes it.
        home.onBackPressed();
        assertEquals("Tap back button in order to exit again !", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
