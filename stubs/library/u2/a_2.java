package u2;

/** Stand-in for the success continuation: turns a task's result into the next task. */
public interface a_2<T, R> {
    q<R> a(T result) throws Exception;
}
