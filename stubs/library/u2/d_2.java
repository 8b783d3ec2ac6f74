package u2;

/** Stand-in for the on-complete listener. */
public interface d_2<T> {
    void a(q<T> task);
}
