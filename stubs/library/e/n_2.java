package e;

import android.app.Activity;

import androidx.activity.result.c_2;
import androidx.activity.result.d_2;

import c.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

/** Stand-in for the activity base: an Activity whose result registry handles permission requests. */
public class n_2 extends Activity {
    public final AtomicInteger i = new AtomicInteger();
    public final Registry j = new Registry();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode >= 0 && requestCode < j.results.size()) {
            j.results.get(requestCode).accept(permissions, grantResults);
        }
    }

    public static final class Registry {
        final List<BiConsumer<String[], int[]>> results = new ArrayList<>();

        /**
         * The key is ignored, so each call takes the next list index as its request code; the real
         * registry reuses a key's code.
         */
        public d_2<String[]> c(String key, Activity owner, b_2 contract, c_2<Map<String, Boolean>> callback) {
            int requestCode = results.size();
            results.add((permissions, grantResults) -> callback.b(contract.parse(permissions, grantResults)));
            return permissions -> owner.requestPermissions(permissions, requestCode);
        }
    }
}
