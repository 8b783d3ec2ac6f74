package androidx.activity.result;

/** Stand-in for the activity-result launcher: starts the request that was registered. */
public interface d_2<I> {
    void x0(I input);
}
