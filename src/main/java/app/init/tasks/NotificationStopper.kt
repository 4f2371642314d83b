/*
 * Runnable, posted with a delay, that stops the notification service through an explicit intent
 * built from the held activity.
 */
package app.init.tasks

import android.app.Activity
import android.content.Intent
import com.zensarel.hlg.ui.setting.notification.service.NotificationService

class NotificationStopper(private val activity: Activity) : Runnable {
    override fun run() {
        val intent = Intent(activity, NotificationService::class.java)
        activity.stopService(intent)
    }
}
