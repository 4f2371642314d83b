/*
 * Restarts a service by stopping and then starting it; on Android O and later it uses
 * startForegroundService, so the service must call startForeground soon.
 */
package app.setting.lab.service

import android.content.Context
import android.content.Intent
import android.os.Build

class RestartServiceTask(private val context: Context, private val intent: Intent): Runnable {
    override fun run() {
        context.stopService(intent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
