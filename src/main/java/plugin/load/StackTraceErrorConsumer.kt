/*
 * Error handler for the install chain that prints the stack trace.
 */
package plugin.load

import io.reactivex.functions.Consumer

object StackTraceErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
