/*
 * Callback through which a word to look up is passed on.
 */
package com.pelsator.VocabularyDigging.fragments.listeners;

public interface SearchListener {
    public void searchWord(String word);
}
