/*
 * A Volley GET request that fetches a thesaurus page for one word. It parses the page with
 * ParseHelper into a Word and delivers it to the success listener, or reports a not-found error.
 * Parsing and the found check run on Volley's network thread, and delivery runs on its delivery
 * thread. Responses are not cached.
 */
package com.pelsator.VocabularyDigging.network;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelsator.VocabularyDigging.beans.Word;
import com.pelsator.VocabularyDigging.beans.WordNotFoundError;
import com.pelsator.VocabularyDigging.network.parser.ParseHelper;
import com.pelsator.VocabularyDigging.network.util.CustomHttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class GetWordInfoRequest extends Request<Word> {

    /**
     * The thesaurus address, from the system property "thesaurus.url" where it is set.
     */
    public static final String URL = System.getProperty("thesaurus.url", "https://thesaurus.com/browse/");

    private Response.Listener<Word> successListener;

    private String wordToSearch;

    public GetWordInfoRequest(String givenWord,Response.Listener<Word> success, Response.ErrorListener error){
        // The word is percent-encoded, so spaces and other characters reach the server as given.
        super(Method.GET,URL+Uri.encode(givenWord),error);
        successListener = success;
        wordToSearch = givenWord;
        this.setShouldCache(false);
    }

    @Override
    protected Response<Word> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes the body with the charset named in the response headers; if that name is
            // unsupported, the platform default charset is used.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Word word = ParseHelper.parseWord(parsed);

        Response<Word> result;
        // Example: a page yielding no synonyms, no antonyms and an empty example counts as not
        // found and becomes a WordNotFoundError for the error listener.
        if(checkIfFound(word)){
            // The parsed Word carries no name of its own, so the searched text is set on it.
            word.word = wordToSearch;
            result = Response.success(word,CustomHttpHeaderParser.parseCacheHeaders(response));
        } else {
            result = Response.error(new WordNotFoundError());
        }
        return result;
    }

    private boolean checkIfFound(Word word) {
        boolean found = false;
        try{
            // ParseHelper leaves a list null when its element is missing. A null synonyms list, or
            // a null antonyms list when synonyms is empty, throws here and is caught, so such a
            // page also counts as not found.
            if(null != word && !(word.synonyms.size() == 0 && word.antonyms.size() ==0
                    && TextUtils.isEmpty(word.example))){
                found = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return found;
    }


    @Override
    protected void deliverResponse(Word response) {
        // Errors, including WordNotFoundError, go to the error listener through the base Request;
        // only a success reaches this method.
        if(successListener != null){
            successListener.onResponse(response);
        }
    }
}
