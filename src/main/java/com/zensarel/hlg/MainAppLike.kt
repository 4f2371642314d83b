package com.zensarel.hlg

import android.app.Application
import android.content.Context
import android.content.Intent
import app.core.AppEnvironment
import app.init.ActivityLifecycleInitTask
import app.init.AnalyticsInitTask
import app.init.AppInfoLogger
import app.init.ArtoriasInitTask
import app.init.AzerothInitTask
import app.init.BuglyInitTask
import app.init.BuglyInitializer
import app.init.CommentInitTask
import app.init.ConfigInitializer
import app.init.CoreInitTask
import app.init.EditorSdkInitializer
import app.init.EmptyInitTask
import app.init.FilterResourceInitializer
import app.init.FlutterBoostInitializer
import app.init.ImInitTask
import app.init.InteractInitTask
import app.init.LibraryInitializer
import app.init.LogInitializer
import app.init.LoggerInitTask
import app.init.MmkvInitTask
import app.init.NetworkInitTask
import app.init.NotificationInitTask
import app.init.NotificationServiceInitTask
import app.init.NotifyInitTask
import app.init.PlayerInitTask
import app.init.PushInitTask
import app.init.SecurityInitTask
import app.init.ServiceInitTask
import app.init.UserInitializer
import app.init.YodaInitializer
import app.task.GundamTaskRunner
import com.kwai.hotfix.entry.DefaultApplicationLike
import com.kwai.middleware.azeroth.utils.SystemUtils
import com.zensarel.hlg.base.task.ForegroundTask
import com.velbeno.patch.PatchUtils
import app.crashreport.CrashSdk

/**
 * Lifecycle delegate that MainApplication names by class string; a rename must be mirrored there.
 */
class MainAppLike(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : DefaultApplicationLike(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {

    companion object {
        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: Application
            private set

        /**
         * Stays false until onCreate; UserManager reads it, so UserManager must not be touched
         * before then.
         */
        var isMainProcess: Boolean = false
            private set
    }

    private fun initTinker() {
        PatchUtils.simpleInitTinker(this)
    }

    override fun onBaseContextAttached(base: Context?) {
        super.onBaseContextAttached(base)
        // Attached at the base-context stage, before any init task is added in onCreate.
        CrashSdk.attach(base)
    }

    override fun onCreate() {
        super.onCreate()
        app = getApplication()
        // Must precede the task list, since the main-process branch below and UserManager both
        // depend on it.
        isMainProcess = SystemUtils.isInMainProcess(app)

        val taskRunner = GundamTaskRunner.getInstance(
            application
        )
        // Tasks are only added here; runTasks comes after every addTask, so the conditional tasks
        // are registered too.
        taskRunner.addTask(ForegroundTask())
        taskRunner.addTask(LogInitializer())
        taskRunner.addTask(LibraryInitializer())
        taskRunner.addTask(EmptyInitTask())
        taskRunner.addTask(BuglyInitTask())
        taskRunner.addTask(MmkvInitTask())
        taskRunner.addTask(CoreInitTask())
        taskRunner.addTask(AppInfoLogger())
        taskRunner.addTask(UserInitializer())
        taskRunner.addTask(ConfigInitializer())
        taskRunner.addTask(NetworkInitTask())
        taskRunner.addTask(AzerothInitTask())
        taskRunner.addTask(AnalyticsInitTask())
        taskRunner.addTask(BuglyInitializer())
        taskRunner.addTask(LoggerInitTask())
        taskRunner.addTask(SecurityInitTask())
        taskRunner.addTask(PushInitTask())
        taskRunner.addTask(ImInitTask())
        taskRunner.addTask(PlayerInitTask())
        taskRunner.addTask(CommentInitTask())
        taskRunner.addTask(InteractInitTask())
        taskRunner.addTask(ArtoriasInitTask())
        taskRunner.addTask(NotifyInitTask())
        taskRunner.addTask(YodaInitializer())
        taskRunner.addTask(EditorSdkInitializer())
        taskRunner.addTask(FlutterBoostInitializer())
        taskRunner.addTask(NotificationInitTask())
        taskRunner.addTask(ActivityLifecycleInitTask())
        // These two services are added only on the test channel.
        if (AppEnvironment.isTestChannel(app)) {
            taskRunner.addTask(ServiceInitTask())
            taskRunner.addTask(NotificationServiceInitTask())
        }
        if (isMainProcess) {
            //仅在主进程中执行
            taskRunner.addTask(FilterResourceInitializer())
        }
        taskRunner.runTasks()

        // Runs after runTasks returns.
        initTinker()
    }

}
