/*
 * One callback object serves three IntroActivity steps: the permission result, the master list
 * value and the finished topic subscription task. The list value decides between an update dialog
 * and the next screen, and a successful subscription is recorded in shared preferences.
 */
package biz.torrara.pgohost.intro;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.l_2;
import androidx.lifecycle.z_2;

import biz.torrara.pgohost.R;

import e.g_2;

import java.util.Map;

import u2.d_2;
import u2.q;

/**
 * Handles the permission result, the master list updates and the topic subscription result
 * for {@link IntroActivity}.
 */
public final class IntroResultHandler implements androidx.activity.result.c_2<Map<String, Boolean>>, z_2<MastersList>, d_2<Void> {

    public final IntroActivity activity;

    public IntroResultHandler(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Map<String, Boolean> result) {
        // The granted/denied map is ignored, so a denial still leads to the master list request.
        activity.viewModel.requestMasterLists();
    }

    @Override
    public void c(MastersList masters) {
        // Example: latestVersionCode 9 with forceUpdate true builds a dialog that has only the
        // Update button (listener type 0). 9 with false also adds the cancel button (type 1) and
        // the params.m callback that calls openNextScreen. 8 or lower skips the dialog.
        if (masters.getLatestVersionCode() > 8) {
            final boolean forcedUpdate = masters.isForceUpdate();
            // build the update dialog
            l_2 builder = new l_2(activity);
            g_2 params = builder.b;
            params.e = "Update Available";
            params.g = "Please update the app to the latest version.";
            params.h = "Update";
            params.i = new UpdateDialogClickListener(activity, 0);
            params.c = android.R.drawable.ic_dialog_info;
            params.l = !forcedUpdate;

            if (!forcedUpdate) {
                params.j = "cancel";
                params.k = new UpdateDialogClickListener(activity, 1);
                params.m = dialog -> activity.openNextScreen();
            }

            builder.a().show();
        }else {
            activity.openNextScreen();
        }
    }

    @Override
    public void a(q<Void> task) {
        // Only a successful task is recorded. The topic is appended comma-separated, so a stored
        // "a" plus topic "b" becomes "a,b", and a value that already contains the topic is left as
        // it is.
        if (task.h()) {
            final SharedPreferences sharedPreference = activity.getSharedPreferences("PGO-Host-Pref",
                    Context.MODE_PRIVATE);
            final String topicId = activity.getString(R.string.topic_general);
            if (!sharedPreference.getString("subscribed_topics", "").contains(topicId)) {
                final SharedPreferences.Editor editor = sharedPreference.edit();
                if (sharedPreference.getString("subscribed_topics", "").length() == 0) {
                    editor.putString("subscribed_topics", topicId);
                } else {
                    editor.putString("subscribed_topics", (sharedPreference.getString("subscribed_topics", "") + "," + topicId));
                }
                editor.apply();
            }
        }
    }
}
