/*
 * Builds and posts local notifications from a string map (title, content, optional big_text) and
 * cancels them later. buildNotification caches the last Notification it built and returns that
 * cached one unchanged when the context or map is null. notify posts through
 * NotificationManagerCompat and stores the NotificationManager that cancel depends on, so cancel
 * has an effect only after notify has run once. Tap and dismiss both broadcast to
 * NotificationActionReceiver with the full map as extras.
 */
package app.setting.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.setting.notification.receiver.NotificationActionReceiver
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Random

object NotificationHelper {
    private var notification: Notification? = null
    private var notificationManager: NotificationManager? = null

    /**
     * Replaces the cached notification that buildNotification returns when given null input.
     */
    fun setNotification(b: Notification?): Notification? {
        notification = b
        return b
    }

    fun buildNotification(
        applicationContext: Context?,
        noticeValues: Map<String, String>?,
        autoCancel: Boolean,
        sticky: Boolean
    ): Notification? {
        if (applicationContext == null || noticeValues == null) {
            return notification
        }
        var channelId = MapBundleUtils.getStringOrDefault(noticeValues, "channel", "0")
        val title = MapBundleUtils.getString(noticeValues, "title")
        val content = MapBundleUtils.getString(noticeValues, "content")

        // Prepare a notification with the default notification sound
        val b = NotificationCompat.Builder(applicationContext, "other")
            .setSmallIcon(R.drawable.notification_icon_large)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(0)
            .setAutoCancel(autoCancel)
            .setOngoing(sticky)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        val bigText = MapBundleUtils.getString(noticeValues, "big_text")
        // A BigTextStyle is added only when big_text is non-empty; otherwise only the content text
        // is shown.
        if (!TextUtils.isEmpty(bigText)) {
            val style =  NotificationCompat.BigTextStyle().bigText(bigText)
            b.setStyle(style)
        }

        // Fire pending intent actions
        val intentTap = Intent(applicationContext, NotificationActionReceiver::class.java)
        intentTap.action = "android.intent.action.noticeClick"
        intentTap.putExtras(MapBundleUtils.toBundle(noticeValues))
        // Request codes come from 0 to 999. Two pending intents with the same code and action
        // resolve to one, and FLAG_UPDATE_CURRENT overwrites its extras with the newer map.
        b.setContentIntent(PendingIntent.getBroadcast(applicationContext, Random().nextInt(1000), intentTap, PendingIntent.FLAG_UPDATE_CURRENT))
        val intentDismiss = Intent(applicationContext, NotificationActionReceiver::class.java)
        intentDismiss.action = "android.intent.action.noticeDismiss"
        intentDismiss.putExtras(MapBundleUtils.toBundle(noticeValues))
        b.setDeleteIntent(PendingIntent.getBroadcast(applicationContext, Random().nextInt(1000), intentDismiss, PendingIntent.FLAG_UPDATE_CURRENT))
        notification = b.build()
        when(channelId) {
            "0" -> {
            }

            "1" -> {
            }

            "2" -> {
            }

            "3" -> {
            }

            "4" -> {
            }

            else -> {
            }
        }
        return notification
    }

    fun notify(applicationContext: Context?, channelNames: String?, id: Int, b: Notification?) {
        // The posted notification also becomes the cached one.
        notification = b
        // Both the context and b must be non-null; the !! operators throw otherwise.
        val notificationManagerCompat = NotificationManagerCompat.from(applicationContext!!)
        notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManagerCompat.notify(channelNames, id, b!!)
    }

    fun cancel(channelNames: String?, id: Int) {
        // Any exception is swallowed, including the NullPointerException raised when notify has
        // never set notificationManager, so cancel then does nothing.
        try {
            if (id.toString().isEmpty()) {
                notificationManager!!.cancelAll()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel names act as the tag on every version.
                notificationManager!!.cancel(channelNames, id)
            } else {
                notificationManager!!.cancel(channelNames, id)
            }
        } catch (_: Exception) {
        }
    }
}
