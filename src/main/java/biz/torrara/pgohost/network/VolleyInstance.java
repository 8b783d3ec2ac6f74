package biz.torrara.pgohost.network;

import g1.o_2;

/**
 * Holds the request queue shared across the application.
 */
class VolleyInstance {
    private VolleyInstance() {
    }

    /**
     * Created lazily inside ApiClient.send while holding this class's lock.
     */
    public static o_2 queue;
}
