/*
 * Shows one Word taken from the fragment arguments: its word and meaning at the top, a three-page
 * pager of synonyms, antonyms and example below, and a favorite menu item. getInstance stores the
 * Word, onCreate reads it, onCreateView binds the views, and onStart fills them through setup.
 * Tapping a synonym or antonym, or the floating button, hands a word (or null) back to the host
 * activity's SearchListener. Toggling favorite flips the flag, shows a progress view on the menu
 * item and restarts loader 1, whose updateWordWorkerLoader saves the Word. onLoadFinished then
 * sets the icon from the result, or turns the flag back on failure.
 */
package com.pelsator.VocabularyDigging.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.VocabularyDigging.R;
import com.pelsator.VocabularyDigging.UIControls.FloatingActionButton;
import com.pelsator.VocabularyDigging.UIControls.PagerSlidingTabStrip;
import com.pelsator.VocabularyDigging.adapter.CustomViewPagerAdapter;
import com.pelsator.VocabularyDigging.adapter.WordListAdapter;
import com.pelsator.VocabularyDigging.beans.LoaderResponse;
import com.pelsator.VocabularyDigging.beans.Word;
import com.pelsator.VocabularyDigging.fragments.listeners.SearchListener;
import com.pelsator.VocabularyDigging.loader.updateWordWorkerLoader;

/**
 * This Fragment will set all the data onto view, and expects a Bundle
 * with key {@value #KEY_WORD} containing the {@link Word} object.
 */
public class ResultFragment extends Fragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<LoaderResponse<Word>> {
    /**
     * Argument key for the Word parcelable, written by getInstance and read by readArguments.
     */
    public static final String KEY_WORD = "word";

    /**
     * Set in onCreate, flipped by the favorite toggle, read by the pager adapter and handed to the
     * update loader, so all of them see the same object.
     */
    private Word word;

    private TextView wordTextView;
    private TextView meaningTextView;

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabs;

    private FloatingActionButton mFAB;
    /**
     * Set in onAttach and cleared in onDetach, so the click callbacks that use it only work while
     * the fragment is attached.
     */
    private SearchListener mSearchListener;

