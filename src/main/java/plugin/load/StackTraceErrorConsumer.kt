package plugin.load

import io.reactivex.functions.Consumer as g_2

object StackTraceErrorConsumer : g_2<Throwable> {
    override fun accept(e: Throwable) {
        // Only prints the stack trace.
        e.printStackTrace()
    }
}
