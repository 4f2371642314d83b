/*
 * Runnable that records a "Handler" error entry in DebugLogger2, shared through a single lazily
 * created instance.
 */
package app.inflate

import app.debug.DebugLogger2

class HandlerLogTask: Runnable {
    override fun run() {
        DebugLogger2.instance.recordError("Handler")
    }

    companion object {
        val instance: HandlerLogTask by lazy {
            HandlerLogTask()
        }
    }
}
