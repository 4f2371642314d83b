package app.init.tasks

import app.service.bridge.model.Logger2 as LogListener
import timber.log.Timber

/**
 * Forwards log SDK errors and events to Timber as they come.
 */
class LogReporter : LogListener {
    override fun logThrowable(throwable: Throwable?) {
        Timber.d(throwable)
    }

    override fun logEvent(event: String?, extraInfo: String?) {
        Timber.d(event, extraInfo)
    }
}
