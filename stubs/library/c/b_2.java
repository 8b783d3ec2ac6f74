package c;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the request-several-permissions contract: maps each permission to granted or not. */
public final class b_2 {
    public Map<String, Boolean> parse(String[] permissions, int[] grantResults) {
        Map<String, Boolean> result = new HashMap<>();
        for (int index = 0; index < permissions.length; index++) {
            result.put(permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
