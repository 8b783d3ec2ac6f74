package u2;

import java.util.concurrent.Executor;

/** Stand-in for the task executor type. */
public interface p_2 extends Executor {
}
