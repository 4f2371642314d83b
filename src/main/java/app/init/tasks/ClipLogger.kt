package app.init.tasks

import com.kwai.video.clipkit.KSClipLogger
import w.a.b_2

class ClipLogger : KSClipLogger {
    /**
     * Nullable tag and message are passed straight through to b_2.
     */
    override fun d(tag: String?, msg: String?) {
        b_2.a(tag).a(msg)
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        // Errors forward the throwable together with the message.
        b_2.a(tag).a(tr,msg)
    }

    override fun i(tag: String?, msg: String?) {
        b_2.a(tag).d(msg)
    }

    override fun v(tag: String?, msg: String?) {
        b_2.a(tag).e(msg)

    }

    override fun w(tag: String?, msg: String?) {
        b_2.a(tag).f(msg)
    }
}
