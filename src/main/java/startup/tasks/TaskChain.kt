package startup.tasks

import android.content.Context

/**
 * Task container
 */
class TaskChain<T : Context>(private val context: T) {
    companion object {

        /**
         * Create a new task container
         */
        fun <T : Context> create(context: T): TaskChain<T> {
            return TaskChain(context)
        }
    }

    /**
     * Tasks run in insertion order; a task added twice runs twice.
     */
    private val tasks = ArrayList<ContextTask<T>>()

    /**
     * Add task
     */
    fun addTask(gundamTask: ContextTask<T>): TaskChain<T> {
        tasks.add(gundamTask)
        return this
    }

    /**
     * Run all tasks
     */
    fun runAll() {
        // A task that throws stops the rest; runAll may be called more than once.
        tasks.forEach { task -> task.execute(context) }
    }
}
