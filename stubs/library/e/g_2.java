package e;

import android.content.DialogInterface;

/** Stand-in for the alert dialog's parameters. */
public final class g_2 {
    public int c;
    public CharSequence e;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    public boolean l = true;
    public DialogInterface.OnCancelListener m;
}
