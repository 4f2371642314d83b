/*
 * Runs on TaskExecutor for reportTask. It packs the task result, the current process name and the
 * sampling rate into PluginTaskEvent and serializes it with the manager's Gson. It then sends the
 * result as a custom event and mirrors it to the Android log.
 */
package plugin.load

import android.util.Log
import common.utility.app.context.AppContextHolder
import com.velbeno.gifshow.log.Logger
import com.velbeno.utility.SystemUtil

class TaskResultRunnable(
    private val manager: DvaPluginManager,
    private val taskId: Long,
    private val pluginName: String,
    private val status: Int,
    private val errCode: Int,
    private val errMsg: String?,
    private val rate: Float
) : Runnable {
    override fun run() {
        try {
            val taskEvent2 = DvaPluginManager.PluginTaskEvent(
                taskId,
                pluginName,
                status,
                errCode,
                errMsg,
                SystemUtil.getProcessName(AppContextHolder.get().appContext),
				rate
            )
            val data = manager.mGson.toJson(taskEvent2)
            Logger.logCustomEvent("plugin_install_task_result", data)
            Log.i(manager.tag, "plugin_install_task_result $data")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
