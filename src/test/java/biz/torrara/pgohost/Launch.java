/*
 * A runnable Robolectric test walks the app's start against a masters file and a redirect,
 * permission answer and dialog tap chosen by system properties, then prints what happened. Its
 * static helpers are the ones AppTest imports. They expect the order serve, launch,
 * answerPermission, settle. After that, nextStarted, loadedUrl and topics read what the intro left
 * behind.
 */
package biz.torrara.pgohost;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import apiserver.ApiServer;

import biz.torrara.pgohost.intro.IntroActivity;
import biz.torrara.pgohost.network.Constants;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start with Robolectric as the host, and the host's part that the tests share:
 * mvn -q test -Dtest=Launch -Dmasters=FILE [-Dredirect=URL] [-Dpermission=deny] [-Dtap=update|cancel]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Without -Dmasters, the version-8 sample file is served.
        HttpServer server = serve(Path.of(System.getProperty("masters", "stubs/server/masters-v8.json")));
        IntroActivity intro = launch(System.getProperty("redirect"));
        // Any permission value other than "deny", including none, grants.
        boolean grant = !"deny".equals(System.getProperty("permission"));
        answerPermission(intro, grant);
        System.out.println("Notification permission asked: " + (grant ? "granted" : "denied"));
        AlertDialog dialog = settle(intro);
        String tap = System.getProperty("tap");
        if (dialog != null) {
            // The negative button is fetched even for a forced update; its visibility decides
            // whether its text is printed.
            Button cancel = dialog.getButton(BUTTON_NEGATIVE);
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                    + " / buttons: " + dialog.getButton(BUTTON_POSITIVE).getText()
                    + (cancel.getVisibility() == View.VISIBLE ? ", " + cancel.getText() : "")
                    + " / can be dismissed: " + shadowOf(dialog).isCancelable() + "\nTapped: " + tap);
            if (tap != null) {
                // "update" taps the positive button, and any other non-null value taps the
                // negative one.
                dialog.getButton("update".equals(tap) ? BUTTON_POSITIVE : BUTTON_NEGATIVE).performClick();
                idleUntil(() -> true);
            }
        }
        Intent next = nextStarted();
        // The main screen's intent names a component, while the store intent carries only an
        // action and data, so the two are printed differently.
        boolean main = next != null && next.getComponent() != null;
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast() + "\nStarted: "
                + (next == null ? null : (main ? next.getComponent().getClassName() : next.getAction() + " "
                + next.getData()) + " " + next.getExtras()) + (main ? "\nWebView loads: " + loadedUrl(next) : "")
                + "\nSplash finished: " + intro.isFinishing() + "\nsubscribed_topics: " + topics());
        server.stop(0);
    }

    static HttpServer serve(Path masters) throws Exception {
        // The server listens on a free port, which is only known after start.
        HttpServer server = ApiServer.start(masters);
        Constants.DEFAULT.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort()
                + URI.create(Constants.DEFAULT.baseUrl).getPath();
        return server;
    }

    static IntroActivity launch(String redirect) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class);
        if (redirect != null) {
            // Both extras are set together, as a push-notification open would carry them.
            intent.putExtra("from_activity", "pushNotification").putExtra("redirect_url", redirect);
        }
        // setup runs create, start and resume.
        return Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
    }

    static void answerPermission(IntroActivity activity, boolean grant) {
        // The intro must have requested a permission during setup; otherwise request is null and
        // the next lines throw.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) {
            // Granting on the application comes first, so checks made while handling the result
            // already see the permission.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer, in the same order as the request.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main looper until the splash moves on or shows a dialog or a toast; gives the dialog. */
    static AlertDialog settle(IntroActivity intro) throws InterruptedException {
        // A toast or a finished splash ends the wait too, so callers get null whenever no dialog
        // was shown.
        idleUntil(() -> intro.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null
                || ShadowToast.getTextOfLatestToast() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The main looper is idled once, then polled every 10 ms. The real sleep lets the HTTP
     * response arrive between passes. After 10 seconds it returns without failing, and the
     * caller's assertions report the outcome.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent nextStarted() {
        Intent intent;
        // Permission requests also appear as started intents, so they are skipped; each call
        // consumes intents and gives null once none are left.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    static String loadedUrl(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The WebView is the only child of the content frame, because the main screen passes it
        // straight to setContentView.
        return shadowOf((WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
    }

    static String topics() {
        // "" when nothing was ever written; the preference file name matches the one AppTest
        // edits.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PGO-Host-Pref", 0)
                .getString("subscribed_topics", "");
    }
}
