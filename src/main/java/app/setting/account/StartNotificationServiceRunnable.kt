/*
 * Delayed task that starts NotificationService with the given intent. From Android O (API 26) on
 * it starts it as a foreground service, on older versions as a plain service. Any exception thrown
 * while starting is caught and dropped.
 */
package app.setting.account

import android.content.Intent
import android.os.Build

class StartNotificationServiceRunnable(private val owner: DebugNotificationSwitchListener, private val serviceIntent: Intent) : Runnable {
  override fun run() {
      try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              owner.activity.startForegroundService(serviceIntent)
          } else {
              owner.activity.startService(serviceIntent)
          }
      } catch (e: Exception) {

      }
  }
}
