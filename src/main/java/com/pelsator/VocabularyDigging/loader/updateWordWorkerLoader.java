/*
 * Saves or removes one word in the content provider on a background thread, depending on its
 * favorite flag, and reports the outcome as a response.
 */
package com.pelsator.VocabularyDigging.loader;

import android.content.AsyncTaskLoader;
import android.content.ContentValues;
import android.content.Context;

import com.pelsator.VocabularyDigging.CP.VDProvider;
import com.pelsator.VocabularyDigging.beans.LoaderResponse;
import com.pelsator.VocabularyDigging.beans.Word;

public class updateWordWorkerLoader extends AsyncTaskLoader<LoaderResponse<Word>> {

    private Word mWordToUpdate;

    public updateWordWorkerLoader(Context context, Word wordToSave) {
        super(context);
        mWordToUpdate = wordToSave;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        forceLoad();
    }

    @Override
    public LoaderResponse<Word> loadInBackground() {

        LoaderResponse<Word> response = new LoaderResponse<>();
        try {
            // Waits one second before the write; an interrupt here lands in the catch like any
            // other failure.
            Thread.sleep(1000);
            // Favorite words are inserted as full rows; other words are deleted by matching the
            // word text, which removes every row that matches.
            if (mWordToUpdate.isFavorite) {
                ContentValues values = Word.getContentValues(mWordToUpdate);
                getContext().getContentResolver().insert(VDProvider.CONTENT_URI, values);
            }else {
                String whereClause = "word like ?";
                String[] whereArgs = {mWordToUpdate.word};
                getContext().getContentResolver().delete(VDProvider.CONTENT_URI, whereClause, whereArgs);
            }
            // The result is the same Word object that was passed in, not a reread of the stored
            // row.
            response.setResult(mWordToUpdate);
        } catch (Exception e) {
            // Any failure is carried in the response instead of escaping the loader.
            response.setException(e);
        }
        return response;
    }
}
