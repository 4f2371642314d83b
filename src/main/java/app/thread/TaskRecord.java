/*
 * Holds one task's name, its worker thread's name and its naming cost in ms. startTime is read
 * from the clock when the record is constructed.
 */
package app.thread;

public class TaskRecord {
    public final String taskName;
    public final String threadName;
    public final long costMs;
    public final long startTime;

    public TaskRecord(String taskName, String threadName, long costMs) {
        this.taskName = taskName;
        this.threadName = threadName;
        this.costMs = costMs;
        startTime = System.currentTimeMillis();
    }
}
