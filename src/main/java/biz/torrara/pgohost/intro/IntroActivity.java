/*
 * Runs a full-screen intro screen that settles the notification permission, fetches the master
 * lists and then moves on to MainActivity. onCreate binds the layout, fades the logo and title,
 * and creates the IntroViewModel and the permission launcher before calling
 * requestNotificationPermission. Granted, denied or below Android 13, each branch leads to
 * viewModel.requestMasterLists. IntroResultHandler.c gets the resulting MastersList and either
 * shows an update dialog or calls openNextScreen, which subscribes to the general topic and starts
 * MainActivity with a host URL.
 */
package biz.torrara.pgohost.intro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.d_2;
import androidx.core.content.ContextCompat;
import androidx.databinding.e_2;
import androidx.lifecycle.y_2;

import b4.g_2;

import biz.torrara.pgohost.MainActivity;
import biz.torrara.pgohost.R;

import c.b_2;

import com.google.firebase.messaging.FirebaseMessaging;

import databinding.IntroActivityBinding;

import e.c_2;
import e.n_2;

import g4.a_2;

import java.util.Objects;

import u2.j_2;
import u2.m_2;
import u2.p_2;
import u2.q;

public class IntroActivity extends n_2 {

    public static final int DEFAULT_CODE = 0x00;

    public IntroActivityBinding binding;
    public IntroViewModel viewModel;
    public d_2 permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // creating full-screen activity
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.intro_activity);
        // bind the views of the content layout
        ViewGroup content = getWindow().getDecorView().findViewById(android.R.id.content);
        // With exactly one child in the content view, that child is bound on its own (index
        // childCount - 1, that is 0). With any other count, all children are gathered into an
        // array and bound together.
        int childCount = content.getChildCount();
        e_2 boundBinding;
        if (childCount == 1) {
            boundBinding = androidx.databinding.b_2.a.b(content.getChildAt(childCount - 1));
        } else {
            View[] children = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                children[index] = content.getChildAt(index);
            }
            boundBinding = androidx.databinding.b_2.a.c(children);
        }
        binding = (IntroActivityBinding) boundBinding;

        Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in_out);
        binding.introLogo.setAnimation(fadeAnimation);
        binding.introTitle.setAnimation(fadeAnimation);

        // viewModel must be set before requestNotificationPermission runs, because both of its
        // branches call requestMasterLists on it.
        viewModel = new c_2(this).k(IntroViewModel.class);

        // register the permission request with the activity result registry
        b_2 contract = new b_2();
        IntroResultHandler callback = new IntroResultHandler(this);
        // The key is the "activity_rq#" prefix plus a counter value, and the launcher must be
        // stored in permissionLauncher before requestNotificationPermission uses it.
        String key = "activity_rq#" + this.i.getAndIncrement();
        permissionLauncher = j.c(key, this, contract, callback);
        requestNotificationPermission();

        // Passes this activity and a new IntroResultHandler to masters.d; that handler's c method
        // takes the MastersList and chooses between the update dialog and openNextScreen.
        viewModel.masters.d(this, new IntroResultHandler(this));

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
    }

    /**
     * Asks for the notification permission on Android 13 and later when it is not granted yet;
     * otherwise the master lists are requested right away.
     */
    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in IntroResultHandler.b, which requests the master lists
                // whatever the map holds, so a denial does not stop the flow.
                permissionLauncher.x0(new String[]{Manifest.permission.POST_NOTIFICATIONS});
            } else {
                viewModel.requestMasterLists();
            }
        } else {
            viewModel.requestMasterLists();
        }
    }

    /**
     * Reached from IntroResultHandler or from the update dialog. The topic subscription is chained
     * off the messaging task, with its outcome handed to IntroResultHandler.a, and MainActivity is
     * then started with a host URL.
     */
    public void openNextScreen() {
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(g_2.b());
        }
        String topic = getString(R.string.topic_general);
        // subscribe to the topic and report the outcome to the result handler
        a_2 subscribeContinuation = new a_2(10, topic);
        q pendingTask = messaging.g;
        p_2 executor = j_2.a;
        q subscribeTask = new q();
        pendingTask.b.a(new m_2(executor, subscribeContinuation, subscribeTask));
        pendingTask.n();
        subscribeTask.b.a(new m_2(executor, new IntroResultHandler(this)));
        subscribeTask.n();

        Intent intent = new Intent(this, MainActivity.class);
        // The URL is only forwarded when it is longer than 4 characters.
        if (getIntent().getStringExtra("from_activity") != null && getIntent().getStringExtra("from_activity").equalsIgnoreCase("pushNotification") && getIntent().getStringExtra("redirect_url") != null && getIntent().getStringExtra("redirect_url").length() > 4) {
            // Example: from_activity "PushNotification" (case is ignored) with a 20-character
            // redirect_url forwards that URL, while a redirect_url of "abcd" (length 4) falls to
            // the else branch.
            intent.putExtra("pgo_host_url", getIntent().getStringExtra("redirect_url"));
            intent.putExtra("from_activity", "pushNotification");
        } else {
            // masters.e is read directly and treated as null when it equals y_2.k.
            // Objects.requireNonNull then throws NullPointerException, so this branch depends on
            // the master lists having arrived.
            Object value = viewModel.masters.e;
            MastersList mastersList = (MastersList) (value == y_2.k ? null : value);
            intent.putExtra("pgo_host_url", Objects.requireNonNull(mastersList).getHostWebUrl());
            intent.putExtra("from_activity", "intro");
        }
        startActivity(intent);
        // finish removes the intro screen from the back stack, so leaving MainActivity does not
        // show it again.
        finish();
    }
}
