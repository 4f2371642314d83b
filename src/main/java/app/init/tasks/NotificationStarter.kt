package app.init.tasks

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.MessageQueue
import com.zensarel.hlg.ui.setting.notification.service.NotificationService

/**
 * Idle handler that starts the notification service once, as a foreground service on Android O and
 * later.
 */
class NotificationStarter(private val activity: Activity) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val intent = Intent(activity, NotificationService::class.java)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(intent)
            } else {
                activity.startService(intent)
            }
        } catch (e: Exception) {
        }
        // Returning false removes the handler after this run, and a failed start is swallowed
        // above.
        return false
    }
}
