package androidx.activity.result;

/** Stand-in for the activity-result callback: receives the result that a contract parsed. */
public interface c_2<O> {
    void b(O result);
}
