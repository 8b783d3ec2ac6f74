package u2;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in for the task: completes once, with a result or an error, then runs its queued entries. */
public class q<T> {
    public final Entries b = new Entries();
    volatile boolean complete;
    T result;
    Exception error;

    public boolean h() {
        return complete && error == null;
    }

    /**
     * A repeat call overwrites; a Play services Task throws.
     */
    public void complete(T value, Exception exception) {
        synchronized (this) {
            result = value;
            error = exception;
            complete = true;
        }
        n();
    }

    public void n() {
        m_2 entry;
        while (complete && (entry = b.poll()) != null) {
            entry.run(this);
        }
    }

    public static final class Entries extends ConcurrentLinkedQueue<m_2> {
        public void a(m_2 entry) {
            add(entry);
        }
    }
}
