/*
 * Helpers for Robolectric tests that run with the main looper paused. idle advances the looper in
 * small steps while real threads do their work. waitFor repeats idle until a condition holds, and
 * page and text read views straight from adapters.
 */
package com.pelsator.VocabularyDigging;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.VocabularyDigging.adapter.CustomViewPagerAdapter;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the paused main looper run while background loaders and Volley finish.
 */
public class Screens {

    /**
     * Each pass runs 50 ms of posted main-looper work and then sleeps 10 ms of real time so
     * background threads can post results. A pass takes at least 10 ms, so millis 200 gives at
     * most 20 passes. The last idle runs whatever is already due.
     */
    public static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        // nanoTime measures the 20 second limit and is unaffected by changes to the wall clock.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!done.call()) {
            // Fails the test with "timed out" instead of looping forever when the condition never
            // holds.
            assertTrue("timed out", System.nanoTime() < end);
            idle(20);
        }
    }

    /** The page at a position of the pager in this screen, as the pager builds it. */
    public static View page(View screen, int position) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        // Reads through the adapter rather than the pager's children, so it needs no layout pass
        // and works for any position the adapter knows.
        return ((CustomViewPagerAdapter) pager.getAdapter()).getView(pager, position);
    }

    /** What a row of a list of text rows is shown as. */
    public static String text(ListView list, int row) {
        // Passes no convertView, so the adapter builds a fresh row. The row must be a TextView.
        return ((TextView) list.getAdapter().getView(row, null, list)).getText().toString();
    }
}
