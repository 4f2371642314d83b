/*
 * Keeps per-plugin load counters and reports plugin results, reading plugin config from
 * PluginSource and calling PluginApi and the event logger. loadPlugin and installOrLoadPlugin
 * start one-shot Rx chains on the io scheduler, built from this package's Callable and Consumer
 * classes, each of which calls back into this manager. findPluginInfo is their shared lookup, and
 * its exception becomes the chain's error.
 */
package plugin.load

import android.annotation.SuppressLint
import app.plugin.PluginSource
import app.plugin.api.PluginApi
import app.plugin.db.PluginState
import app.thread.TaskExecutor
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.log.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import kotlin.random.Random

class DvaPluginManager constructor(
    val service: PluginApi,
    val pluginSource: PluginSource
) {

    val tag = "DvaPluginManager"


    /**
     * The returned Disposable is dropped, so the chain cannot be cancelled from here and runs to
     * completion.
     */
    @SuppressLint("CheckResult")
    fun loadPlugin(name: String) {
        Observable.fromCallable(PluginInfoCallable(this, name))
            .flatMap(DownloadChainMapper(this))
            .subscribeOn(Schedulers.io())
            .subscribe(
                DownloadSuccessConsumer(this),
                PrintStackTraceConsumer
            )
    }

    @SuppressLint("CheckResult")
    fun installOrLoadPlugin(name: String, isInstallPlugin: Boolean) {
        // The flag is also passed to updatePluginStats: true counts a success and reports the
        // load, while false only counts a failure.
        if (isInstallPlugin) {
            Observable.fromCallable(PluginInstallCallable(this, name, isInstallPlugin))
                .subscribeOn(Schedulers.io())
                .subscribe(EmptyErrorConsumer, StackTraceErrorConsumer)
        } else {
            Observable.fromCallable(PluginLoadTask(this,name,isInstallPlugin))
                .subscribeOn(Schedulers.io())
                .subscribe(LoadFailConsumer(this), StackTraceLogConsumer)
        }
    }


    /**
     * Returns without saving when the config, the plugin list or a matching entry is missing.
     * Example: saved version 3 and config version 4 give a new version-4 state with zero counters,
     * then one counter becomes 1.
     */
    fun updatePluginStats(name: String, install: Boolean) {
        val config = pluginSource.config()?:return
        val plugins = config.plugins ?: return
        val plugin = plugins.firstOrNull { it.name == name } ?: return
        var state = pluginSource.findState(name)
        if (state == null) {
            state = PluginState(name, plugin.version)
        }
        //插件有更新时，要清理掉老版本的统计数字
        if (state.version != plugin.version) {
            state = PluginState(name, plugin.version)
            state.crashCount = 0
            state.downloadFailedCount = 0
            state.loadFailedCount = 0
            state.loadSucceedCount = 0
        }
        if (install) {
            ++state.loadSucceedCount
        } else {
            ++state.loadFailedCount
        }
        pluginSource.saveState(state)
    }

    fun logLoadResult(pluginName: String, pluginId: String, source: String) {
        val data = PluginLoadCustomEvent(pluginName, pluginId, source)
        Logger.logCustomEvent("plugin_load_result", mGson.toJson(data))
    }

    /**
     * Gives (uid, source), with "" when the source is missing; a missing config, entry or uid all
     * throw the same exception.
     */
    fun findPluginInfo(pluginName: String): Pair<String, String> {
        val opConfig = pluginSource.config()
        opConfig?.plugins?.firstOrNull {
            it.name == pluginName
        }?.let {
            val uid = it.uid
            if (uid != null) {
                return Pair(uid, opConfig.source ?: "")
            }
        }
        throw IllegalArgumentException("plugin $pluginName not found")
    }

    /**
     * Status 10200 is kept only when a draw from [0,1) is at most 0.01, about 1 in 100. A draw of
     * 0.005 is sent with rate 0.005, and a draw of 0.3 is dropped. Other statuses go out with rate
     * 1.0.
     */
    fun reportTask(taskId: Long,pluginName: String, status: Int, errCode: Int, errMsg: String?) {
        //状态 10200 时降低采样
        var tempRate = 1.0f
        if (status == 10200) {
			tempRate = Random.nextFloat()
            if (tempRate > 0.01f) return
        }
        TaskExecutor.execute(TaskResultRunnable(this, taskId, pluginName, status, errCode, errMsg,tempRate))
    }

    /**
     * Serialized body of the plugin_load_result event.
     */
    data class PluginLoadCustomEvent(
        @SerializedName(value = "plugin_name")
        val pluginName: String,
        @SerializedName(value = "plugin_id")
        val pluginId: String,
        @SerializedName(value = "source")
        val source: String
    )

    /**
     * Serialized body of plugin_install_task_result, where rate is the sampling value from
     * reportTask.
     */
    data class PluginTaskEvent(
        @SerializedName(value = "task_id")
        val taskID: Long,
        @SerializedName(value = "plugin_name")
        val pluginName: String,
        @SerializedName(value = "status")
        val status: Int,
        @SerializedName(value = "err_code")
        val errCode: Int,
        @SerializedName(value = "err_msg")
        val errMsg: String?,
        @SerializedName(value = "process")
        val process: String?,

        @SerializedName(value = "rate")
        val rate: Float=1.0f,
    )


    /**
     * Created on first use and shared with TaskResultRunnable.
     */
    val mGson by lazy {
        Gson()
    }

    companion object

}
