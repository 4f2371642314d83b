/*
 * Finishes the given proxy activity each time it is run.
 */
package app.publish.callbacks

import com.zensarel.hlg.ui.publish.PublishProxyActivity

class FinishActivityRunnable(private val activity:PublishProxyActivity) : Runnable{
    override fun run() {
        activity.finish()
    }
}
