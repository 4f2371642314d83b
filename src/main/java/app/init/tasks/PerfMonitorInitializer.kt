/*
 * Startup task that builds the performance-monitor SdkConfig from app info, fixed values and
 * remote config entries read through configManager with local defaults. It then hands the built
 * config to DefaultInitilizer. Crash callbacks go to CrashLogWriter, and OOM monitoring is added
 * only when its remote switch is on.
 */
package app.init.tasks

import android.app.Application
import app.common.ServerConfig
import app.perf.monitor.SdkConfig
import com.zensarel.hlg.MainAppLike
import kuaishou.perf.sdk.DefaultInitilizer
import startup.tasks.ContextTask
import timber.log.Timber

class PerfMonitorInitializer : ContextTask<Application> {

    private val thresholdKey = "hlg_perfOOMJavaHeapThreshold"
    private val oomThresholdDefault = "0.01"

    private val monitorRatioKey = "hlg_setMonitorSwitchOnRatio"
    private val monitorRatioDefault = "0.001"

    private val overThresholdCountKey = "hlg_oomOverThresholdCount"
    private val overThresholdCountDefault = 3L

    private val oomSwitchKey = "hlg_oom_switch"
    private val oomSwitchDefault = false

    private val blockSwitchKey = "hlg_block_switch"
    private val blockSwitchDefault = false

    override fun execute(context: Application) {
        val builder = SdkConfig.Builder()
            .setApplication(context)
            .enableHprofDump()
            .setBizId(ServerConfig.AppInfo.getDeviceId(context))
            .setSdkName(ServerConfig.AppInfo.readChannelFile(context))
            .setAppVersion(3060300.toString())
            .setAppId(ServerConfig.AppInfo.getReportPlatform()) //接入平台
            .setUploadUrl("hlg.api")
            .setSwitchOnRatio(MainAppLike.configManager.getString(monitorRatioKey, monitorRatioDefault).toFloat())
            .enableSystemInfo()
            .setCustomDir((context.externalCacheDir ?: context.cacheDir).absolutePath + "/logger/crash")
            .enableCustom()
            .setEndpoint(CrashLogWriter)


        // The switch defaults to false, so OOM monitoring stays off unless remote config turns it
        // on; it must be set before build() below.
        if (MainAppLike.configManager.getBoolean(oomSwitchKey, oomSwitchDefault)) {
            Timber.tag("PerfConfig  init perf oom")
            builder.enableOom()
        }

        if (MainAppLike.configManager.getBoolean(blockSwitchKey, blockSwitchDefault)) {
            Timber.tag("PerfConfig  init perf block")
        }


        Timber.tag("PerfConfig  ${MainAppLike.configManager.getBoolean(oomSwitchKey, oomSwitchDefault)}" +
                "  ${MainAppLike.configManager.getBoolean(blockSwitchKey, blockSwitchDefault)}" +
                "  ${MainAppLike.configManager.getString(monitorRatioKey, monitorRatioDefault).toFloat()}" +
                "  ${MainAppLike.configManager.getLong(overThresholdCountKey, overThresholdCountDefault).toInt()}")

        DefaultInitilizer.a().a(builder.build())
    }
}
