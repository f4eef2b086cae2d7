/*
 * Hands a Volley response straight to HttpHeaderParser.parseCacheHeaders, giving callers one place
 * to get the cache entry without adding any caching rule of its own.
 */
package com.pelsator.VocabularyDigging.network.util;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Used only through its static method and keeps no state.
 */
public class CustomHttpHeaderParser {

    /**
     * The cache entry of a response, as Volley reads it from the headers.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
