/*
 * Runs the home screen: a two-page pager of favourite words and recently searched words. Each page
 * is a list controller fed by its own cursor loader, and the loader ids 1 and 2 route created
 * loaders and their results to the matching adapter and controller. Tapping a row or the floating
 * button opens the search screen, with the tapped word or with none. Back must be pressed twice
 * within two seconds to leave.
 */
package com.pelsator.VocabularyDigging.activities;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsator.VocabularyDigging.CP.VDProvider;
import com.pelsator.VocabularyDigging.R;
import com.pelsator.VocabularyDigging.UIControls.FloatingActionButton;
import com.pelsator.VocabularyDigging.UIControls.ListLoaderUIController;
import com.pelsator.VocabularyDigging.UIControls.PagerSlidingTabStrip;
import com.pelsator.VocabularyDigging.adapter.CustomViewPagerAdapter;
import com.pelsator.VocabularyDigging.adapter.WordListCursorAdapter;

public class HomeActivity extends Activity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    public static final int OP_LOAD_FAV = 1;
    public static final int OP_LOAD_RECENT = 2;
    private static final String TAG = "VD";
    private static final long TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.

    private ListLoaderUIController favUiController;
    private ListLoaderUIController recentUiController;
    private WordListCursorAdapter favListCursorAdapter;
    private WordListCursorAdapter recentWordListCursorAdapter;
    private TextView wordTextView;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabs;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press never
     * exits.
     */
    private long mBackPressed;
    private FloatingActionButton mFAB;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // init must run first, because setup uses the controllers and views it creates.
        init();
        setup();
    }

    private void init(){
        wordTextView = (TextView) findViewById(R.id.txt_word);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mFAB = (FloatingActionButton) findViewById(R.id.button_floating_action);
        // The controllers are built in code rather than found in the layout, and the pager shows
        // them as its pages.
        favUiController = new ListLoaderUIController(this);
        recentUiController = new ListLoaderUIController(this);
        mFAB.setOnClickListener(this);
    }

    private void setup(){
        HomeViewAdapter pager = new HomeViewAdapter();
        viewPager.setAdapter(pager);
        tabs.setViewPager(viewPager);

        // Adapters start with no cursor and are attached before the loaders start, so
        // onLoadFinished always has an adapter to swap into.
        favListCursorAdapter = new WordListCursorAdapter(this, null);
        favUiController.getListView().setAdapter(favListCursorAdapter);

        recentWordListCursorAdapter = new WordListCursorAdapter(this, null);
        recentUiController.getListView().setAdapter(recentWordListCursorAdapter);

        // initLoader reuses an existing loader with the same id, such as after a configuration
        // change, instead of querying again.
        getLoaderManager().initLoader(OP_LOAD_FAV, null, this);
        getLoaderManager().initLoader(OP_LOAD_RECENT, null, this);

        recentUiController.getEmptyTextView().setText("You haven't search word yet. Lets search from below button !!!");
        favUiController.getEmptyTextView().setText("Lets Search and make any word favourite to see them here !!!");

        favUiController.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                if (cursor != null) {
                    // Column 1 is "word", matching the projection { "_id", "word" } in
                    // onCreateLoader; changing that order breaks this read.
                    String word = cursor.getString(1);
                    searchWord(word);
                }
            }
        });

        recentUiController.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                if (cursor != null) {
                    String word = cursor.getString(1);
                    searchWord(word);
                }
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Both queries read only _id and word, newest first by date; an id other than the two
        // constants returns null.
        CursorLoader cursorLoader = null;
        switch (id) {
            case OP_LOAD_RECENT : {
                String[] projection = { "_id", "word" };
                // Recent words come from the recent URI, favourites from the main content URI.
                cursorLoader = new CursorLoader(this, VDProvider.CONTENT_URI_RECENT, projection, null, null, "date DESC");
                break;
            }
            case OP_LOAD_FAV : {
                String[] projection = { "_id", "word" };
                cursorLoader = new CursorLoader(this, VDProvider.CONTENT_URI, projection, null, null, "date DESC");
                break;
            }
        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        switch (cursorLoader.getId()) {
            case OP_LOAD_FAV : {
                // A non-empty cursor is shown; an empty one switches to the message and clears the
                // adapter, so rows from an earlier load are dropped.
                if(cursor.getCount() > 0){
                    favListCursorAdapter.swapCursor(cursor);
                    favUiController.showList();
                } else {
                    favUiController.showEmpty();
                    favListCursorAdapter.swapCursor(null);
                }
                break;
            }
            case OP_LOAD_RECENT : {
                if(cursor.getCount() > 0) {
                    recentWordListCursorAdapter.swapCursor(cursor);
                    recentUiController.showList();
                } else {
                    recentUiController.showEmpty();
                    recentWordListCursorAdapter.swapCursor(null);
                }
                break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // Swapping in null releases the cursor the loader is about to close; swapCursor does not
        // close the old cursor itself.
        switch (cursorLoader.getId()) {
            case OP_LOAD_FAV : {
                favListCursorAdapter.swapCursor(null);
                break;
            }
            case OP_LOAD_RECENT : {
                recentWordListCursorAdapter.swapCursor(null);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A null word opens the search screen without a preset word.
        searchWord(null);
    }

    private class HomeViewAdapter extends CustomViewPagerAdapter {
        @Override
        public View getView(ViewGroup inflater, int position) {
            // Both controllers are created once and returned for their position every time; 0 is
            // favourites and 1 is recent, matching getCount and the titles below.
            switch (position) {
                case 0:
                    return favUiController;
                case 1:
                    return recentUiController;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence charSequence;
            switch (position) {
                case 0 : {
                    charSequence = "Favourite Words";
                    break;
                }
                case 1 : {
                    charSequence = "Recent Words";
                    break;
                }
                default: {
                    // Positions past 1 fall back to the base adapter's title.
                    charSequence = super.getPageTitle(position);
                    break;
                }
            }
            return charSequence;
        }
    }

    private void searchWord(String word){
        Intent intent = new Intent(this, SearchAndResultActivity.class);
        // The extra is only set for a real word, so the search screen reads null when none is
        // given.
        if(word != null){
            intent.putExtra(SearchAndResultActivity.KEY_WORD, word);
        }
        startActivity(intent);
        // SearchAndResultActivity plays the reverse of this slide when back is pressed.
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // Exits only when the previous toast was shown under 2000 ms ago. Example: a press at
        // 10,000 ms is stored; a press at 11,500 ms gives 12,000 > 11,500 and exits; a press at
        // 12,500 ms instead shows the toast again and starts a new window.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Tap back button in order to exit again !", Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }
    }
}
