/*
 * Resolves the launcher activity from this package's manifest instead of naming it, then drives it
 * through its whole start-up lifecycle with the launch intent. It gives the loaders time to finish
 * before reading the tab strip. For each tab it prints the title, then the page's empty text if
 * that is visible, then every row of its list. Each page is read as the pager's adapter builds it
 * for that index.
 */
package com.pelsator.VocabularyDigging;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.VocabularyDigging.UIControls.ListLoaderUIController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, under Robolectric, and prints what its home screen shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // setPackage limits the match to this app's own launcher activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Activity home = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                intent).setup().get();
        // Runs the main looper for about 200 ms of real time so the list loaders can deliver
        // before the screen is read.
        Screens.idle(200);
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.tabs);
        System.out.println("Started " + launcher.activityInfo.name);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
            // The cast assumes that every page of the home pager is a ListLoaderUIController.
            ListLoaderUIController page = (ListLoaderUIController) Screens.page(home.getWindow().getDecorView(), i);
            ListView list = page.getListView();
            if (page.getEmptyTextView().getVisibility() == View.VISIBLE) {
                System.out.println("  " + page.getEmptyTextView().getText());
            }
            for (int row = 0; row < list.getCount(); row++) {
                System.out.println("  " + Screens.text(list, row));
            }
        }
    }
}
