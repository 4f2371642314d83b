package startup.tasks

import android.content.Context

/**
 * Task with specified [Context] instance
 */
interface ContextTask<T : Context> {

    /**
     * Execute task
     */
    fun execute(context: T)
}
