/*
 * Keeps a debug notification visible while the service runs. onStartCommand builds the
 * notification through NotificationHelper, guarded by a process-wide running flag. On Android O
 * and later it attaches the notification with startForeground; on earlier versions it posts it
 * with notify under a fixed tag and id. onDestroy clears the flag and removes the notification in
 * the matching way, so a later start posts it afresh.
 */
package com.zensarel.hlg.ui.setting.notification.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.setting.notification.NotificationHelper
import java.util.HashMap

/**
 * Service for managing debug notifications
 */
class NotificationService : Service() {

    companion object {
        // Service running state
        private var isRunning = false

        // Check if service is running
        fun isRunning(): Boolean = isRunning
    }

    // Current notification
    private var notification: Notification? = null

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Repeated start commands while the flag is set leave the existing notification untouched.
        if (!isRunning) {
            isRunning = true

            // Create notification arguments
            val args = HashMap<String, String>().apply {
                put("channel", "0")
                put("title", "当前为Debug模式")
                put("content", "点击通知立即前往反馈问题")
                put("big_text", "点击通知立即前往反馈问题")
            }

            // Build the notification
            notification = NotificationHelper.buildNotification(this, args, false, true)

            // Show the notification based on Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.setNotification(notification)
                startForeground(100000001, notification)
            } else {
                NotificationHelper.notify(
                    this,
                    "DebugNotification",
                    100000001,
                    notification
                )
            }
        }

        // If the process is killed, the system recreates the service and redelivers the last
        // intent; the flag starts false in the new process, so the notification is rebuilt.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        isRunning = false

        notification?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(100000001.toString().toInt())
            } else {
                NotificationHelper.cancel(
                    "DebugNotification",
                    100000001
                )
            }
            notification = null
        }

        super.onDestroy()
    }
}
