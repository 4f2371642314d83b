package app.thread;

import i.c.a.b.b_2;
import io.reactivex.Scheduler;

public class ThreadSchedulers {

    public static final Scheduler defaultScheduler = b_2.a();
    /**
     * The API and upload schedulers each get their own executor, separate from the shared
     * computation executor.
     */
    public static final Scheduler apiScheduler = i.c.i.b_2.a(
            TaskExecutor.createExecutor("retrofit-api-thread", 4));
    public static final Scheduler computationScheduler = i.c.i.b_2.a(
            TaskExecutor.getExecutor());
    public static final Scheduler uploadScheduler = i.c.i.b_2.a(
            TaskExecutor.createExecutor("retrofit-upload-thread", 4));
}
