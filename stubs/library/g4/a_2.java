package g4;

import com.google.firebase.messaging.FirebaseMessaging;

import u2.q;

/** Stand-in for the messaging continuation; action 10 subscribes to the topic. */
public final class a_2 implements u2.a_2<FirebaseMessaging.Topics, Void> {
    private final int action;
    private final String topic;

    public a_2(int action, String topic) {
        this.action = action;
        this.topic = topic;
    }

    @Override
    public q<Void> a(FirebaseMessaging.Topics topics) {
        if (action != 10) {
            throw new UnsupportedOperationException("action " + action);
        }
        return topics.subscribe(topic);
    }
}
