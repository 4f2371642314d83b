package analytics

import android.content.Context
import app.data.DbHelper
import app.lifecycle2.BackgroundWatcher as AppStateWatcher
import app.lifecycle2.Logger2
import app.network.api.RequestClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit

/**
 * A singleton utility for sending analytics logs,
 * and also supports sending stored work in the database
 *
 */

object Tristana {

    /** The same object under the name its callers read it by. */
    val instance: Tristana get() = this

    /**
     * 用于收集参数的钩子函数，比如存储一些公共的入参
     */
    var extraProvider: (() -> Map<String, Any>)? = null

    /**
     * log entry
     *
     * @param key specify the log name (event name)
     * @param extra specify the additional parameters
     * @param context Context instance
     */
    fun sendLog(
        key: String,
        extra: Map<String, Any>,
        context: Context
    ) {
        Logger2.log("sendLog: $key $extra")
        // The insert runs in a GlobalScope coroutine, so sendLog returns before the row is stored,
        // and the caller never sees insert errors.
        GlobalScope.launch {
            DbHelper.insert(key, extra, 2, context)
        }
    }

    /**
     * Returns a new map on every call, empty when extraProvider is null, so callers can add
     * entries without changing the provider's map.
     */
    fun collectExtras(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            extraProvider?.invoke()?.let {
                putAll(it)
            }
        }
    }

    /**
     * Initialize db and needed params
     *
     * @param context android Context
     */
    fun initialize(context: Context, retrofit: Retrofit) {
        // This is logged before the setup steps below run, so it appears even if one of them
        // throws.
        Logger2.log("initialize success")
        DbHelper.initialize(context)
        RequestClient.retrofitInstance = retrofit
        AppStateWatcher.start(context)
    }

    /**
     * Send all stored work in the database
     *
     * @param context android Context instance
     */
    fun sendStoredData(context: Context) {
        Logger2.log("开始发送存量数据")
        DbHelper.reportSaveData(context)
    }
}
