package androidx.lifecycle;

/** Stand-in for the view-model base. */
public abstract class a_2 {
}
