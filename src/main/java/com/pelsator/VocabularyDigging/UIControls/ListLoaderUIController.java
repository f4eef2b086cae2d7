/*
 * Wraps a list, a progress bar and an empty-message text, all inflated from one layout into this
 * frame, and switches which of the three is shown. Callers use the getters to attach adapters,
 * listeners and messages to the inner views. They then call a show method when loading starts,
 * when data arrives or when nothing is found.
 */
package com.pelsator.VocabularyDigging.UIControls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsator.VocabularyDigging.R;

/**
 * Just a controller who will hide/show ProgressBar, TextView & ListView as required
 */
public class ListLoaderUIController extends FrameLayout{

    private TextView mEmptyTextView;
    private ListView mListView;
    private ProgressBar mProgressBar;

    public ListLoaderUIController(Context context) {
        super(context);
        init(context);
    }

    public ListLoaderUIController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListLoaderUIController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor runs this, so the child views exist whether the control is built in code
     * or from XML.
     */
    private void init(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this frame makes the inflated views its children, which is what lets the
        // lookups below find them.
        inflater.inflate(R.layout.layout_list_loader, this, true);
        mListView = (ListView) findViewById(R.id.lv_ll);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_ll);
        mEmptyTextView = (TextView) findViewById(R.id.txt_ll);
    }

    /**
     * Each show method makes one view visible and sets the other two to GONE, so hidden views take
     * no space.
     */
    public void showLoading(){
        mProgressBar.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mEmptyTextView.setVisibility(View.GONE);
    }

    public void showList(){
        mListView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mEmptyTextView.setVisibility(View.GONE);
    }

    public void showEmpty(){
        mEmptyTextView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
    }

    public ListView getListView() {
        return mListView;
    }

    public TextView getEmptyTextView() {
        return mEmptyTextView;
    }
}
