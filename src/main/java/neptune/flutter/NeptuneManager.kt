package neptune.flutter

import android.app.Application
import android.util.Log
import io.flutter.embedding.android.FlutterEngineConfigurator
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

/**
 * Starts the one Flutter engine the Flutter pages share (cached as "neptune_engine_id"), has it
 * configured (channels, plugins), and keeps the url routers asked before a page opens.
 */
class NeptuneManager private constructor() {
    companion object {
        const val ENGINE_ID = "neptune_engine_id"
        private const val TAG = "NeptuneManager"

        val instance = NeptuneManager()

        fun getLogger(): Logger = Logger

        /** The first router that opens the url wins. */
        fun getPageOpenInterceptor(): PageOpenInterceptor? =
            if (instance.urlRouters.isEmpty()) null else RouterChain

        fun configCheck() {
            Logger.i(TAG, "engine ${FlutterEngineCache.getInstance().contains(ENGINE_ID)}, routers ${instance.urlRouters.size}")
        }
    }

    object Logger {
        fun i(tag: String, message: String) {
            Log.i(tag, message)
        }

        fun e(tag: String, message: String) {
            Log.e(tag, message)
        }
    }

    private object RouterChain : PageOpenInterceptor {
        override fun openPage(context: android.content.Context, url: String, pageId: String, pageType: Int?): Boolean =
            instance.urlRouters.any { it.openPage(context, url, pageId, pageType) }
    }

    private val urlRouters = ArrayList<PageOpenInterceptor>()
    var engine: FlutterEngine? = null
        private set

    fun init(application: Application, configurator: FlutterEngineConfigurator) {
        val flutterEngine = FlutterEngine(application)
        FlutterEngineCache.getInstance().put(ENGINE_ID, flutterEngine)
        engine = flutterEngine
        configurator.configureFlutterEngine(flutterEngine)
    }

    fun addUrlRouter(router: PageOpenInterceptor) {
        urlRouters.add(router)
    }
}
