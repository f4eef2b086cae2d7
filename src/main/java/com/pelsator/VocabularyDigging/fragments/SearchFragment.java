/*
 * Takes a word, either typed into an auto-complete field or passed in as an argument, and loads
 * its Word through a WordLoader, switching a ViewFlipper to child 1 while loading and to child 2
 * on error. Suggestions for the field come from a SimpleCursorAdapter that queries the
 * recent-words content provider for rows whose word contains the typed text. On success the result
 * goes through a Handler to the host's ShowWordListeners. The field is disabled while a search
 * runs and enabled again on error or loader reset. onStart relies on the views bound in
 * onCreateView.
 */
package com.pelsator.VocabularyDigging.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FilterQueryProvider;
import android.widget.SimpleCursorAdapter;
import android.widget.ViewFlipper;

import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.pelsator.VocabularyDigging.CP.VDProvider;
import com.pelsator.VocabularyDigging.R;
import com.pelsator.VocabularyDigging.UIControls.FloatingActionButton;
import com.pelsator.VocabularyDigging.beans.LoaderResponse;
import com.pelsator.VocabularyDigging.beans.Word;
import com.pelsator.VocabularyDigging.fragments.listeners.ShowWordListeners;
import com.pelsator.VocabularyDigging.loader.WordLoader;

