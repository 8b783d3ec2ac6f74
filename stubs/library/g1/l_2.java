package g1;

/** Stand-in for the parse error of a response. */
public final class l_2 extends Exception {
    public l_2(Throwable cause) {
        super(cause);
    }
}
