/*
 * Hosts the search and result fragments in one container and swaps between them when the fragments
 * call back through the two listener interfaces. searchWord puts a new search fragment in place
 * and showWord puts a result fragment in place, each with its own slide direction and tag.
 */
package com.pelsator.VocabularyDigging.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.pelsator.VocabularyDigging.R;
import com.pelsator.VocabularyDigging.beans.Word;
import com.pelsator.VocabularyDigging.fragments.ResultFragment;
import com.pelsator.VocabularyDigging.fragments.SearchFragment;
import com.pelsator.VocabularyDigging.fragments.listeners.SearchListener;
import com.pelsator.VocabularyDigging.fragments.listeners.ShowWordListeners;

public class SearchAndResultActivity extends Activity implements SearchListener, ShowWordListeners{

    public static final String KEY_WORD = "word";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        // Null when the caller passed no word, as the home screen's floating button does.
        String word = getIntent().getStringExtra(KEY_WORD);
        // On a restore, such as after a rotation, the fragment manager brings back the shown
        // fragment, so the search fragment is only added on a first start.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // Nothing is added to the back stack, so back leaves the activity instead of returning
            // to the previous fragment.
            fragmentTransaction.replace(R.id.container_fragment, SearchFragment.getInstance(word), "searchFragment");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    @Override
    public void searchWord(String word) {
        // Replacing removes whatever fragment is in the container, so only one of search or result
        // is present at a time.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        Fragment fragment = SearchFragment.getInstance(word);
        fragmentTransaction.replace(R.id.container_fragment,fragment, "searchFragment");
        // commitAllowingStateLoss lets the swap go through even after state is saved, at the cost
        // of it being lost if the activity is then restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showWord(Word word) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Slides the opposite way from searchWord, so moving to a result and moving back to a
        // search read as opposite directions.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        Fragment fragment = ResultFragment.getInstance(word);
        fragmentTransaction.replace(R.id.container_fragment, fragment, "resultFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide HomeActivity uses when opening this screen.
        overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);
    }
}
