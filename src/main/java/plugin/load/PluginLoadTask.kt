/*
 * Non-install path of installOrLoadPlugin, where call only updates the stats, so a false install
 * flag counts a load failure.
 */
package plugin.load

import java.util.concurrent.Callable

class PluginLoadTask(
    private val manager: DvaPluginManager,
    private val pluginName: String,
    private val install: Boolean
) : Callable<Unit> {
    override fun call() {
        runUpdate()
    }

    fun runUpdate() {
        //更新文件统计数字
        manager.updatePluginStats(pluginName, install)
    }
}
