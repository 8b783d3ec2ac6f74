/*
 * Robolectric tests that run the intro screen end to end against a local HTTP server that serves a
 * masters JSON written for each case. They then check the next started intent, the update dialog,
 * the subscribed_topics preference and the failure toast. Every test goes through start, which
 * writes the file, serves it, launches the intro and answers its permission request. The shared
 * helpers come from Launch by static import, and stopServer closes each test's server afterwards.
 */
package biz.torrara.pgohost;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static biz.torrara.pgohost.Launch.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import biz.torrara.pgohost.intro.IntroActivity;
import biz.torrara.pgohost.intro.IntroResultHandler;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import u2.q;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String URL = "https://host.example/home";
    private HttpServer server;

    /**
     * version becomes android_latest_version_code and forced becomes android_app_force_update,
     * beside the fixed host_web_url. In these tests 8 leads straight on and 9 brings up the update
     * dialog.
     */
    private IntroActivity start(int version, boolean forced, String redirect, boolean grant) throws Exception {
        Path file = Files.createTempFile("masters", ".json");
        Files.writeString(file, "{\"host_web_url\":\"" + URL + "\",\"android_app_force_update\":" + forced
                + ",\"android_latest_version_code\":" + version + "}");
        // Version 0 marks the request-failure case: the file is removed after writing, so the
        // local server answers 404.
        if (version == 0) {
            Files.delete(file);
        }
        // Kept in a field so that the @After method can stop it whatever the test's outcome.
        server = serve(file);
        IntroActivity intro = launch(redirect);
        answerPermission(intro, grant);
        return intro;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void versionEightOpensMainScreen() throws Exception {
        IntroActivity intro = start(8, false, null, true);
        // A null dialog means settle ended because the splash finished, not because an update
        // prompt appeared.
        assertNull(settle(intro));
        Intent next = nextStarted();
        assertEquals("intro", next.getStringExtra("from_activity"));
        assertTrue(intro.isFinishing());
        // loadedUrl builds the main screen from this intent, so this proves that host_web_url
        // reached the WebView.
        assertEquals(URL, loadedUrl(next));
    }

    @Test
    public void permissionDeniedStillLoadsAndGrantedIsNotAsked() throws Exception {
        IntroActivity denied = start(8, false, null, false);
        settle(denied);
        assertTrue(denied.isFinishing());
        // Granting at the application level makes the second launch find the permission held, so
        // it must request nothing.
        shadowOf(denied.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        IntroActivity granted = launch(null);
        assertNull(shadowOf(granted).getLastRequestedPermission());
        settle(granted);
        assertTrue(granted.isFinishing());
    }

    @Test
    public void updateDialogCancelMovesOn() throws Exception {
        // Version 9 that is not forced gives a dialog with a visible cancel button.
        AlertDialog dialog = settle(start(9, false, null, true));
        assertEquals("Update Available", shadowOf(dialog).getTitle());
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        // idleUntil with a condition that is always true idles the main looper exactly once, which
        // lets the click's posted work run.
        idleUntil(() -> true);
        assertEquals(URL, nextStarted().getStringExtra("pgo_host_url"));
        // Cancelling the same dialog is the second way out, and it must also start the main screen
        // with the host URL.
        dialog.cancel();
        idleUntil(() -> true);
        assertEquals(URL, nextStarted().getStringExtra("pgo_host_url"));
    }

    @Test
    public void forcedUpdateOnlyOpensStore() throws Exception {
        IntroActivity intro = start(9, true, null, true);
        AlertDialog dialog = settle(intro);
        // A forced update can't be dismissed, and the negative button exists but is GONE, so the
        // store is the only way on.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertEquals("market://details?id=biz.torrara.pgohost", nextStarted().getDataString());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void pushOpenForwardsRedirect() throws Exception {
        IntroActivity intro = start(8, false, "https://host.example/news", true);
        settle(intro);
        Intent next = nextStarted();
        assertEquals("https://host.example/news", next.getStringExtra("pgo_host_url"));
        assertEquals("pushNotification", next.getStringExtra("from_activity"));
        // Without redirect_url, the same method must fall back to host_web_url.
        intro.getIntent().removeExtra("redirect_url");
        intro.openNextScreen();
        assertEquals(URL, nextStarted().getStringExtra("pgo_host_url"));
    }

    @Test
    public void subscribedTopicIsRecordedOnce() throws Exception {
        IntroActivity intro = start(8, false, null, true);
        settle(intro);
        // The subscription completes on a later main-looper pass, so the wait polls until the
        // preference is written.
        idleUntil(() -> !topics().isEmpty());
        assertEquals("general", topics());
        intro.getSharedPreferences("PGO-Host-Pref", 0).edit().putString("subscribed_topics", "a").commit();
        q<Void> task = new q<>();
        task.complete(null, null);
        // Two successful completions over an existing "a" must append general only once, giving
        // "a,general".
        new IntroResultHandler(intro).a(task);
        new IntroResultHandler(intro).a(task);
        assertEquals("a,general", topics());
        intro.getSharedPreferences("PGO-Host-Pref", 0).edit().clear().commit();
        task = new q<>();
        // A failed task must leave the cleared preference empty, which reads as "".
        task.complete(null, new Exception("offline"));
        new IntroResultHandler(intro).a(task);
        assertEquals("", topics());
    }

    @Test
    public void failedRequestShowsToastAndStays() throws Exception {
        IntroActivity intro = start(0, false, null, true);
        settle(intro);
        // The 404 for version 0 must show exactly one toast, start nothing and keep the splash
        // open.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(nextStarted());
        assertFalse(intro.isFinishing());
    }
}
