package app.init.tasks

import app.service.bridge.model.Logger2 as LogListener
import w.a.b_2

/**
 * Forwards log SDK errors and events to b_2 as they come.
 */
class LogReporter : LogListener {
    override fun logThrowable(throwable: Throwable?) {
        b_2.a(throwable)
    }

    override fun logEvent(event: String?, extraInfo: String?) {
        b_2.a(event, extraInfo)
    }
}
