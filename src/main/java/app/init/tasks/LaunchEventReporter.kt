/*
 * Reports a LAUNCH event with the entry type, then a PUSH_ON_OFF event with whether notifications
 * are enabled, and logs both values.
 */
package app.init.tasks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import app.analytics.EventReporter
import app.common.PushManager
import app.service.bridge.model.LaunchListener
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity
import timber.log.Timber

class LaunchEventReporter(private val application: Application) : LaunchListener {

    override fun onAddLaunchEvent(
        isNewLogSession: Boolean,
        activity: Activity?,
        bundle: Bundle?
    ) {
        val params = Bundle()
        // Priority order: a pending push ID wins, then a scheme start, otherwise "default". The
        // activity, bundle and session flag do not affect the result.
        if (PushManager.pushId != null) {
            params.putString("enter_type", "push")
            params.putString("push_id", PushManager.pushId)
        } else if (SchemeFilterActivity.isStarted) {
            params.putString("enter_type", "schema")
        } else {
            params.putString("enter_type", "default")
        }
        EventReporter.reportSdkEvent("LAUNCH", "2066428", params)
        // Checked on every launch event, so a change in notification permission shows up on the
        // next report.
        val isOpen = NotificationManagerCompat.from(this.application).areNotificationsEnabled()
        val paramsPush = Bundle().apply {
            this.putBoolean("is_open_push", isOpen)
        }
        EventReporter.reportSdkEvent("PUSH_ON_OFF", "2070629", paramsPush)
        Timber.d("hlg_launch, push enable $isOpen ${PushManager.pushId} ${SchemeFilterActivity.isStarted}")
    }

}
