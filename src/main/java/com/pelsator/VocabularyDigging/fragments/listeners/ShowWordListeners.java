package com.pelsator.VocabularyDigging.fragments.listeners;

import com.pelsator.VocabularyDigging.beans.Word;

/**
 * Listeners to show words from different fragments
 */

public interface ShowWordListeners {
    /**
     * Called with the Word that a fragment wants to have displayed.
     */
    public void showWord(Word word);
}
