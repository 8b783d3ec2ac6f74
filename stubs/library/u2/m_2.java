package u2;

/**
 * Stand-in for a task's queue entry, run on its executor once the source task completes: a
 * continuation whose task's outcome completes the target, or an on-complete listener.
 */
public final class m_2 {
    private final p_2 executor;
    private final a_2 continuation;
    private final q target;
    private final d_2 listener;

    public m_2(p_2 executor, a_2 continuation, q target) {
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
        this.listener = null;
    }

    public m_2(p_2 executor, d_2 listener) {
        this.executor = executor;
        this.continuation = null;
        this.target = null;
        this.listener = listener;
    }

    void run(q source) {
        executor.execute(() -> {
            if (listener != null) {
                listener.a(source);
                return;
            }
            try {
                if (source.error != null) {
                    throw source.error;
                }
                q next = continuation.a(source.result);
                next.b.a(new m_2(Runnable::run, done -> target.complete(done.result, done.error)));
                next.n();
            } catch (Exception e) {
                target.complete(null, e);
            }
        });
    }
}
