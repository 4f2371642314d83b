/*
 * Adapts KSClipLogger to Timber under the caller's tag: debug and info go to Timber debug, verbose
 * goes to error, warn goes to warn, and error passes the throwable along.
 */
package app.init.tasks

import com.kwai.video.clipkit.KSClipLogger
import timber.log.Timber

class ClipLogger : KSClipLogger {
    /**
     * Nullable tag and message are passed straight through to Timber.
     */
    override fun d(tag: String?, msg: String?) {
        Timber.tag(tag).d(msg)
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        // Timber takes the throwable first and the message second.
        Timber.tag(tag).e(tr,msg)
    }

    override fun i(tag: String?, msg: String?) {
        Timber.tag(tag).d(msg)
    }

    override fun v(tag: String?, msg: String?) {
        Timber.tag(tag).e(msg)

    }

    override fun w(tag: String?, msg: String?) {
        Timber.tag(tag).w(msg)
    }
}
