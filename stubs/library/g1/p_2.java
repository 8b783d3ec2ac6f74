package g1;

/** Stand-in for the parsed response: a result with its cache entry, or an error. */
public final class p_2 {
    public final Object result;
    public final j_2 cacheEntry;
    public final Exception error;

    public p_2(Object result, j_2 cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public p_2(Exception error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }
}
