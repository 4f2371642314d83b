package neptune.flutter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.kwai.neptune.NeptuneActivity
import com.kwai.neptune.NeptuneFragment
import com.zensarel.hlg.flutter.HlgFlutterActivity
import io.flutter.embedding.android.FlutterEngineConfigurator
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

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

        /** The Flutter fragments shown inside native screens, by their screen. */
        fun getActivityFragments(): MutableMap<Activity, NeptuneFragment> = instance.activityFragments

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
    private val activityFragments = HashMap<Activity, NeptuneFragment>()
    var engine: FlutterEngine? = null
        private set

    /** Opens and closes host pages for the Dart side ("neptune_json"). */
    val plugin = NeptuneFlutterPlugin()

    fun init(application: Application, configurator: FlutterEngineConfigurator) {
        val flutterEngine = FlutterEngine(application)
        FlutterEngineCache.getInstance().put(ENGINE_ID, flutterEngine)
        engine = flutterEngine
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(application, flutterEngine.dartExecutor))
        application.registerActivityLifecycleCallbacks(HostPageTracker)
        configurator.configureFlutterEngine(flutterEngine)
    }

    /**
     * The engine is shown by the Flutter host page in front: the plugin is attached to it while it
     * is resumed, and let go when it is destroyed (a page behind keeps no binding).
     */
    private object HostPageTracker : Application.ActivityLifecycleCallbacks {
        private fun isHostPage(activity: Activity) =
            activity is NeptuneActivity || activity is HlgFlutterActivity || activityFragments().containsKey(activity)

        private fun activityFragments() = instance.activityFragments

        override fun onActivityResumed(activity: Activity) {
            if (!isHostPage(activity)) return
            instance.plugin.onAttachedToActivity(object : ActivityPluginBinding {
                override fun getActivity(): Activity = activity
            })
        }

        override fun onActivityDestroyed(activity: Activity) {
            instance.activityFragments.remove(activity)
            if (instance.plugin.activityBinding?.activity === activity) {
                instance.plugin.onDetachedFromActivity()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    fun addUrlRouter(router: PageOpenInterceptor) {
        urlRouters.add(router)
    }
}
