package t3;

import android.content.Context;

import g1.o_2;

/** Stand-in for the request-queue factory. */
public final class p0_2 {
    public static o_2 L(Context context) {
        return new o_2();
    }
}
