package androidx.lifecycle;

/** Stand-in for the live-data observer. */
public interface z_2<T> {
    void c(T value);
}
