package com.bm.base.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Stand-in for the company base library's HttpConnect: holds the app's one Volley RequestQueue,
 * made by init(Context) from the Application.
 */
public class HttpConnect {

    private static HttpConnect instance;
    private final RequestQueue queue;

    private HttpConnect(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /** Makes the queue; a queue of an earlier Application is stopped. */
    public static void init(Context context) {
        if (instance != null) {
            instance.queue.stop();
        }
        instance = new HttpConnect(context);
    }

    public static HttpConnect getInstance() {
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
