/*
 * Extends ThreadPoolExecutor to report slow tasks while TaskExecutor.profilingEnabled is set.
 * beforeExecute names the task by reflectively walking the callback objects reachable from the
 * Runnable. It stores a TaskRecord with that name, the worker's thread name and the naming cost in
 * a per-thread slot. afterExecute, on the same worker, reads the record back, measures the time
 * elapsed since the record was made and passes slow cases to TaskExecutor.getReporter().
 */
package app.thread;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Profiling ThreadPool
 */
public class ProfilingThreadPool extends ThreadPoolExecutor {

    /**
     * Holds one record per worker thread, meaningful only between beforeExecute and afterExecute
     * of the same task.
     */
    public ThreadLocal<TaskRecord> taskRecord = new ThreadLocal<>();
    /**
     * When true, tasks are reported from 500 ms instead of 5000 ms.
     */
    public boolean lowThreshold = false;

    public ProfilingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public ProfilingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    public void setLowThreshold(boolean lowThreshold) {
        this.lowThreshold = lowThreshold;
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (!TaskExecutor.profilingEnabled) {
            return;
        }
        TaskRecord record = taskRecord.get();
        if (record == null) {
            return;
        }
        // startTime is set when the record is built, after naming, so the naming cost is not part
        // of totalCost.
        long totalCost = System.currentTimeMillis() - record.startTime;
        // Reports a task that ran at least 500 ms (low threshold) or 5000 ms (default), or whose
        // naming alone took 200 ms or more. For example, a 600 ms run is reported only when
        // lowThreshold is set.
        if ((lowThreshold && totalCost >= 500) || (!lowThreshold && totalCost >= 5 * 1000) || record.costMs >= 200) {
            TaskExecutor.getReporter().reportSlowTask(
                    record.taskName,
                    record.threadName,
                    (int) record.costMs,
                    (int) totalCost);
        }
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        // Clearing first stops a previous task's record from being reported if profiling was
        // switched on between beforeExecute and afterExecute.
        taskRecord.remove();
        if (TaskExecutor.profilingEnabled) {
            long startTime = System.currentTimeMillis();
            String taskName = describeRetainedObjects(r);
            long endTime = System.currentTimeMillis();
            taskRecord.set(new TaskRecord(
                    taskName,
                    t.getName(),
                    endTime - startTime
            ));
        }
        super.beforeExecute(t, r);
    }

    public static String describeRetainedObjects(Object object) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> sortedChain = new ArrayList<>();
        Set<Integer> reached = new HashSet<>();
        Queue<Object> objectQueue = new LinkedBlockingQueue<>();
        objectQueue.offer(object);

        while (!objectQueue.isEmpty()) {
            Object head = objectQueue.poll();
            // Visited objects are keyed by hashCode, so distinct objects with equal hash codes
            // count as one and only the first is expanded.
            reached.add(head.hashCode());
            String className = head.getClass().getName();
            // Classes from java.util and io.reactivex are walked through but left out of the name.
            if (!className.startsWith("java.util")
                    && !className.startsWith("io.reactivex")) {
                sortedChain.add(className);
            }
            List<Field> callbackFields = collectCallbackFields(head.getClass(), head);
            for (Field callbackField : callbackFields) {
                // Static fields are skipped, so the walk follows only state held by each instance.
                if (Modifier.isStatic(callbackField.getModifiers())) {
                    continue;
                }
                callbackField.setAccessible(true);
                try {
                    Object callbackFieldValue = callbackField.get(head);
                    if (callbackFieldValue != null
                            && !reached.contains(callbackFieldValue.hashCode())) {
                        reached.add(callbackFieldValue.hashCode());
                        objectQueue.offer(callbackFieldValue);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        if (sortedChain.isEmpty()) {
            return "Unknown";
        }
        // Names are appended in reverse of discovery order, so objects found farther from the task
        // come first. Appending stops once the text reaches 100 characters, so the last name added
        // can run past that.
        for (int i = sortedChain.size() - 1; i >= 0; i--) {
            String obj = sortedChain.get(i);
            stringBuilder.append(obj).append(' ');
            if (stringBuilder.length() >= 100) {
                break;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns each field, from the class or any superclass, whose current value on object is a
     * Runnable, Callable, Observer, Observable, Consumer or Action. Null values never match, and
     * an unreadable field is printed and skipped.
     */
    public static List<Field> collectCallbackFields(Class<?> targetClass, Object object) {
        List<Field> callbackFields = new ArrayList<>();
        while (targetClass != null) {
            Field[] declaredFields = targetClass.getDeclaredFields();
            for (Field field : declaredFields) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value instanceof Runnable
                            || value instanceof Callable
                            || value instanceof Observer
                            || value instanceof Observable
                            || value instanceof Consumer
                            || value instanceof Action) {
                        callbackFields.add(field);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            targetClass = targetClass.getSuperclass();
        }
        return callbackFields;
    }
}
