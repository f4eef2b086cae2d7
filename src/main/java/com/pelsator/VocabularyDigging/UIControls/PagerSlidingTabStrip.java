/*
 * setViewPager builds one equally weighted TextView for each of the adapter's pages and links each
 * tab's click to the pager. It also feeds the pager's page changes back into mark, so the
 * highlight follows both taps and swipes. The tabs reflect the adapter only as it was when
 * setViewPager ran, so a changed page count needs another call.
 */
package com.pelsator.VocabularyDigging.UIControls;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the pager's page titles. Tapping a title shows its page; the current one is marked.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager must already have its adapter. Clearing the old views first lets this be called
     * again without duplicating tabs.
     */
    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy of the loop index, captured by the click listener.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row equally, so two tabs get half each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // setOnPageChangeListener replaces any listener set on the pager before.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        // Marks the starting page, because onPageSelected does not fire for the page already
        // shown.
        mark(pager.getCurrentItem());
    }

    /**
     * Selected state, text colour and background change together. A position at or past the child
     * count marks no tab.
     */
    private void mark(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == current);
            tab.setTextColor(i == current ? Color.WHITE : Color.DKGRAY);
            tab.setBackgroundColor(i == current ? 0xFF1E88E5 : Color.TRANSPARENT);
        }
    }
}
