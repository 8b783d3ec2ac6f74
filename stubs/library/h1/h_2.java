package h1;

import android.os.Handler;
import android.os.Looper;

import g1.e_2;
import g1.j_2;
import g1.p_2;

import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the JSON request base: what to send, how to parse the answer and whom to tell. */
public abstract class h_2 {
    public final String url;
    private final p_2.Listener<JSONObject> listener;
    private final p_2.ErrorListener errorListener;
    public boolean q = true;
    public e_2 s = new e_2(2500, 1);

    /** method 0 is GET, the only one the queue sends. */
    public h_2(int method, String url, p_2.Listener<JSONObject> listener, p_2.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public abstract byte[] d();

    public abstract Map<String, String> f();

    public abstract p_2 l(j_2 response);

    public void deliver(p_2 response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.error != null) {
                errorListener.onErrorResponse(response.error);
            } else {
                listener.onResponse((JSONObject) response.result);
            }
        });
    }
}
