/*
 * Drives SearchAndResultActivity end to end under Robolectric. Each test types into the search
 * fragment, waits for the result fragment, reads its pager pages, and uses the favourite item in
 * the options menu. It then checks the stored rows through the provider. The words used here,
 * happy, sad, tree, shoetree and one unknown word, each have fixed lookup answers that the
 * assertions depend on. Fragments are found by tag, and one that isn't resumed counts as absent,
 * so a screen that is being replaced reads as null.
 */
package com.pelsator.VocabularyDigging.fragments;

import android.app.Fragment;
import android.content.ContentValues;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelsator.VocabularyDigging.CP.VDProvider;
import com.pelsator.VocabularyDigging.R;
import com.pelsator.VocabularyDigging.Screens;
import com.pelsator.VocabularyDigging.UIControls.ListLoaderUIController;
import com.pelsator.VocabularyDigging.activities.HomeActivity;
import com.pelsator.VocabularyDigging.activities.SearchAndResultActivity;
import com.pelsator.VocabularyDigging.beans.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search and favourite jobs, through SearchAndResultActivity and the thesaurus stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Built and set up for each test. recreate gives a new activity, which is why activity is not
     * final.
     */
    final ActivityController<SearchAndResultActivity> controller = Robolectric.buildActivity(SearchAndResultActivity.class).setup();
    SearchAndResultActivity activity = controller.get();

    /**
     * Gives null both when no fragment has the tag and when it isn't resumed, so waitFor loops
     * keep waiting through fragment transitions.
     */
    View screen(String tag) {
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(tag);
        return fragment == null || !fragment.isResumed() ? null : fragment.getView();
    }

    AutoCompleteTextView field() {
        return (AutoCompleteTextView) screen("searchFragment").findViewById(R.id.act_word);
    }

    ViewFlipper flipper() {
        return (ViewFlipper) screen("searchFragment").findViewById(R.id.vf_container);
    }

    /** Types the word and presses the floating button. */
    void type(String word) {
        // Setting the text alone starts nothing; the click on the floating button starts the
        // search.
        field().setText(word);
        screen("searchFragment").findViewById(R.id.button_floating_action).performClick();
    }

    /** Waits for the result screen of the word and gives it. */
    View result(String word) throws Exception {
        // Matches the word on screen, not just the fragment being there, so a result screen left
        // from an earlier search is not accepted.
        Screens.waitFor(() -> screen("resultFragment") != null
                && word.equals(text(screen("resultFragment"), R.id.txt_word)));
        return screen("resultFragment");
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The tab view must be a ListView. Its rows are read through Screens.text.
     */
    static List<String> words(View tab) {
        List<String> words = new ArrayList<>();
        ListView list = (ListView) tab;
        for (int i = 0; i < list.getCount(); i++) {
            words.add(Screens.text(list, i));
        }
        return words;
    }

    @Test
    public void searchShowsTheResultAndRemembersTheWord() throws Exception {
        // Input made only of a space is refused with the field error, and the flipper stays on its
        // first child.
        type(" ");
        assertEquals("Can not be Empty", field().getError().toString());
        assertEquals(0, flipper().getDisplayedChild());

        type("happy");
        // While a search runs, the field is disabled and the flipper shows child 1.
        assertFalse(field().isEnabled());
        assertEquals(1, flipper().getDisplayedChild());
        View result = result("happy");
        assertTrue(text(result, R.id.txt_meaning).contains("joy"));
        ViewPager pager = (ViewPager) result.findViewById(R.id.view_pager);
        assertEquals("Antonyms", pager.getAdapter().getPageTitle(1));
        assertTrue(words(Screens.page(result, 0)).contains("glad"));
        assertTrue(words(Screens.page(result, 1)).contains("unhappy"));
        // The third page is a TextView that shows the example without tags, whereas the stored
        // example keeps them.
        String example = ((TextView) Screens.page(result, 2)).getText().toString();
        assertTrue(example, example.contains("a happy smile") && !example.contains("<"));
        // After recreate the result screen for happy is shown again, and the word has also been
        // written to the recent table.
        activity = controller.recreate().get();
        result("happy");

        Cursor recent = activity.getContentResolver().query(VDProvider.CONTENT_URI_RECENT,
                new String[]{"_id", "word"}, null, null, null);
        assertTrue(recent.moveToFirst());
        assertEquals("happy", recent.getString(1));
    }

    @Test
    public void unknownWordShowsRetryWhichSearchesTheFieldAgain() throws Exception {
        // A word with no result flips to child 2, enables the field again and shows no result
        // screen.
        type("qwzxv");
        Screens.waitFor(() -> flipper().getDisplayedChild() == 2);
        assertTrue(field().isEnabled());
        assertNull(screen("resultFragment"));

        field().setText("sad");
        // Retry searches the field's current text, so the changed word is the one looked up.
        screen("searchFragment").findViewById(R.id.btn_retry).performClick();
        assertEquals(1, flipper().getDisplayedChild());
        result("sad");
    }

    @Test
    public void typingSuggestsRecentWordsHoldingTheText() throws Exception {
        // Seeds the recent table directly. The suggestions match recent words that contain the
        // typed text, so ap matches happy and not sad, and the adapter's cursor holds the word at
        // index 1.
        for (String word : new String[]{"happy", "sad"}) {
            ContentValues values = new ContentValues();
            values.put("word", word);
            activity.getContentResolver().insert(VDProvider.CONTENT_URI_RECENT, values);
        }
        field().requestFocus();
        field().setText("ap");
        Screens.waitFor(() -> field().getAdapter().getCount() == 1);
        assertEquals("happy", ((Cursor) field().getAdapter().getItem(0)).getString(1));
    }

    @Test
    public void resultTabsSearchTheirWordsAndSayWhenEmpty() throws Exception {
        type("tree");
        View result = result("tree");
        // An empty antonym list shows this message instead of a list.
        assertEquals("Sorry!! We don't have antonyms for this word", ((TextView) Screens.page(result, 1)).getText().toString());

        ListView synonyms = (ListView) Screens.page(result, 0);
        // The position is looked up by name, so the test doesn't depend on the order of the
        // synonyms. Tapping that row searches the word.
        int shoetree = words(synonyms).indexOf("shoetree");
        synonyms.performItemClick(null, shoetree, shoetree);
        assertTrue(text(result("shoetree"), R.id.txt_meaning).contains("shoe"));
    }

    @Test
    public void resultButtonOpensANewEmptySearch() throws Exception {
        type("happy");
        result("happy").findViewById(R.id.button_floating_action).performClick();
        // The new empty search replaces the result screen, with an empty field and the flipper on
        // child 0.
        Screens.waitFor(() -> screen("searchFragment") != null);
        assertEquals("", field().getText().toString());
        assertEquals(0, flipper().getDisplayedChild());
    }

    MenuItem favourite() {
        return shadowOf(activity).getOptionsMenu().findItem(R.id.menu_fav);
    }

    /**
     * The drawable resource the icon was created from, as recorded by the Robolectric shadow.
     */
    int icon() {
        return shadowOf(favourite().getIcon()).getCreatedFromResId();
    }

    ListView favourites(HomeActivity home) {
        return ((ListLoaderUIController) Screens.page(home.getWindow().getDecorView(), 0)).getListView();
    }

    @Test
    public void favouriteIsStoredListedAtHomeAndRemoved() throws Exception {
        type("happy");
        result("happy");
        // The favourite item appears only after the result is shown, so the test waits for it
        // before reading it.
        Screens.waitFor(() -> favourite() != null);
        assertEquals(R.drawable.favorite_no, icon());
        shadowOf(activity).clickMenuItem(R.id.menu_fav);
        // While the save runs, the item shows a ProgressBar as its action view. Its removal marks
        // the end of the save.
        assertTrue(favourite().getActionView() instanceof ProgressBar);
        Screens.waitFor(() -> favourite().getActionView() == null);
        assertEquals(R.drawable.favorite_yes, icon());

        Cursor stored = activity.getContentResolver().query(VDProvider.CONTENT_URI,
                new String[]{"_id", "word", "meaning", "synonyms", "antonyms", "example"}, null, null, null);
        assertTrue(stored.moveToFirst());
        Word word = Word.cursorToWord(stored);
        assertEquals("happy", word.word);
        assertTrue(word.meaning.contains("joy"));
        assertTrue(word.synonyms.contains("glad") && word.antonyms.contains("unhappy"));
        // The stored example keeps its markup, while the result screen shows it as plain text.
        assertTrue(word.example.contains("a <b>happy</b> smile"));

        // A new HomeActivity loads favourites from the provider and lists the saved word.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Screens.waitFor(() -> favourites(home).getCount() == 1);
        assertEquals("happy", Screens.text(favourites(home), 0));

        // A second click on the same item removes the favourite. The home list watches that table
        // and hides once it is empty.
        shadowOf(activity).clickMenuItem(R.id.menu_fav);
        Screens.waitFor(() -> favourite().getActionView() == null);
        assertEquals(R.drawable.favorite_no, icon());
        Screens.waitFor(() -> favourites(home).getVisibility() == View.GONE);
        assertEquals(0, activity.getContentResolver().query(VDProvider.CONTENT_URI, null, null, null, null).getCount());
    }

    @Test
    public void aFavouriteIsFoundAgainInTheDatabase() throws Exception {
        // A favourite stored directly for a word the lookup cannot find is still shown from the
        // database with its stored meaning. Its empty synonyms give the no-synonyms message, and
        // the item shows as a favourite.
        ContentValues values = new ContentValues();
        values.put("word", "qwzxv");
        values.put("meaning", "kept here");
        values.put("synonyms", "");
        activity.getContentResolver().insert(VDProvider.CONTENT_URI, values);
        type("qwzxv");
        View result = result("qwzxv");
        assertEquals("kept here", text(result, R.id.txt_meaning));
        assertEquals("Sorry!! We don't have synonyms for this word", ((TextView) Screens.page(result, 0)).getText().toString());
        Screens.waitFor(() -> favourite() != null);
        assertEquals(R.drawable.favorite_yes, icon());
    }
}
