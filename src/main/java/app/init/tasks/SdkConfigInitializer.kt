/*
 * Builds the Kanas log configuration and initializes Kanas with it. This wires in the launch event
 * reporter, location provider and Timber logger. Kanas.getInstance() is also called from
 * ActivityLifecycleTracker.
 */
package app.init.tasks

import android.app.Application
import app.common.ServerConfig
import app.service.bridge.Kanas
import app.service.bridge.model.LogConfig
import startup.tasks.ContextTask

class SdkConfigInitializer : ContextTask<Application> {
    override fun execute(application: Application) {
        val config = LogConfig.createDefault(application).apply {
            setMaxRetryCount(1)
            setProductName(ServerConfig.AppInfo.getDeviceId(application))
            setDebugMode(false)
            // Up to 1000 logs per batch, with one retry per failed upload.
            setMaxBatchSize(1000)
            setFileLogEnabled(true)
            setAppIdProvider(OaidSupplier)
            setLaunchListener(LaunchEventReporter(application))
            setParamsProvider(LocationInfoProvider())
            setLogger(LogReporter())
        }.build()
        Kanas.getInstance().init(application, config)
    }
}
