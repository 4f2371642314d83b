package app.web.hybrid.ui

import androidx.fragment.app.Fragment
import app.web.hybrid.HlgWebViewClient
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.controller.YodaWebViewFragmentController
import com.kwai.yoda.interfaces.StatusBarManager
import com.kwai.yoda.interfaces.TitleBarManager
import com.zensarel.hlg.ui.scheme.function.BeforeAppSetTopBarStyleFunction
import com.zensarel.hlg.ui.scheme.function.DeviceInfoFunction
import com.zensarel.hlg.ui.scheme.function.GetClipboardBridge
import com.zensarel.hlg.ui.scheme.function.HasLoginFunction
import com.zensarel.hlg.ui.scheme.function.LoginFunction
import com.zensarel.hlg.ui.scheme.function.ShareUrlBridge
import com.velbeno.music.core.R
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * Plugs the app's own parts into the Yoda fragment controller. It returns the web view given at
 * construction, builds the custom status bar and title bar managers on request, and lazily creates
 * a single HlgWebViewClient. onCreate runs the base setup first. It then registers login,
 * hasLogin, setTopBarStyle, getDeviceInfo, shareUrl and getCopyText as JavaScript bridge functions
 * under the "beforeapp" namespace, each bound to the same web view.
 */
class HlgWebViewFragmentController(fragment: Fragment, private val yodaWebView: YodaBaseWebView) :
    YodaWebViewFragmentController(fragment) {

    private var webViewClient : HlgWebViewClient? = null

    override fun findWebView(): YodaBaseWebView? {
        return yodaWebView
    }

    override fun getStatusBarManager(): StatusBarManager? {
        // A new manager is built on every call and bound to the fragment's current activity, which
        // is null while the fragment is detached.
        return HlgStatusBarManager(fragment.activity, yodaWebView)
    }

    override fun getTitleBarManager(): TitleBarManager? {
        // This looks up title_layout in the fragment's view. Before that view exists it passes
        // null, and the manager then has no title bar to update.
        return HlgTitleBarManager(fragment.view?.findViewById(R.id.title_layout), yodaWebView)
    }

    override fun getWebViewClient(): WebViewClient? {
        Timber.tag("HlgWebView").d("getWebViewClient")
        // The client is cached, so repeated calls hand the base controller the same instance.
        if (webViewClient == null) {
            webViewClient = HlgWebViewClient(yodaWebView)
        }
        return webViewClient!!
    }

    override fun onCreate(): Boolean {
        super.onCreate()
        registerBridgeFunctions()
        return true
    }

    private fun registerBridgeFunctions() {

        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // onCreate must run while the fragment has its activity.
        yodaWebView.getJavascriptBridge()
            .registerFunction("beforeapp", "login", LoginFunction(yodaWebView, fragment.requireActivity()))

        yodaWebView.getJavascriptBridge()
            .registerFunction("beforeapp", "hasLogin", HasLoginFunction(yodaWebView))

        yodaWebView.getJavascriptBridge()
            .registerFunction("beforeapp", "setTopBarStyle", BeforeAppSetTopBarStyleFunction(yodaWebView))



        yodaWebView.getJavascriptBridge()
            .registerFunction("beforeapp", "getDeviceInfo", DeviceInfoFunction(yodaWebView))

        yodaWebView.javascriptBridge
            .registerFunction("beforeapp", "shareUrl", ShareUrlBridge(yodaWebView, fragment.requireActivity()))

        yodaWebView.javascriptBridge
            .registerFunction("beforeapp", "getCopyText", GetClipboardBridge(yodaWebView, fragment.requireActivity()))
    }
}
