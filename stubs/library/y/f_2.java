package y;

import android.content.Context;

/** Stand-in for the permission check: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
public final class f_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
