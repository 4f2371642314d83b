/*
 * Routes uploader log calls to Timber under the caller's tag. Info goes to debug and verbose goes
 * to error; the error overload logs only the message and leaves out the throwable.
 */
package app.init.tasks

import com.kwai.video.ksuploaderkit.KSUploaderKitLogger
import timber.log.Timber

/**
 * Forwards each uploader log level to the matching Timber tag logger method.
 */
class UploaderLogger : KSUploaderKitLogger {
    override fun d(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        Timber.tag(tag).e(msg)
    }

    override fun i(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }

    override fun v(tag: String, msg: String) {
        Timber.tag(tag).e(msg)
    }

    override fun w(tag: String, msg: String) {
        Timber.tag(tag).w(msg)
    }
}
