/*
 * On click, marks a permission request as pending on the proxy activity, then runs the
 * notification check on it.
 */
package app.publish.callbacks

import android.view.View
import app.init.tasks.NotificationChannelInit
import com.zensarel.hlg.ui.publish.PublishProxyActivity

class OpenEditorClickListener(private val activity: PublishProxyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.isPermissionPending=true
        NotificationChannelInit.helper.checkNotification(activity)
    }
}
