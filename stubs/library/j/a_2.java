package j;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the architecture task executor: posts work to the main thread. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 x0() {
        return INSTANCE;
    }

    public void z0(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
