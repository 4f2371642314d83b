/*
 * Wires native channels and observers onto a Flutter engine as it is configured, and each channel
 * takes the engine's dart executor. Most channels are constructed and then dropped, so any setup
 * they do runs in their constructors. Test app settings are sent only when the online server is
 * disabled, and the proxy is set only on the test channel. The follow channel is shared with the
 * injected FollowChannelInitializer, which is then subscribed to the redux store.
 */
package app.init.tasks

import android.app.Application
import app.common.ProfileManager
import app.common.ServerConfig.AppInfo
import app.flutter.channels.AccountChannel
import app.flutter.channels.ExceptionChannel
import app.flutter.channels.FollowChannel
import app.flutter.channels.HttpChannel
import app.flutter.channels.ProxyChannel
import app.flutter.channels.RedPointChannel
import app.flutter.channels.RelationChannel
import app.flutter.channels.SchemeChannel
import app.flutter.channels.StatisticsChannel
import app.flutter.channels.TestAppChannel
import app.message.ImChatPlugin
import app.redux.AppStoreHolder
import app.setting.flutterproxy.FlutterProxyConfig
import com.zensarel.hlg.base.UserManager
import io.flutter.embedding.android.FlutterEngineConfigurator
import io.flutter.embedding.engine.FlutterEngine
import neptune.flutter.NeptuneManager

class FlutterEngineSetup(
    private val registry: FollowChannelInitializer,
    private val application: Application
) : FlutterEngineConfigurator {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        if (AppInfo.isOnlineServerDisabled()) {
            TestAppChannel(flutterEngine.dartExecutor).sendTestAppSettings()
        }
        if (AppInfo.isTestChannel(application)) {
            ProxyChannel(flutterEngine.dartExecutor).let {
                it.setProxy(FlutterProxyConfig.getProxyConfig())
            }
        }
        HttpChannel(flutterEngine.dartExecutor)
        // The registry gets the follow channel before it is handed to AppStoreHolder.store.subscribe,
        // so the channel is already set when that call runs.
        FollowChannel(flutterEngine.dartExecutor).let {
            registry.followChannel = it
            // The selector with skipRepeats notifies the registry only when followState changes,
            // not on every store update.
            AppStoreHolder.store.subscribe(registry) {
                it.select {
                    it.followState
                }.skipRepeats()
            }
        }
        SchemeChannel(flutterEngine.dartExecutor)
        // Login info and author updates reach the account channel through observeForever, which
        // has no lifecycle owner, and LiveData hands any value it already holds to a new observer
        // at once.
        AccountChannel(flutterEngine.dartExecutor).let { accountChannel ->
            UserManager.loginInfoLiveData.observeForever(LoginInfoObserver<Any>(accountChannel))
            ProfileManager.authorLiveData.observeForever(AuthorObserver<Any>(accountChannel))
        }
        RedPointChannel(flutterEngine.dartExecutor)
        ImChatPlugin(flutterEngine.dartExecutor).let{plugin ->
            plugin.initChannels()
            plugin.registerListeners()
        }
        StatisticsChannel(flutterEngine.dartExecutor)
        RelationChannel(flutterEngine.dartExecutor)
        ExceptionChannel(flutterEngine.dartExecutor)
        NeptuneManager.configCheck()
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {

    }
}
