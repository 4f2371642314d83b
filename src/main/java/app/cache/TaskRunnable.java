package app.cache;

import android.os.Process;

public class TaskRunnable implements Runnable {
    public final LaunchTask task;

    public TaskRunnable(LaunchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // This sets the priority of the pool thread running the task and never restores it, so the
        // priority carries over to later work on that thread.
        Process.setThreadPriority(this.task.mThreadPriority);
        long startTime = System.currentTimeMillis();
        this.task.switchState(1); // Switch state to running
        // If run() throws, the state stays 1 and the timing, notification and recycle steps below
        // are skipped.
        this.task.run();         // Run the task
        this.task.switchState(2); // Switch state to finished

        // The measured duration is wall-clock time and includes both state switches.
        long endTime = System.currentTimeMillis();
        this.task.recordTime(endTime - startTime); // Record the task execution time
        this.task.notifyFinished();                // Notify task completion
        this.task.recycle();                      // Clean up the task
    }
}
