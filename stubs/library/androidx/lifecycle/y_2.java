package androidx.lifecycle;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Stand-in for live data: a value posted to the main thread for the observers of live owners. */
public class y_2<T> {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object e = k;
    public volatile Object f = k;
    private final List<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public final Runnable j_3 = () -> {
        Object value;
        synchronized (a) {
            value = f;
            f = k;
        }
        e = value;
        observers.forEach(observer -> observer.accept(value));
    };

    /**
     * Unlike LiveData, a new observer gets no current value, and only a destroyed owner is
     * skipped.
     */
    public void d(Activity owner, z_2<T> observer) {
        observers.add(value -> {
            if (!owner.isDestroyed()) {
                observer.c((T) value);
            }
        });
    }
}
