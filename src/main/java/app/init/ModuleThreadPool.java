/*
 * A ProfilingThreadPool that, after each task and after the superclass hook runs, passes the task
 * and any throwable to Utils.throwRuntimeExceptionInThreadPool.
 */
package app.init;

import com.velbeno.utility.Utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.thread.ProfilingThreadPool;

public final class ModuleThreadPool extends ProfilingThreadPool {

    public ModuleThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        // For tasks added with submit(), r is the wrapping FutureTask and t is null, because
        // FutureTask captures the exception itself.
        Utils.throwRuntimeExceptionInThreadPool(r, t);
    }
}
