/*
 * Loads one word's details on a background thread. It looks first in the saved-words table of the
 * content provider, and if the word is absent it queues a network request on the application's
 * Volley queue. Rows found locally come back marked as favorites. Network hits also record the
 * word in a recent-words table. The worker thread blocks on a latch until a network callback fills
 * the shared response object that is then returned.
 */
package com.pelsator.VocabularyDigging.loader;

import android.content.AsyncTaskLoader;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsator.VocabularyDigging.CP.VDProvider;
import com.pelsator.VocabularyDigging.VDApplication;
import com.pelsator.VocabularyDigging.beans.LoaderResponse;
import com.pelsator.VocabularyDigging.beans.Word;
import com.pelsator.VocabularyDigging.network.GetWordInfoRequest;

import java.util.concurrent.CountDownLatch;

public class WordLoader extends AsyncTaskLoader<LoaderResponse<Word>> {

    private String wordToSearch;

    private LoaderResponse<Word> actualResult;

    public WordLoader(Context context,String word) {
        super(context);
        wordToSearch = word;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // forceLoad runs loadInBackground each time loading starts, and no earlier result is
        // reused here.
        forceLoad();
    }

    @Override
    public LoaderResponse<Word> loadInBackground() {

        // Starts empty: the local branch replaces it, while the network branch fills this same
        // object through pendingResult.
        LoaderResponse<Word> actualResult = new LoaderResponse<>();
        //try checking into db
        String[] projection = {
                "_id",
                "word",
                "meaning",
                "synonyms",
                "antonyms",
                "example"
        };
        String whereClause = "word like ?";
        String[] whereArgs = {wordToSearch};
        Cursor cursor = getContext().getContentResolver().query(VDProvider.CONTENT_URI,projection,whereClause,whereArgs,null);
        // Only the first matching row is used, and the cursor is closed on both branches.
        if(cursor.moveToFirst()){
            //the word is stored, we got the result from db
            Word word = Word.cursorToWord(cursor);
            // Rows in this table are the words saved as favorites, since the update loader inserts
            // a word when it is a favorite and deletes it otherwise.
            word.isFavorite = true;
            cursor.close();
            actualResult = new LoaderResponse<>(word);
        }else {
            //we need to make a call to get the result
            cursor.close();
            final CountDownLatch latch = new CountDownLatch(1);
            // Final alias so the anonymous callbacks can fill the object that is returned at the
            // end.
            final LoaderResponse<Word> pendingResult = actualResult;
            GetWordInfoRequest request = new GetWordInfoRequest(wordToSearch, new Response.Listener<Word>() {
                @Override
                public void onResponse(Word response) {
                    pendingResult.setResult(response);
                    //add a recent entry of the word
                    ContentValues values = new ContentValues();
                    values.put("word",wordToSearch);
                    // A failure to record the recent entry is swallowed so countDown still runs;
                    // otherwise the worker would wait forever.
                    try {
                        getContext().getContentResolver().insert(VDProvider.CONTENT_URI_RECENT, values);
                    }catch (Exception e){}
                    latch.countDown();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // The error is handed back inside the response rather than thrown, and
                    // countDown releases the waiting worker.
                    pendingResult.setException(error);
                    latch.countDown();
                }
            });

            ((VDApplication) getContext().getApplicationContext()).getRequestQueue().add(request);

            //block until the request has delivered a result or an error
            try {
                // Volley delivers its callbacks on its own delivery thread, not on this worker, so
                // waiting here does not block them. If the wait is interrupted, the response is
                // returned as it stands, possibly with neither a result nor an error.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return actualResult;
    }

}