public class SearchFragment extends Fragment implements LoaderManager.LoaderCallbacks<LoaderResponse<Word>>, View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach; showWord uses it, so results must arrive while the
     * fragment is attached.
     */
    private ShowWordListeners mShowWordListeners;

    private FloatingActionButton mFAB;
    private AutoCompleteTextView mSearchEditText;
    private Button mButtonRetry;
    private ViewFlipper mViewFlipper;

    private SimpleCursorAdapter mAutoSuggestionAdapter;

    /**
     * Selection with one placeholder, which getCursorForWord fills with the wildcard pattern.
     */
    private static String selectQuery = "word LIKE ? ";
    private static final String TAG = "TAG";

    /**
     * dispatchMessage calls handleMessage right away on the calling thread rather than queuing it;
     * msg.obj must hold a Word.
     */
    private Handler mResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Word word = (Word) msg.obj;
            showWord(word);
        }
    };

    private static final String KEY_WORD = "word";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ShowWordListeners, otherwise attaching fails with
        // IllegalArgumentException.
        if (activity instanceof ShowWordListeners) {
            mShowWordListeners = (ShowWordListeners) activity;
        } else {
            throw new IllegalArgumentException("Activity must implement SearchListener");
        }
    }

    @Override
    public void onDetach() {
        mShowWordListeners = null;
        super.onDetach();
    }

    public static Fragment getInstance(String word) {
        Fragment frg = new SearchFragment();
        // A null or blank word gives no arguments, so no search starts automatically; for example
        // "  " yields a bare fragment, while " cat" is stored untrimmed.
        if (word != null && word.trim().length() > 0) {
            Bundle b = new Bundle();
            b.putString(KEY_WORD, word);
            frg.setArguments(b);
        }
        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_layout, container, false);
        mSearchEditText = (AutoCompleteTextView) v.findViewById(R.id.act_word);
        mFAB = (FloatingActionButton) v.findViewById(R.id.button_floating_action);
        mViewFlipper = (ViewFlipper) v.findViewById(R.id.vf_container);
        mButtonRetry = (Button) v.findViewById(R.id.btn_retry);
        // Both buttons share onClick, which tells them apart by view id.
        mButtonRetry.setOnClickListener(this);
        mFAB.setOnClickListener(this);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Arguments are read on every start, so a fragment created with a word searches it again
        // each time it starts.
        loadArguments();
        init();
    }

    private void loadArguments() {
        Bundle b = getArguments();

        if (b != null) {
            if (b.containsKey(KEY_WORD)) {
                String word = b.getString(KEY_WORD);
                mSearchEditText.setText(word);
                initiateSearchProcess(word);
            }
        }
    }

    private void init() {
        // The adapter of an earlier start is replaced, so its suggestion cursor is closed first.
        if (mAutoSuggestionAdapter != null) {
            // The adapter from an earlier start is replaced here.
            mAutoSuggestionAdapter.changeCursor(null);
        }
        // Starts with no cursor and shows the "word" column in text1; the filter supplies cursors
        // as the user types.
        mAutoSuggestionAdapter = new SimpleCursorAdapter(getActivity(),
                android.R.layout.simple_list_item_1,
                null, new String[]{"word"},
                new int[]{android.R.id.text1}, 0);

        mAutoSuggestionAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                if (constraint == null || constraint.length() == 0) {
                    // Empty input keeps the current cursor instead of querying the provider.
                    return mAutoSuggestionAdapter.getCursor();
                } else {
                    return getCursorForWord(constraint);
                }
            }
        });

        mAutoSuggestionAdapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
            @Override
            public CharSequence convertToString(Cursor cursor) {
                // column 1 of the projection is the word
                return cursor.getString(1);
            }
        });
        mSearchEditText.setAdapter(mAutoSuggestionAdapter);
    }

    private Cursor getCursorForWord(CharSequence constraint) {
        // For example "ab" becomes "%ab%", matching any recent word that contains "ab".
        String[] selectArg = {"%" + constraint + "%"};
        String[] projection = {"_id", "word"};
        return getActivity().getContentResolver().query(VDProvider.CONTENT_URI_RECENT,
                projection, selectQuery, selectArg, null);
    }

    /**
     * Method to initialize the loader with a given word, search loader is #1
     *
     * @param word word
     */
    private void initLoaderWithGivenWord(String word) {
        Bundle b = new Bundle();
        b.putString(KEY_WORD, word);
        // Restarting with id 1 replaces any earlier search, so only the latest word's result
        // reaches onLoadFinished.
        getLoaderManager().restartLoader(1, b, this);
    }

    @Override
    public Loader<LoaderResponse<Word>> onCreateLoader(int id, Bundle args) {
        // args comes from initLoaderWithGivenWord, which always puts the word under KEY_WORD.
        String word = args.getString(KEY_WORD);
        return new WordLoader(getActivity(), word);
    }

    @Override
    public void onLoadFinished(Loader<LoaderResponse<Word>> loader, LoaderResponse<Word> data) {
        // A null response shows the error page with a ServerError, and a response without a result
        // shows it with a ParseError.
        if (data != null) {
            if (data.result != null) {
                Message m = new Message();
                m.obj = data.result;
                mResultHandler.dispatchMessage(m);
                // Returning here keeps the field disabled on success, because the host now shows
                // the word.
                return;
            } else {
                showError(new ParseError());
            }
        } else {
            showError(new ServerError());
        }
        mSearchEditText.setEnabled(true);
    }

    @Override
    public void onLoaderReset(Loader<LoaderResponse<Word>> loader) {
        mSearchEditText.setEnabled(true);
        // A reset is handled like a failure: the field is enabled again and the error page shown.
        showError(new ServerError());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_floating_action:
                // close dropDown if visible
                mSearchEditText.dismissDropDown();
                // no break intended
            case R.id.btn_retry:
                // The text is trimmed, so input of only spaces counts as empty and gets an inline
                // error instead of a search.
                String wordToSearch = mSearchEditText.getText().toString().trim();
                if (wordToSearch.length() == 0) {
                    mSearchEditText.setError("Can not be Empty");
                } else
                    initiateSearchProcess(wordToSearch);
                break;
            default:

        }
    }

    private void initiateSearchProcess(String word) {
        // The field stays disabled until onLoadFinished fails or the loader is reset.
        mSearchEditText.setEnabled(false);
        mViewFlipper.setDisplayedChild(1);
        initLoaderWithGivenWord(word);
    }

    private void showWord(Word word) {
        mShowWordListeners.showWord(word);
    }

    private void showError(Exception e) {
        // The exception is not used; every failure shows the same child 2 of the flipper.
        mViewFlipper.setDisplayedChild(2);
    }
}
