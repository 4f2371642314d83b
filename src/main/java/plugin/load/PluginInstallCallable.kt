/*
 * Runs the install side of installOrLoadPlugin in a fixed order. It logs the framework's config
 * entry if there is one, updates the stats, logs the load event, then blocks on the server load
 * report and returns its result. If findPluginInfo throws, this happens after updatePluginStats
 * has run and before anything is logged or reported.
 */
package plugin.load

import com.kwai.plugin.dva.Dva
import com.velbeno.utility.Log
import java.util.concurrent.Callable

class PluginInstallCallable(
    private val manager: DvaPluginManager,
    private val pluginName: String,
    private val install: Boolean
) : Callable<Throwable> {
    override fun call(): Throwable? {
        val pluginInstallManager = Dva.instance().pluginInstallManager
        val opConfig = pluginInstallManager.pluginConfigs.firstOrNull {
            it.name == pluginName
        }
        if (opConfig != null) {
            Log.i(
                "DvaPluginManager",
                "load plugin success, name: ${opConfig.name}, version: ${opConfig.version}, url: ${opConfig.url}, md5: ${opConfig.md5}"
            )
        }
        manager.updatePluginStats(pluginName, install)
        val info = manager.findPluginInfo(pluginName)
        val (uid, stage) = info

        val source = manager.pluginSource.config()?.source ?: ""
        //打点
        manager.logLoadResult(pluginName, info.first, source)
        return manager.service.reportLoad(uid, stage).blockingGet()
    }

}
