package androidx.fragment.app;

import android.app.AlertDialog;
import android.content.Context;

import e.g_2;

/** Stand-in for the alert-dialog builder: makes an android.app.AlertDialog from its parameters. */
public final class l_2 {
    public final g_2 b = new g_2();
    private final Context context;

    public l_2(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(b.c)
                .setTitle(b.e)
                .setMessage(b.g)
                .setPositiveButton(b.h, b.i)
                .setCancelable(b.l)
                .setOnCancelListener(b.m);
        if (b.j != null) {
            builder.setNegativeButton(b.j, b.k);
        }
        return builder.create();
    }
}
