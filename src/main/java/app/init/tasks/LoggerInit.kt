package app.init.tasks

import android.app.Application
import app.common.ServerConfig
import com.kwai.logger.KwaiLog
import sdk.logging.LogConfig
import startup.tasks.ContextTask

class LoggerInit : ContextTask<Application> {
    override fun execute(context: Application) {
        val reportPlatform = ServerConfig.AppInfo.getReportPlatform()
        // externalCacheDir is null when shared storage is unavailable. The log then goes under
        // cacheDir.
        val logPath: String = (context.externalCacheDir ?: context.cacheDir).absolutePath + "/logger"
        val config = LogConfig(reportPlatform, logPath)
        config.setLogLevel(63)
        config.prepare()
        KwaiLog.init2(
            context,
            config
        )
    }
}
