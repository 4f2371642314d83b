/*
 * Holds startup work that can wait. In the main process, unless deferDisabled is set, the
 * deferOrRun methods append tasks to mainTasks or backgroundTasks; otherwise main tasks run inline
 * and background tasks go to TaskExecutor. Separately, getReadyFlowable completes once readyLatch
 * reaches zero, and runAfterReadyDelayed submits a task a fixed delay after that.
 */
package app.init;

import com.velbeno.utility.SystemUtil;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import common.utility.app.context.AppContextHolder;
import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;

/**
 * 可延迟的任务：在主进程中且未关闭延迟时先加入队列，否则直接执行
 */
public final class InitTaskQueue {

    public static final List<Runnable> mainTasks = new ArrayList<>();
    public static final List<Runnable> backgroundTasks = new ArrayList<>();

    public static void deferOrRunMain(@NonNull Runnable runnable) {
        if (shouldDefer()) {
            // The lists are plain ArrayLists, so every access locks on the list itself.
            synchronized (mainTasks) {
                mainTasks.add(runnable);
            }
        } else {
            // When not deferring, the task runs on the caller's thread.
            runnable.run();
        }
    }

    public static void deferOrRunBackground(@NonNull Runnable runnable) {
        if (shouldDefer()) {
            synchronized (backgroundTasks) {
                backgroundTasks.add(runnable);
            }
        } else {
            TaskExecutor.submit(runnable);
        }
    }

    public static boolean deferDisabled;

    public static boolean shouldDefer() {
        return !deferDisabled &&
                SystemUtil.isInMainProcess(AppContextHolder.get().getAppContext());
    }

    public static Observable<?> readyFlowable = null;
    public static CountDownLatch readyLatch = new CountDownLatch(1);

    /**
     * 在 readyLatch 计数归零后完成，只创建一次
     */
    public static Observable<?> getReadyFlowable() {
        Observable<?> flowable = readyFlowable;
        if (flowable != null) {
            return flowable;
        }

        // The result of the FutureTask is always true; an interrupted wait is printed and still
        // completes the task.
        FutureTask<Boolean> future = new FutureTask<>(() -> {
            try {
                readyLatch.await();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }, true);
        readyFlowable = Observable.fromFuture(future)
                .doOnSubscribe(subscription -> future.run())
                .subscribeOn(ThreadSchedulers.computationScheduler);
        return readyFlowable;
    }

    /**
     * 就绪后再延迟 4s（或 10s）提交任务
     */
    public static void runAfterReadyDelayed(@NonNull Runnable runnable, boolean delay10s) {
        FutureTask<Boolean> future = new FutureTask<>(runnable, true);
        // delay shifts the completion of the empty source, so it completes 4000 ms after it
        // starts, or 10000 ms with delay10s. concat starts it only after the ready observable
        // completes.
        Observable<?> delay = Observable.empty()
                .delay(delay10s ? 10_000 : 4_000, TimeUnit.MILLISECONDS);

        Observable.concat(getReadyFlowable(), delay)
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .doOnComplete(() -> TaskExecutor.submit(future))
                .subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER);
    }
}
