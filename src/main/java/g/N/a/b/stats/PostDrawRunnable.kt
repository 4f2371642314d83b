package g.N.a.b.stats

import android.app.Activity
import android.os.Handler

// Posts once more so the end time is taken after the first draw.
class PostDrawRunnable(val activity: Activity) : Runnable {
    override fun run() {
        // Handler() uses the current thread's looper, which is the main one here.
        val mainHandler = Handler()
        mainHandler.post(DrawCompleteRunnable(this))
    }
}
