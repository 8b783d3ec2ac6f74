package b4;

/** Stand-in for the Firebase app: only the default app exists. */
public final class g_2 {
    private static final g_2 DEFAULT = new g_2();

    /**
     * Never throws, unlike an uninitialized FirebaseApp.
     */
    public static g_2 b() {
        return DEFAULT;
    }
}
