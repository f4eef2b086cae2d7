/*
 * A VolleyError subtype with no added fields or methods.
 */
package com.pelsator.VocabularyDigging.beans;

import com.android.volley.VolleyError;

public class WordNotFoundError extends VolleyError {
}
