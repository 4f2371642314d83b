/*
 * Error handler for loadPlugin that prints the throwable's stack trace.
 */
package plugin.load

import io.reactivex.functions.Consumer

object PrintStackTraceConsumer: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
