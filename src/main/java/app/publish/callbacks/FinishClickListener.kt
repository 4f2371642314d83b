/*
 * Closes the publish proxy activity on any click, whichever view was clicked.
 */
package app.publish.callbacks

import android.view.View
import com.zensarel.hlg.ui.publish.PublishProxyActivity

class FinishClickListener(private val activity: PublishProxyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
