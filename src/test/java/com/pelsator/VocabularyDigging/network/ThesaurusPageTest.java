/*
 * Feeds hand-written HTML to ParseHelper.parseWord and to GetWordInfoRequest.parseNetworkResponse,
 * with no network. The result divs of PAGE are read by position. The third is the meaning, with
 * the text of its inline element dropped. The fourth is the comma-separated synonyms, with blank
 * entries removed, and the empty fifth gives an empty antonym list. Result divs inside
 * content_examples become paragraphs, with script removed and b kept.
 */
package com.pelsator.VocabularyDigging.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.pelsator.VocabularyDigging.beans.Word;
import com.pelsator.VocabularyDigging.beans.WordNotFoundError;
import com.pelsator.VocabularyDigging.network.parser.ParseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * How a thesaurus page is read, and which pages count as a found word.
 */
@RunWith(RobolectricTestRunner.class)
public class ThesaurusPageTest {

    private static final String PAGE = "<div class=result>big</div><div class=result>adj</div>"
            + "<div class=result>of great size <i>x</i></div>"
            + "<div class=result>large, , huge ,</div><div class=result></div>"
            + "<div id=content_examples><div class=result>a <b>big</b> dog<script>x()</script></div>"
            + "<div class=result>too big</div></div>";

    @Test
    public void readsPagesByPosition() {
        Word word = ParseHelper.parseWord(PAGE);
        assertEquals("of great size", word.meaning);
        assertEquals(Arrays.asList("large", "huge"), word.synonyms);
        assertEquals(Collections.emptyList(), word.antonyms);
        assertEquals("<p>a <b>big</b> dog</p><p>too big</p>", word.example);

        // A page without result divs leaves the meaning and both lists null and the example an
        // empty string.
        Word none = ParseHelper.parseWord("<html><body><p>No results</p></body></html>");
        assertNull(none.meaning);
        assertNull(none.synonyms);
        assertNull(none.antonyms);
        assertEquals("", none.example);
    }

    private static Response<Word> answer(String page) {
        // The listeners can be null because parseNetworkResponse is called directly and delivers
        // nothing.
        return new GetWordInfoRequest("big", null, null)
                .parseNetworkResponse(new NetworkResponse(page.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void aPageWithoutResultsIsNotFound() {
        Response<Word> found = answer(PAGE);
        assertTrue(found.isSuccess());
        assertEquals("big", found.result.word);

        // A page with no results gives a WordNotFoundError, not a Word full of nulls.
        Response<Word> missing = answer("<html><body></body></html>");
        assertTrue(missing.error instanceof WordNotFoundError);
    }
}
