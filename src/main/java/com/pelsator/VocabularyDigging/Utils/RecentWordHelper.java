/*
 * An empty class with no fields or methods.
 */
package com.pelsator.VocabularyDigging.Utils;

public class RecentWordHelper {
}
