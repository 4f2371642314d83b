package app.init.tasks

import com.kwai.video.ksuploaderkit.KSUploaderKitLogger
import w.a.b_2

/**
 * Forwards each uploader log level to the matching b_2 tag logger method.
 */
class UploaderLogger : KSUploaderKitLogger {
    override fun d(tag: String, msg: String) {
        b_2.a(tag).a(msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        b_2.a(tag).b(msg)
    }

    override fun i(tag: String, msg: String) {
        b_2.a(tag).d(msg)
    }

    override fun v(tag: String, msg: String) {
        b_2.a(tag).e(msg)
    }

    override fun w(tag: String, msg: String) {
        b_2.a(tag).f(msg)
    }
}
