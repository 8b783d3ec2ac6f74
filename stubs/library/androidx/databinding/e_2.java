package androidx.databinding;

/** Stand-in for the data-binding base class. */
public abstract class e_2 {
}
