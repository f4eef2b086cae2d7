/*
 * Models one dictionary entry and moves it between three forms: a ContentValues row for storage, a
 * Cursor row read back, and a Parcel. Synonym and antonym lists are stored as single comma-joined
 * strings and split again on reading.
 */
package com.pelsator.VocabularyDigging.beans;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Word implements Parcelable {
    public int id;
    public String meaning;
    public String word;
    public ArrayList<String> antonyms;
    public ArrayList<String> synonyms;
    public String example;
    public boolean isFavorite = false;

    public Word() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other scrambles the fields.
     */
    public Word(Parcel in) {
        this.word = in.readString();
        this.meaning = in.readString();
        synonyms = new ArrayList<String>();
        in.readStringList(synonyms);
        antonyms = new ArrayList<String>();
        in.readStringList(antonyms);
        this.example = in.readString();
        this.isFavorite = in.readByte() == 1;
    }

    /**
     * Only the text columns are set; id and the favourite flag are not written here.
     */
    public static ContentValues getContentValues(Word word) {
        ContentValues values = new ContentValues();
        values.put("word", word.word);
        values.put("meaning", word.meaning);
        values.put("synonyms", getMergedWord(word.synonyms));
        values.put("antonyms", getMergedWord(word.antonyms));
        values.put("example", word.example);
        return values;
    }

    /**
     * Reads by position, so the query must return columns in the order id, word, meaning,
     * synonyms, antonyms, example.
     */
    public static Word cursorToWord(Cursor cursor) {
        Word word = new Word();
        word.id = cursor.getInt(0);
        word.word = cursor.getString(1);
        word.meaning = cursor.getString(2);
        word.synonyms = getWordList(cursor.getString(3));
        word.antonyms = getWordList(cursor.getString(4));
        word.example = cursor.getString(5);
        return word;
    }

    /**
     * Joins with commas and drops the trailing one: ["big", "large"] gives "big,large", an empty
     * list gives "", and null stays null.
     */
    private static String getMergedWord(List<String> words) {
        String merged;
        if (words == null) {
            merged = null;
        } else {
            StringBuilder stringBuilder = new StringBuilder();

            for (String str : words) {
                stringBuilder.append(str);
                stringBuilder.append(",");
            }
            if (words.size() > 0) {
                // Trims only when something was appended, since otherwise there is no trailing
                // comma to delete.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            merged = stringBuilder.toString();
        }
        return merged;
    }

    /**
     * Null or "" gives an empty list, so an empty stored list reads back empty.
     */
    private static ArrayList<String> getWordList(String mergedWord) {
        ArrayList<String> wordList;
        if (mergedWord == null || mergedWord.isEmpty()) {
            wordList = new ArrayList<String>(0);
        } else {
            // "big,large" splits back into ["big", "large"]; split drops trailing empty pieces, so
            // "big," gives ["big"].
            String[] words = mergedWord.split(",");
            wordList = new ArrayList<String>(words.length);
            for (String word : words) {
                wordList.add(word);
            }
        }
        return wordList;
    }

    @Override
    public String toString() {
        return "Meaning : " + meaning +
                "synonyms : " + getMergedWord(synonyms) + "<>" +
                "antonyms : " + getMergedWord(antonyms) + "<>" +
                "example : " + example;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(meaning);
        dest.writeStringList(synonyms);
        dest.writeStringList(antonyms);
        dest.writeString(example);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isFavorite ? 1 : 0));
    }

    /**
     * Required by Parcelable so the platform can rebuild Word objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
        public Word createFromParcel(Parcel in) {
            return new Word(in);
        }

        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
