/*
 * Creates the loaders' thread pool. Idle threads beyond the core live 60 seconds, and
 * PriorityThreadFactory is given one below normal priority.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LoaderFactory {

    public static Executor newExecutor(int corePoolSize, int maxPoolSize) {
        // With an unbounded LinkedBlockingQueue the pool never grows past corePoolSize. Math.max
        // keeps the maximum from falling below the core size.
        return new ThreadPoolExecutor(corePoolSize, Math.max(corePoolSize, maxPoolSize), 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory(Thread.NORM_PRIORITY - 1));
    }
}
