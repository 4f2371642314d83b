/*
 * Runnable that finishes the held proxy activity when it runs.
 */
package app.publish.callbacks

import com.zensarel.hlg.ui.publish.PublishProxyActivity

class FinishProxyRunnable(private val activity:PublishProxyActivity) :
    Runnable {
    override fun run() {
        activity.finish()
    }
}
