package u2;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the task executors: a posts to the main looper. */
public final class j_2 {
    public static final p_2 a = command -> new Handler(Looper.getMainLooper()).post(command);
}
