package app.task;

public final class TaskHooks {
    /**
     * Called from listeners' onStart and does nothing, so start events have no effect.
     */
    public static void notifyStart(Task.TaskListener taskListener) {
        // no-op hook for start notifications
    }
}
