package com.pelsator.VocabularyDigging;

import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the paused main looper run while background loaders and Volley finish.
 */
public class Screens {

    public static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!done.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            idle(20);
        }
    }

    /** What row is shown as in a list of layout_word_listitem rows. */
    public static String text(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list)).getText().toString();
    }
}
