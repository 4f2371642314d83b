package plugin.load

import io.reactivex.functions.Consumer as g_2

object PrintStackTraceConsumer: g_2<Throwable> {
    override fun accept(e: Throwable) {
        // Only prints the stack trace. The error is not rethrown or recorded.
        e.printStackTrace()
    }
}
