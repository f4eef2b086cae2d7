/*
 * getRequestQueue is synchronized so that two threads making the first call cannot create two
 * queues; the queue is built from the application context and kept for the life of the process.
 */
package com.pelsator.VocabularyDigging;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue, made on first use.
 */
public class VDApplication extends Application {

    private RequestQueue mRequestQueue;

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }
}
