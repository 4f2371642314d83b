package app.thread;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class ThreadSchedulers {

    public static final Scheduler defaultScheduler = AndroidSchedulers.mainThread();
    /**
     * The API and upload schedulers each get their own executor, separate from the shared
     * computation executor.
     */
    public static final Scheduler apiScheduler = Schedulers.from(
            TaskExecutor.createExecutor("retrofit-api-thread", 4));
    public static final Scheduler computationScheduler = Schedulers.from(
            TaskExecutor.getExecutor());
    public static final Scheduler uploadScheduler = Schedulers.from(
            TaskExecutor.createExecutor("retrofit-upload-thread", 4));
    /** The main thread and the shared background pool under the names some callers give them. */
    public static final Scheduler MAIN = defaultScheduler;
    public static final Scheduler ASYNC = computationScheduler;
    public static final Scheduler DEFAULT_SCHEDULER = defaultScheduler;
    public static final Scheduler COMPUTATION_SCHEDULER = computationScheduler;
    /** Blocking work (waiting on an encode, file copies) off the main thread. */
    public static final Scheduler backgroundScheduler = Schedulers.io();
}
