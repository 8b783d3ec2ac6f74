package biz.torrara.pgohost.network;

import com.android.volley.RequestQueue;

/**
 * Holds the request queue shared across the application.
 */
class VolleyInstance {
    private VolleyInstance() {
    }

    /**
     * Created lazily inside ApiClient.send while holding this class's lock.
     */
    public static RequestQueue queue;
}
