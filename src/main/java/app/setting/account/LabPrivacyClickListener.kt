package app.setting.account

import android.view.View
import app.init.tasks.NotificationChannelInit
import com.zensarel.hlg.ui.setting.LabActivity

/**
 * Passes true to requestNotificationPermission, along with this activity.
 */
class LabPrivacyClickListener(private val activity: LabActivity) : View.OnClickListener {
 override fun onClick(view: View) {
        NotificationChannelInit.requestNotificationPermission(activity, true)
    }
}
