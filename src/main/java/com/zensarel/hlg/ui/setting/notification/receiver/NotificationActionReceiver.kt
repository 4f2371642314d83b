/*
 * Reacts to two custom broadcast actions from the debug notification. On a click with extras
 * present, it opens the feedback screen for the stored account id, or the name-editing screen when
 * no id is stored. On a dismissal with extras present, and only when the lab notification setting
 * is on, it schedules a RestartServiceTask. That task stops and then restarts NotificationService
 * after a short delay, so the service posts its notification again.
 */
package com.zensarel.hlg.ui.setting.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import app.common.GlobalStore as KvStore
import app.setting.lab.LabNotificationConfig
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity
import com.zensarel.hlg.ui.setting.notification.service.NotificationService

/**
 * Broadcast receiver for handling notification actions
 */
class NotificationActionReceiver : BroadcastReceiver() {

    private val dismissDelayMs: Long = 500

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // Handle notification click
        if (intent.action != null && intent.action == "android.intent.action.noticeClick") {
            val extras: Bundle? = intent.extras
            if (extras != null) {
                // An id that is unset or stored empty sends the user to EditNameActivity instead
                // of the feedback screen.
                val accountId = KvStore.store.getString("AccountId", "").toString()
                if (accountId.isEmpty()) {
                    EditNameActivity.navigate(false)
                }else{
                    FeedBackActivity.navigateTo(accountId)
                }

            }
        }

        // Handle notification dismissal
        if (intent.action != null && intent.action == "android.intent.action.noticeDismiss") {
            val extras: Bundle? = intent.extras
            if (extras != null) {
                // Restart service to recreate notification if needed
                if (LabNotificationConfig.isLabNotificationEnabled()) {
                    val serviceIntent =
                        Intent(context, NotificationService::class.java)

                    // Handler() binds to the looper of the thread running onReceive, and the task
                    // runs 500 ms later, after onReceive has returned.
                    Handler().postDelayed(
                        RestartServiceTask(context, serviceIntent),
                        dismissDelayMs
                    )
                }
            }
        }


    }

    private class RestartServiceTask(
        private val context: Context,
        private val intent: Intent
    ) : Runnable {
        /**
         * Stopping before starting lets NotificationService run onDestroy, which clears its
         * running flag, so the new start passes the guard in onStartCommand and posts the
         * notification again.
         */
        override fun run() {
            context.stopService(intent)
            // From Android O a start from the background must use startForegroundService, and the
            // service then calls startForeground itself in onStartCommand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
