/*
 * Supplies the push library with the app's setup: context, message class, listeners, API config
 * and record limit. On construction, on Android 8.0 and later, it registers a high-importance
 * notification channel with the default notification sound, lights, vibration and public
 * lockscreen visibility, and keeps it in channel. The listener and API-config getters build a new
 * object on every call rather than reusing one.
 */
package app.push.hlg

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.base.push.HlgPushMsgData
import com.zensarel.hlg.ui.main.MainActivity
import com.velbeno.gifshow.push.PushChannel
import com.velbeno.gifshow.push.api.PushApiConfig
import com.velbeno.gifshow.push.api.PushInitConfig
import com.velbeno.gifshow.push.api.PushProcessListener
import com.velbeno.gifshow.push.api.PushRegisterListener
import com.velbeno.gifshow.push.api.PushServiceLifecycleCallback
import com.velbeno.gifshow.push.model.PushMessageData

class HlgPushInitConfig(val application: Application) : PushInitConfig {
    /**
     * Stays null below Android 8.0, where notification channels do not exist; it is set only in
     * init.
     */
    var channel: NotificationChannel? = null

    init {
        val notifyMgr = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName = application.getString(R.string.notification_desc)
        val channelDesc = application.getString(R.string.notification_desc)
        // Name, description and id all come from the same string resource, so changing that string
        // also changes the channel id, and the system then treats it as a separate channel.
        val channelId = application.getString(R.string.notification_desc)

        // First check if the current Android version is 8.0 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // New in Android 8.0, the notification channel needs to be created first before creating a notification
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                description = channelDesc
                setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
                enableLights(true)
                enableVibration(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            // Re-creating a channel whose id already exists leaves its sound, lights and vibration
            // as they were first set.
            notifyMgr.createNotificationChannel(notificationChannel)
            channel = notificationChannel
        }
    }

    /**
     * Ignores the channel argument and returns the same application context for every push
     * channel.
     */
    override fun getPushInitContext(channel: PushChannel?): Context {
        return MainAppLike.appContext
    }

    override fun getPushMsgDataClass(): Class<out PushMessageData> {
        return HlgPushMsgData::class.java
    }

    override fun getPushProcessListener(): PushProcessListener<*> {
        return HlgPushProcessListener(application)
    }

    override fun getPushRegisterListener(): PushRegisterListener {
        return PushRegisterLogger()
    }

    /**
     * Only MainActivity counts as the home activity.
     */
    override fun isHomeActivity(activity: Activity?): Boolean {
        return activity is MainActivity
    }

    /**
     * Fixed limit of 15 for the library's push message record size.
     */
    override fun getMaxPushMessageRecordSize(): Int {
        return 15
    }

    override fun getPushApiConfig(): PushApiConfig {
        return HlgPushApiConfig()
    }

    /**
     * No lifecycle callback is given for the push service.
     */
    override fun getPushServiceLifecycleCallback(): PushServiceLifecycleCallback? {
        return null
    }
}
