package com.shared.app.web.container.controller

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.LaunchModel

/**
 * The web container a view holds (H5View): puts a web view into it, with the page's bridge, and
 * loads the page the hosting activity was opened for (its "model" launch model, or the "url" of
 * the /scheme/h5view link that opened it), following the host's lifecycle.
 */
class YodaContainer(private val container: ViewGroup, private val activity: FragmentActivity) {

    var webView: YodaBaseWebView? = null
        private set

    @SuppressLint("SetJavaScriptEnabled")
    fun setupContainer() {
        val view = YodaBaseWebView(container.context)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        FragmentYodaWebController.attachBridge(view, activity)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = view
        view.loadLaunchModel(launchModel())
    }

    private fun launchModel(): LaunchModel? {
        val intent = activity.intent ?: return null
        (intent.getSerializableExtra("model") as? LaunchModel)?.let { return it }
        // A routed link (/scheme/h5view?url=...) hands its whole uri over under ARouter.RAW_URI.
        val link = intent.getStringExtra(ARouter.RAW_URI)?.let { Uri.parse(it) } ?: intent.data
        val url = intent.getStringExtra("url") ?: link?.getQueryParameter("url")
        return if (url.isNullOrEmpty()) null else LaunchModel.Builder(url).build()
    }

    fun destroyWebView() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.stopLoading()
            it.destroy()
        }
        webView = null
    }

    fun dispatchPauseEvent() {
        webView?.onPause()
    }

    fun dispatchResumeEvent() {
        webView?.onResume()
    }

    /** The page is in the foreground again: its timers run. */
    fun updateForegroundState() {
        webView?.resumeTimers()
    }

    /** The page left the foreground: its timers stop until it comes back. */
    fun releaseResources() {
        webView?.pauseTimers()
    }
}
