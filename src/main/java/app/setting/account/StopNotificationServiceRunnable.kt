/*
 * Delayed task that builds a new explicit intent for NotificationService and stops the service
 * through the listener's activity.
 */
package app.setting.account

import android.content.Intent
import com.zensarel.hlg.ui.setting.notification.service.NotificationService

class StopNotificationServiceRunnable (private val owner: DebugNotificationSwitchListener) : Runnable {
 override fun run() {
        val serviceIntent = Intent(owner.activity, NotificationService::class.java)
        owner.activity.stopService(serviceIntent)
    }
}
