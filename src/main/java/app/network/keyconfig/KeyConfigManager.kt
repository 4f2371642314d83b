package app.network.keyconfig

import android.content.Context
import app.api.BaseApi
import app.keyconfig.stat.KeyConfigStatReporter
import app.platform.network.config.key.manager.ApiDegradeManager
import app.platform.network.config.key.manager.HighPriorityConfigManager
import com.google.gson.Gson
import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig
import com.velbeno.utility.Log
import common.utility.app.context.AppContextHolder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app's key config: the one taken last (kept in preferences, so a start reads it before any
 * fetch), and the fetch of a newer one from the server. One fetch runs at a time; callers asking
 * meanwhile share it. A fetched config older than the held one is refused and the held one stays.
 */
class KeyConfigManager : KeyConfigHolder {

    /** The server's key config endpoint; the body is the key config itself. */
    interface KeyConfigApi {
        @GET("rest/system/keyconfig")
        fun keyConfig(@Query("version") version: Int, @Query("timing") timing: String): Call<ResponseBody>
    }

    private val gson = Gson()
    private val highPriorityConfigManager = HighPriorityConfigManager()
    private val apiDegradeManager = ApiDegradeManager()

    @Volatile
    private var config: KeyConfig? = null

    @Volatile
    private var configLoaded = false

    /** The fetch under way, null when none is. */
    @Volatile
    var request: Observable<KeyConfig>? = null

    /** What the base config of each taken key config updates. */
    val keyConfigHolder: HighPriorityConfigManager get() = highPriorityConfigManager

    val errorListeners: List<l_2.b_2> get() = KeyConfigListeners.LISTENERS

    init {
        val stored = prefs()?.getString(PREF_KEY, null)
        if (stored != null) {
            try {
                storeConfig(gson.fromJson(stored, KeyConfig::class.java), fromLocal = false)
            } catch (e: RuntimeException) {
                Log.e(TAG, "stored key config unreadable", e)
            }
        }
    }

    private fun prefs() = AppContextHolder.getApplication()
        ?.getSharedPreferences("key_config", Context.MODE_PRIVATE)

    fun currentConfig(): KeyConfig? = config

    /**
     * Holds the config; one this process fetched (fromLocal) is also written to preferences and
     * counts as an update.
     */
    fun storeConfig(keyConfig: KeyConfig, fromLocal: Boolean) {
        config = keyConfig
        highPriorityConfigManager.update(keyConfig.mBaseConfig)
        if (fromLocal) {
            prefs()?.edit()?.putString(PREF_KEY, gson.toJson(keyConfig))?.apply()
        }
    }

    fun setConfigLoaded(loaded: Boolean) {
        configLoaded = loaded
    }

    /** A taken config: reported, then handed to every listener. */
    fun save(reporter: KeyConfigStatReporter, keyConfig: KeyConfig) {
        reporter.reportSuccess(keyConfig.mVersion)
        KeyConfigListeners.LISTENERS.forEach { it.a(keyConfig) }
    }

    /** A failed fetch: reported, then told to every listener. */
    fun handleError(reporter: KeyConfigStatReporter, e: Throwable) {
        reporter.reportFailure(e, getVersion())
        ErrorDispatcher(this, e).run()
    }

    /** After a failed fetch the held config stands; with none held the failure goes on. */
    fun fallback(reporter: KeyConfigStatReporter, e: Throwable): Observable<KeyConfig> {
        val held = config
        return if (held != null) Observable.just(held) else Observable.error(e)
    }

    private fun fetch(timing: RequestTiming): KeyConfig {
        val response = BaseApi.mainRetrofit.create(KeyConfigApi::class.java)
            .keyConfig(getVersion(), timing.name).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException("key config request failed: HTTP " + response.code())
        }
        return body.use { gson.fromJson(it.charStream(), KeyConfig::class.java) }
            ?: throw IllegalStateException("empty key config")
    }

    @Synchronized
    override fun requestKeyConfig(requestTiming: RequestTiming): Observable<KeyConfig> {
        request?.let { return it }
        Log.i(TAG, "KeyConfig isRequesting = true")
        val reporter = KeyConfigStatReporter(getVersion())
        val next = Observable.fromCallable { fetch(requestTiming) }
            .subscribeOn(Schedulers.io())
            .flatMap(KeyConfigVersionCheck(this, requestTiming))
            .doOnNext(KeyConfigSaver(reporter, this, requestTiming))
            .doOnError(KeyConfigErrorHandler(reporter, this, requestTiming))
            .onErrorResumeNext(KeyConfigFallback(reporter, this, requestTiming))
            .doFinally(RequestFinisher(this, requestTiming))
            .replay(1)
            .autoConnect()
        request = next
        return next
    }

    override fun blockingGetNetworkKeyConfig(): KeyConfig? =
        try {
            requestKeyConfig(RequestTiming.DEFAULT).blockingFirst()
        } catch (e: RuntimeException) {
            Log.e(TAG, "blocking key config request failed", e)
            null
        }

    override fun getVersion(): Int = config?.mVersion ?: 0

    override fun getHighPriorityConfigManager(): HighPriorityConfigManager = highPriorityConfigManager

    override fun getKeyConfig(): KeyConfig? = config

    override fun isKeyConfigUpdated(): Boolean = configLoaded

    override fun getServerTimestamp(): Long = config?.mBaseConfig?.serverTimestamp ?: 0

    override fun getApiDegradeManager(): ApiDegradeManager = apiDegradeManager

    // No config field names these two, and nothing in the app reads them.
    override fun isBusyTime(): Boolean = false

    override fun getDnsTimeoutMs(): Int = 0

    companion object {
        const val TAG = "KeyConfigManager"
        private const val PREF_KEY = "key_config"
    }
}
