package ads.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * An Executor which supports {@link Callable}s.
 */
public interface TaskExecutorService extends ExecutorService {
	/**
	 * Both submit methods return a TaskFuture rather than a plain Future.
	 */
	TaskFuture submitCallable(Callable task);
	TaskFuture submitRunnable(Runnable task);
}
