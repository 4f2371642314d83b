/*
 * Startup task that registers a lifecycle listener holding this object, then reacts to its calls
 * by queuing notification-service work. Start work goes onto the calling thread's message queue as
 * idle handlers, so it runs only once the queue has nothing else to do. Stopping is posted with a
 * fixed delay instead. Every scheduling method first checks the lab notification switch, and the
 * listener both reads and writes loginPending.
 */
package app.init.tasks

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.common.PushManager
import app.setting.lab.LabNotificationConfig
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.setting.notification.service.NotificationService
import startup.tasks.ContextTask

class AppLifecycleInitializer : ContextTask<Application> {
    /**
     * Delay in milliseconds before a scheduled stop runs.
     */
    private val postDelayMs = 500L

    /**
     * 标记是否正在登录流程
     */
    var loginPending = false

    override fun execute(context: Application) {
        context.registerActivityLifecycleCallbacks(ActivityLifecycleListener(this))
    }


    // 当SplashActivity创建时添加 NotificationServiceStarter 空闲处理器
    fun onSplashCreated(activity: Activity) {
        if (activity.javaClass.name == "${activity.packageName}.ui.splash.SplashActivity") {
            if (LabNotificationConfig.isLabNotificationEnabled()) {
                Looper.myQueue().addIdleHandler(NotificationServiceStarter(activity))
            }
        }
    }

    // 当用户未登录且Main Activity开始时添加 NotificationServiceStarterCopy 空闲处理器
    fun onMainStarted(activity: Activity) {
        if (!UserManager.isLogined() && LabNotificationConfig.isLabNotificationEnabled()) {
            Looper.myQueue().addIdleHandler(NotificationServiceStarterCopy(activity))
        }
    }

    // 在消息队列空闲时安排启动通知服务
    fun scheduleNotificationStart(activity: Activity) {
        if (!NotificationService.isRunning() && LabNotificationConfig.isLabNotificationEnabled()) {
            Looper.myQueue().addIdleHandler(NotificationStarter(activity))
        }
    }

    // 安排在一定延迟后停止通知服务
    fun scheduleNotificationStop(activity: Activity) {
        // These conditions are checked only when scheduling; the stopper runs 500 ms later without
        // checking them again.
        if (PushManager.FeatureSwitch.isFeatureEnabled() &&
            NotificationService.isRunning() &&
            LabNotificationConfig.isLabNotificationEnabled()
        ) {
            Handler().postDelayed(NotificationStopper(activity), postDelayMs)
        }
    }
}
