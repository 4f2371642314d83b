/*
 * A web view whose getWebViewClient builds an HlgWebViewClient on the first call and returns that
 * same cached instance on every later call, so the view keeps one client for its lifetime.
 */
package com.zensarel.hlg.ui.scheme

import android.content.Context
import android.util.AttributeSet
import com.kwai.yoda.YodaWebView
import com.kwai.yoda.bridge.YodaWebViewClient
import app.web.hybrid.HlgWebViewClient
import timber.log.Timber

class HlgWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : YodaWebView(context, attrs, defStyle) {

    /**
     * Null until getWebViewClient first runs.
     */
    private var hlgWebViewClient: HlgWebViewClient? = null

    override fun getWebViewClient(): YodaWebViewClient {
        Timber.tag("HlgWebView").d("getWebViewClient")
        return if (hlgWebViewClient == null) {
            HlgWebViewClient(this).also {
                hlgWebViewClient = it
            }
        } else {
            hlgWebViewClient ?: throw NullPointerException()
        }
    }

    companion object
}
