package com.shared.app.web.container.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.hybrid.HlgWebViewClient
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.controller.YodaWebViewController
import com.kwai.yoda.model.LaunchModel
import com.zensarel.hlg.ui.scheme.function.BeforeAppSetTopBarStyleFunction
import com.zensarel.hlg.ui.scheme.function.DeviceInfoFunction
import com.zensarel.hlg.ui.scheme.function.GetClipboardBridge
import com.zensarel.hlg.ui.scheme.function.HasLoginFunction
import com.zensarel.hlg.ui.scheme.function.LoginFunction
import com.zensarel.hlg.ui.scheme.function.ShareUrlBridge

/**
 * Puts a web view into a fragment's root view and loads the LaunchModel the fragment was given
 * (argument "model"), following the fragment's lifecycle. The page's script reaches the view's
 * bridge as window.__yodaBridge__ (the name YodaWebView gives it) and calls the app's commands
 * under the "beforeapp" namespace (the ones HlgWebViewFragmentController registers).
 */
class FragmentYodaWebController(private val fragment: Fragment) : YodaWebViewController() {

    var webView: YodaBaseWebView? = null
        private set

    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    private var foreground = false

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val root = fragment.view as? ViewGroup ?: return
        val view = YodaBaseWebView(root.context)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = HlgWebViewClient(view)
        view.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A chooser still open gets no result: it is cancelled before a new one starts.
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = filePathCallback
                val activity = fragment.activity ?: return false
                val intent = fileChooserParams?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                return try {
                    // The hosting activity receives the result under this request code.
                    activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
                    true
                } catch (e: ActivityNotFoundException) {
                    fileChooserCallback = null
                    false
                }
            }
        }
        registerBridgeFunctions(view)
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = view
        val model = fragment.arguments?.getSerializable("model") as? LaunchModel
        view.loadLaunchModel(model)
    }

    private fun registerBridgeFunctions(view: YodaBaseWebView) {
        attachBridge(view, fragment.requireActivity())
    }

    fun destroyWebView() {
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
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
        foreground = true
        webView?.resumeTimers()
    }

    /** The page left the foreground: its timers stop until it comes back. */
    fun releaseResources() {
        foreground = false
        webView?.pauseTimers()
    }

    override fun handlePhysicalBack(): Boolean {
        val view = webView ?: return false
        if (view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    override fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) return
        val callback = fileChooserCallback ?: return
        fileChooserCallback = null
        val result = if (resultCode == Activity.RESULT_OK) WebChromeClient.FileChooserParams.parseResult(resultCode, data) else null
        callback.onReceiveValue(result)
    }

    companion object {
        const val FILE_CHOOSER_REQUEST_CODE = 200

        /**
         * Gives the page its bridge (window.__yodaBridge__) with the app's "beforeapp" commands,
         * answering on the activity that shows the page.
         */
        @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
        fun attachBridge(view: YodaBaseWebView, activity: FragmentActivity) {
            view.addJavascriptInterface(view.javascriptBridge, "__yodaBridge__")
            view.javascriptBridge.registerFunction("beforeapp", LoginFunction.CMD, LoginFunction(view, activity))
            view.javascriptBridge.registerFunction("beforeapp", HasLoginFunction.CMD, HasLoginFunction(view))
            view.javascriptBridge.registerFunction("beforeapp", BeforeAppSetTopBarStyleFunction.CMD, BeforeAppSetTopBarStyleFunction(view))
            view.javascriptBridge.registerFunction("beforeapp", DeviceInfoFunction.CMD, DeviceInfoFunction(view))
            view.javascriptBridge.registerFunction("beforeapp", ShareUrlBridge.CMD, ShareUrlBridge(view, activity))
            view.javascriptBridge.registerFunction("beforeapp", GetClipboardBridge.CMD, GetClipboardBridge(view, activity))
        }
    }
}
