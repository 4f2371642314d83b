package com.zensarel.hlg

import app.hlg.music.viewbinder.HlgMusicApiService
import com.velbeno.gifshow.music.network.MusicService
import app.hlg.music.viewbinder.MusicEditApiAdapter
import app.hlg.poster.HlgBeautyProvider
import app.prettify.config.PrettifyHolder
import android.app.Application
import android.content.Context
import android.content.Intent
import app.cache.dir.AppDirManager
import app.common.ServerConfig as AppEnvironment
import app.init.tasks.ActivityTracker as ActivityLifecycleInitTask
import app.init.tasks.SdkConfigInitializer as AnalyticsInitTask
import app.init.tasks.AppInfoLogger
import app.init.tasks.RelationInitializer as ArtoriasInitTask
import app.init.tasks.MelriVanInit as AzerothInitTask
import app.init.tasks.CrashReportTask as BuglyInitTask
import app.init.tasks.PerfMonitorInitializer as BuglyInitializer
import app.init.tasks.CommentNetInit as CommentInitTask
import app.init.tasks.UserIdInitTask as ConfigInitializer
import app.init.tasks.CoreSdkInitializer as CoreInitTask
import app.init.tasks.CameraConfigInitializer as EditorSdkInitializer
import app.init.tasks.ApplicationInitializerA as EmptyInitTask
import app.init.tasks.FilterParamsLoader as FilterResourceInitializer
import app.init.tasks.FollowChannelInitializer as FlutterBoostInitializer
import app.init.tasks.DeviceInfoInitTask as ImInitTask
import app.init.tasks.InteractInitTask
import app.init.tasks.ExtraInitTask
import app.init.tasks.PluginInitTask as LibraryInitializer
import app.init.tasks.LogInitTask as LogInitializer
import app.init.tasks.LoggerInit as LoggerInitTask
import app.init.tasks.MmkvInitializer as MmkvInitTask
import app.init.tasks.NetworkInitTask
import app.init.tasks.NotificationChannelInit as NotificationInitTask
import app.init.tasks.AppLifecycleInitializer as NotificationServiceInitTask
import app.init.tasks.NotifyInit as NotifyInitTask
import app.init.tasks.VodPlayerInitializer as PlayerInitTask
import app.init.tasks.PushSdkTask as PushInitTask
import app.init.tasks.SecurityInitTask
import app.init.tasks.ServiceInitTask
import app.init.tasks.PassportInit as UserInitializer
import app.init.tasks.YodaInitTask as YodaInitializer
import startup.tasks.TaskChain as GundamTaskRunner
import com.tencent.tinker.entry.DefaultApplicationLike
import com.velbeno.patch.utility.SystemUtil as SystemUtils
import app.init.tasks.ForegroundInitializer as ForegroundTask
import com.velbeno.patch.PatchUtils
import app.crashreport.CrashSdk
import com.velbeno.utility.GlobalConfig
import switchconfig.SwitchConfigManager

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

        private var current: MainAppLike? = null

        /** This delegate, for Tinker's helpers; null before onCreate. */
        fun getInstance(): MainAppLike? = current

        /** The same Application under the other names its callers read it by. */
        val appLike: Application get() = app
        fun appContext(): Application = app
        val appContext: Application @JvmName("appContextValue") get() = app
        fun getAppContext(): Application = app
        fun getContext(): Context = app
        fun getApplicationContext(): Context = app

        /** The switch config, read as featureFacade (init, user id) and configManager (values). */
        val featureFacade: SwitchConfigManager get() = SwitchConfigManager.getInstance()
        val configManager: SwitchConfigManager get() = SwitchConfigManager.getInstance()
    }

    private fun initTinker() {
        PatchUtils.simpleInitTinker(this)
    }

    override fun onBaseContextAttached(base: Context?) {
        super.onBaseContextAttached(base)
        // Attached at the base-context stage, before any init task is added in onCreate.
        CrashSdk.attach(base)
        // GlobalConfigModule's step (its module system stands outside the build): the utilities'
        // application context (CommonUtil, GlobalConfig.CONTEXT).
        GlobalConfig.setApplicationContext(base)
        // The page router's module step (same module system): the router the app's page launchers
        // (music library, clip page ...) start their pages through.
        com.velbeno.gifshow.init.module.PageRouterInitModule().onApplicationAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        app = getApplication()
        current = this
        // GlobalConfigModule's root-dir step (its module system stands outside the build): the
        // storage root the dir manager resolves, once the app context above is set.
        GlobalConfig.setRootDir(AppDirManager().getRootDirCompat())
        // The KS poster lifecycle's step (that lifecycle stands outside the build): the app's beauty
        // settings, which the editor reads through PrettifyHolder.
        PrettifyHolder.setConfig(HlgBeautyProvider())
        // and the edit page's recommended music through the app's music api (same lifecycle's step)
        com.velbeno.gifshow.v3.editor.music.manager.EditMusicApiServiceManager.setEditMusicApiService(MusicEditApiAdapter())
        // Must precede the task list, since the main-process branch below and UserManager both
        // depend on it.
        isMainProcess = SystemUtils.isInMainProcess(app)

        val taskRunner = GundamTaskRunner.create(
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
        taskRunner.addTask(ExtraInitTask())
        // These two services are added only on the test channel.
        if (AppEnvironment.isTestChannel(app)) {
            taskRunner.addTask(ServiceInitTask())
            taskRunner.addTask(NotificationServiceInitTask())
        }
        if (isMainProcess) {
            //仅在主进程中执行
            taskRunner.addTask(FilterResourceInitializer())
        }
        taskRunner.runAll()
        // The KS poster lifecycle's step: the app's music api (the music plugin logs through it),
        // once the tasks have set up the store its network client reads.
        MusicService.setCustomMusicService(HlgMusicApiService())

        // Runs after runTasks returns.
        initTinker()
    }

}
