/*
 * Scrapes a thesaurus HTML page into a Word by position. The third, fourth and fifth div.result
 * elements give the meaning, synonyms and antonyms. The div.result blocks inside the first
 * div#content_examples give the examples. Each part is read in its own try block, so a missing
 * part leaves its field null, or empty for the examples, without stopping the rest.
 */
package com.pelsator.VocabularyDigging.network.parser;

import com.pelsator.VocabularyDigging.beans.Word;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class ParseHelper {


    public static Word parseWord(String networkResponse) {

        Document document = Jsoup.parse(networkResponse);

        Elements rootElements = document.select("div.result");
        String meaning = null;
        try {
            Element meaningElement = rootElements.get(2);
            // ownText takes only this element's direct text, leaving out text inside child tags.
            meaning = meaningElement.ownText();
        } catch (Exception e){}

        ArrayList<String> synonyms = null;
        try {
            Element synonymsElement = rootElements.get(3);
            // Example: the own text "big, large, ," splits to "big", " large" and " ", and only
            // big and large are kept after trimming.
            String[] words = synonymsElement.ownText().split(",");
            synonyms = new ArrayList<>(words.length);
            for(String word : words){
                if(word.trim().length() > 0) {
                    synonyms.add(word.trim());
                }
            }
        } catch (Exception e){}

        ArrayList<String> antonyms = null;
        try {
            Element antonymsElement = rootElements.get(4);
            String[] words = antonymsElement.ownText().split(",");
            antonyms = new ArrayList<>(words.length);
            for(String word : words){
                if(word.trim().length() > 0) {
                    antonyms.add(word.trim());
                }
            }
        } catch (Exception e){}

        StringBuilder exampleBuilder = new StringBuilder();
        try {
            // If no such container exists, first returns null, the next line throws, and the
            // example stays empty.
            Element contentEl = document.select("div#content_examples").first();
            Elements exampleElement = contentEl.select("div.result");
            if(exampleElement != null){
                for(Element el : exampleElement){
                    exampleBuilder.append("<p>");
                    // Each example's HTML is reduced to the basic whitelist tags and wrapped in
                    // its own paragraph.
                    exampleBuilder.append(Jsoup.clean(el.html(), Whitelist.basic()));

                    exampleBuilder.append("</p>");
                }
            }
        } catch (Exception e){}


        Word word = new Word();
        word.meaning = meaning;
        word.synonyms = synonyms;
        word.antonyms = antonyms;
        word.example = exampleBuilder.toString();

        // A Word is always returned, even when nothing was found; GetWordInfoRequest decides
        // whether it counts as found.
        return word;
    }

}
