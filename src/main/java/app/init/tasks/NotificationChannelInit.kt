/*
 * Creates the app's notification channels at startup and provides helpers that ask the user to
 * turn notifications on. Channel creation is guarded to API 26, where NotificationChannel exists.
 * The companion's maybeShowPrompt reads a prompt count and a last prompt time, then calls
 * requestNotificationPermission, which shows a dialog only when notifications are off, and it
 * records the prompt only if the dialog appeared. The dialog's confirm button starts a chain of
 * settings screens: the app's notification settings, then app details, then the system settings
 * home, and each is tried only when the one before throws.
 */
package app.init.tasks

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.apm.util.report
import app.common.GlobalStore
import app.common.ServerConfig.AppInfo
import app.setting.notification.MapBundleUtils
import com.zensarel.hlg.base.R
import com.zensarel.hlg.ui.components.dialog.HlgHorizontalButtonDialog
import startup.tasks.ContextTask
import timber.log.Timber

class NotificationChannelInit : ContextTask<Application> {
    override fun execute(context: Application) {
        createChannelsIfOreo(context)
    }

    fun createChannelsIfOreo(application: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels(application)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannels(application: Application) {
        // Outside the test channel this list stays empty and the loop below creates no channel; on
        // the test channel it holds one entry with the id "other".
        val channelConf = ArrayList<HashMap<String, String>>()
        if (AppInfo.isTestChannel(application)) {
            channelConf.add(HashMap<String, String>().apply {
                put("name", "其他")
                put("description", "其他消息通知")
                put("channel", "other")
            })
        }
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not fail, so this can run on every
        // start.
        for (item in channelConf) {
            val name = MapBundleUtils.getString(item, "name")
            val description = MapBundleUtils.getString(item, "description")
            val channelId = MapBundleUtils.getString(item, "channel")
            val notificationChannel = NotificationChannel(
                channelId,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = description
            // Sound, lights and vibration are all turned off even though the importance is high,
            // and notifications show their full content on the lock screen.
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    companion object NotificationPermissionHelper {

        /**
         * 尝试显示开启通知的引导弹窗，最多 3 次，两次之间至少间隔一周
         */
        fun maybeShowPrompt(activity: Activity) {
            // Missing keys read as 0, so a first call sees no prompts and a last time of 0, which
            // lies far more than a week before the current time.
            val checkCount =
                GlobalStore.kV.getInt("CHECK_NOTIFICATION_COUNT", 0)
            val lastCheckTime =
                GlobalStore.kV.getLong("CHECK_NOTIFICATION_LAST_TIME", 0)
            Timber.tag("NotificationTask").d("$checkCount $lastCheckTime")

            // Counts 0, 1 and 2 pass; from 3 on, this method returns without prompting.
            if (checkCount >= 3) return

            // Equals 604,800,000 ms.
            val oneWeekMs = 7 * 24 * 60 * 60 * 1000L
            val currentTime = System.currentTimeMillis()
            // Example: if the last prompt was on day 0, a call on day 6 returns here and a call on
            // day 8 prompts again. A clock set back before the stored time gives a negative gap
            // and also returns.
            if (currentTime - lastCheckTime < oneWeekMs) return

            val prompted = requestNotificationPermission(activity)
            // When notifications are already on, neither value changes, so the next call checks
            // again without waiting a week.
            if (prompted) {
                GlobalStore.kV.putInt(
                    "CHECK_NOTIFICATION_COUNT",
                    checkCount + 1
                )
                GlobalStore.kV.putLong(
                    "CHECK_NOTIFICATION_LAST_TIME",
                    System.currentTimeMillis()
                )
            }
        }

        /**
         * Builds the dialog from string, color and drawable resources and shows it on the given
         * activity. Only the confirm listener is set, and it opens the app's notification
         * settings.
         */
        fun showPermissionDialog(activity: Activity) {
            val permission = activity.getString(R.string.permission_notification)
            val title = activity.getString(R.string.permission_request_title, permission)
            val dialogIcon = R.drawable.ic_settings_recommend
            val titleColor =
                ContextCompat.getColor(activity, R.color.primaryText)
            val subTitle = activity.getString(R.string.permission_notification_hint)
            val subTitleColor =
                ContextCompat.getColor(activity, R.color.thirdText)
            val cancelBackgroundColor = ContextCompat.getColor(
                activity,
                R.color.white
            )
            val confirmText = activity.getString(R.string.permission_go_setting)
            val confirmTextColor =
                ContextCompat.getColor(activity, R.color.red)
            val backgroundColor = ContextCompat.getColor(activity, R.color.white)
            val cancelTextColor = ContextCompat.getColor(activity, R.color.thirdText)

            val dialog = HlgHorizontalButtonDialog(
                context = activity,
                title = title,
                subTitle = subTitle,
                confirmButtonText = confirmText,
                cancelBackgroundColor = cancelBackgroundColor,
                confirmTextColor = confirmTextColor,
                confirmBackgroundColor = backgroundColor,
                cancelTextColor = cancelTextColor,
                confirmListener = {
                    openAppNotificationSettings(activity)

                },
                icon = dialogIcon,
                titleColor = titleColor,
                subTitleColor = subTitleColor,
            )
            dialog.show()
        }

        /**
         * 没有开启时弹出对话框提示用户开启通知，返回是否弹出了对话框
         * 跳转通知设置页由用户在对话框中操作
         * showEnabledToast = 已开启时是否 Toast 提示
         */
        fun requestNotificationPermission(
            activity: Activity,
            showEnabledToast: Boolean = false
        ): Boolean {
            // 检查通知权限是否已开启
            val notificationManagerCompat = NotificationManagerCompat.from(activity)
            val areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
            // The toast case and the silent case both return false, so maybeShowPrompt counts only
            // the calls that showed the dialog.
            return if (!areNotificationsEnabled) {
                showPermissionDialog(activity)
                true
            } else {
                if (showEnabledToast) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.lab_notification_open),
                        Toast.LENGTH_SHORT
                    ).apply { show() }
                }
                false
            }
        }

        // System Settings Utilities

        /**
         * 打开系统设置主页
         */
        fun openSystemSettings(context: Context) {
            // Last step of the fallback chain: a failure here is only reported, and nothing
            // further is tried.
            try {
                val intent = Intent().apply {
                    action = Settings.ACTION_SETTINGS
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.report()
            }
        }

        /**
         * 直接打开当前应用的通知设置页
         */
        fun openAppNotificationSettings(context: Context) {
            try {
                val intent = Intent().apply {
                    // Below API 21 neither branch matches, and the intent is started with no
                    // action set.
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            // Android 8.0+ 直接跳转到应用的通知设置页
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        }

                        // API 21 to 25 take the action and extras as plain strings, with the
                        // package name and the app's uid.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                            // Android 5.0-7.x
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            putExtra("app_package", context.packageName)
                            putExtra(
                                "app_uid",
                                context.applicationInfo.uid
                            )
                        }
                    }
                }
                // Any exception from building or starting the intent drops to the app details
                // page.
                context.startActivity(intent)
            } catch (e: Exception) {
                // 通知设置页打开失败，降级到应用详情页
                openAppDetailSettings(context)
            }
        }

        /**
         * 打开应用详情页
         */
        fun openAppDetailSettings(context: Context) {
            try {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package URI built from the package name selects this app's details
                    // screen.
                    data =
                        Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                // 应用详情页打开失败，降级到系统设置主页
                openSystemSettings(context)
            }
        }
    }
}
