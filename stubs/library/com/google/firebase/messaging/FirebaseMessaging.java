package com.google.firebase.messaging;

import b4.g_2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import u2.q;

/**
 * Stand-in for Firebase Cloud Messaging, a push server that can't be had here: it keeps this
 * device's subscribed topics itself, and every subscription succeeds.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final q<Topics> g = new q<>();

    private FirebaseMessaging() {
        g.complete(new Topics(), null);
    }

    public static FirebaseMessaging getInstance(g_2 app) {
        return INSTANCE;
    }

    public static final class Topics {
        public final Set<String> subscribed = ConcurrentHashMap.newKeySet();

        public q<Void> subscribe(String topic) {
            subscribed.add(topic);
            q<Void> task = new q<>();
            task.complete(null, null);
            return task;
        }
    }
}
