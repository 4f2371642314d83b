/*
 * Posts the shared HandlerLogTask to a Handler on the calling thread.
 */
package app.inflate

import android.os.Handler

class HandlerPoster: Runnable {
    override fun run() {
        // Handler() binds to the current thread's Looper, so run needs a thread that has one.
        Handler().post(HandlerLogTask.instance)
    }

    companion object {
        val instance: HandlerPoster by lazy {
            HandlerPoster()
        }
    }
}
