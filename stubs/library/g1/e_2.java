package g1;

/** Stand-in for the retry policy: each try's timeout, and how many more tries follow a timeout. */
public final class e_2 {
    public final int timeoutMs;
    public final int retries;

    public e_2(int timeoutMs, int retries) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
    }
}