    /**
     * Null until onCreateOptionsMenu runs, which is why setup checks it before setting the icon.
     */
    private MenuItem favMenuItem;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SearchListener, otherwise attaching fails with
        // IllegalArgumentException.
        if (activity instanceof SearchListener) {
            mSearchListener = (SearchListener) activity;
        } else {
            throw new IllegalArgumentException("Activity must implement SearchListener");
        }
    }

    @Override
    public void onDetach() {
        mSearchListener = null;
        super.onDetach();
    }

    /**
     * Wraps the word in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; readArguments needs these arguments to be present.
     */
    public static Fragment getInstance(Word word) {
        ResultFragment res = new ResultFragment();
        Bundle b = new Bundle();
        b.putParcelable(KEY_WORD, word);
        res.setArguments(b);
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the framework to call onCreateOptionsMenu, which adds the favorite item.
        setHasOptionsMenu(true);
        // Reading the word in onCreate means it is set before onCreateOptionsMenu and onStart use
        // it.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_result_layout, container, false);
        wordTextView = (TextView) v.findViewById(R.id.txt_word);
        meaningTextView = (TextView) v.findViewById(R.id.txt_meaning);
        viewPager = (ViewPager) v.findViewById(R.id.view_pager);
        tabs = (PagerSlidingTabStrip) v.findViewById(R.id.tabs);
        mFAB = (FloatingActionButton) v.findViewById(R.id.button_floating_action);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the pager adapter and texts are rebuilt each time the fragment
        // becomes visible again.
        setup();
    }

    private void readArguments() {
        word = getArguments().getParcelable(KEY_WORD);
    }

    private Spanned processExample() {
        // The example is parsed as HTML, so markup in it is rendered as styled text; only called
        // when the example is non-empty.
        return Html.fromHtml(word.example);
    }

    private void setup() {
        mFAB.setOnClickListener(this);
        MyCustomViewPagerAdapter pager = new MyCustomViewPagerAdapter();
        viewPager.setAdapter(pager);
        tabs.setViewPager(viewPager);
        wordTextView.setText(word.word);
        // A null or empty meaning hides the meaning view instead of showing a blank line.
        if (TextUtils.isEmpty(word.meaning))
            meaningTextView.setVisibility(View.GONE);
        else
            meaningTextView.setText(word.meaning);
        // Menu creation and onStart can run in either order, so both setup and onCreateOptionsMenu
        // set the icon once the item and the word both exist.
        if (favMenuItem != null) {
            if (word.isFavorite)
                favMenuItem.setIcon(R.drawable.favorite_yes);
            else
                favMenuItem.setIcon(R.drawable.favorite_no);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fav_menu, menu);
        favMenuItem = menu.findItem(R.id.menu_fav);
        if (word != null) {
            if (word.isFavorite)
                favMenuItem.setIcon(R.drawable.favorite_yes);
            else
                favMenuItem.setIcon(R.drawable.favorite_no);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Marks the favorite item checkable each time the menu is prepared for display.
        menu.findItem(R.id.menu_fav).setCheckable(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = true;
        switch (item.getItemId()) {
            case R.id.menu_fav:
                // The progress layout replaces the icon until onLoadFinished clears it with
                // setActionView(null).
                favMenuItem.setActionView(R.layout.layout_progressbar);
                // The flag is flipped before the loader starts so the loader saves the new state;
                // for example false becomes true, and if saving fails onLoadFinished flips it back
                // to false.
                word.isFavorite = !word.isFavorite;
                updateWordState();
                break;
            default:
                res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    private void userClickedWord(String word) {
        // Passes a tapped synonym or antonym to the host activity as the next word to search.
        mSearchListener.searchWord(word);
    }

    @Override
    public void onClick(View v) {
        // The floating button asks the host to search without giving a word.
        mSearchListener.searchWord(null);
    }

    /**
     * Three fixed pages in the order synonyms (0), antonyms (1), example (2); getCount, getView
     * and getPageTitle must agree on this order.
     */
    private class MyCustomViewPagerAdapter extends CustomViewPagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public View getView(ViewGroup parent, int position) {
            View v = null;
            switch (position) {
                case 0:
                    // A null or empty list gets a centered message in the example layout instead
                    // of an empty list.
                    if (word.synonyms == null || word.synonyms.size() == 0) {
                        TextView t = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_example, parent, false);
                        t.setText("Sorry!! We don't have synonyms for this word");
                        t.setGravity(Gravity.CENTER);
                        v = t;
                    } else {
                        ListView list = (ListView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_wordlist, parent, false);
                        v = list;
                        list.setAdapter(new WordListAdapter(getActivity(), word.synonyms));
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The position indexes the same list given to WordListAdapter, so
                                // the tapped row maps to its word.
                                userClickedWord(word.synonyms.get(position));
                            }
                        });
                    }
                    break;
                case 1:
                    if (word.antonyms == null || word.antonyms.size() == 0) {
                        TextView t = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_example, parent, false);
                        t.setText("Sorry!! We don't have antonyms for this word");
                        t.setGravity(Gravity.CENTER);
                        v = t;
                    } else {
                        ListView list = (ListView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_wordlist, parent, false);
                        v = list;
                        list.setAdapter(new WordListAdapter(getActivity(), word.antonyms));
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                userClickedWord(word.antonyms.get(position));
                            }
                        });
                    }
                    break;
                case 2:
                    TextView txtExample = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_example, parent, false);
                    v = txtExample;
                    if (TextUtils.isEmpty(word.example)) {
                        txtExample.setGravity(Gravity.CENTER);
                        txtExample.setText("Sorry!! We don't have example for this");
                    } else {
                        txtExample.setText(processExample());
                    }
                    break;
            }
            // A position outside 0 to 2 returns null; getCount keeps the pager within that range.
            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String s = null;
            switch (position) {
                case 0:
                    s = "Synonyms";
                    break;
                case 1:
                    s = "Antonyms";
                    break;
                case 2:
                    s = "Example";
                    break;
            }
            // Positions outside 0 to 2 get a null title.
            return s;
        }
    }

    void updateWordState() {
        // restartLoader drops any running update with id 1 and starts a new one, so the latest
        // toggle is the one saved; no arguments are needed because onCreateLoader reads the word
        // field.
        getLoaderManager().restartLoader(1, null, this);
    }

    @Override
    public Loader<LoaderResponse<Word>> onCreateLoader(int id, Bundle args) {
        // The loader gets the current word, whose favorite flag has already been flipped.
        return new updateWordWorkerLoader(getActivity(), word);
    }

    @Override
    public void onLoadFinished(Loader<LoaderResponse<Word>> loader, LoaderResponse<Word> data) {
        // Removes the progress view so the icon shows again, whether or not the update worked.
        favMenuItem.setActionView(null);
        // On failure the flag flipped by the tap is turned back, so it matches the unchanged icon.
        if (data.isFailed) {
            word.isFavorite = !word.isFavorite;
            data.exception.printStackTrace();
        } else {
            // On success the icon follows the favorite flag of the returned Word, not the local
            // one.
            if (data.result.isFavorite) {
                favMenuItem.setIcon(R.drawable.favorite_yes);
            } else {
                favMenuItem.setIcon(R.drawable.favorite_no);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<LoaderResponse<Word>> loader) {
    }
}
