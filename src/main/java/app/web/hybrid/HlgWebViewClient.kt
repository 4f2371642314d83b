/*
 * Routes web view navigation. URLs starting with "http" go to the Yoda client, and every other URL
 * is consumed. If a consumed URL's scheme equals ServerConfig.appInfo.packageTag, it is opened in
 * a new task through an ACTION_VIEW intent. Otherwise it is dropped, as is any URL whose parse or
 * launch throws. Both overloads keep these rules.
 */
package app.web.hybrid

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.common.ServerConfig
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaWebViewClient
import timber.log.Timber

class HlgWebViewClient(webView: YodaBaseWebView) : YodaWebViewClient(webView) {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        Timber.tag(TAG).d( "shouldOverrideUrlLoading ${request?.url}")
        request?.url.toString().let {
            if (!it.startsWith("http") && !it.startsWith("https")) {
                try {
                    val uri = Uri.parse(it)
                    if (uri.scheme == ServerConfig.appInfo.packageTag) {
                        view?.context?.let { context ->
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            // NEW_TASK lets startActivity work even when the web view's context is
                            // not an activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                            return true
                        }
                    }
                } catch (e: Exception) {
                }
                // Reached for every non-http URL that was not launched, including failures
                // swallowed above, so the web view never loads it.
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    companion object {
        const val TAG = "HlgWebViewClient"
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Timber.tag(TAG).d( "shouldOverrideUrlLoading $url")
        // A null url fails both tests, so it is never handed to the Yoda client and the method
        // returns true.
        if (url?.startsWith("http") == true || url?.startsWith("https") == true) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        try {
            url.let {
                val uri = Uri.parse(it)
                if (uri.scheme == ServerConfig.appInfo.packageTag) {
                    view?.context?.let { context ->
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        return true
    }
}
