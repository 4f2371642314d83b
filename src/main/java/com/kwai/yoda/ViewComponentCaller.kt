/*
 * Forwards loading, error page, normal page, dialog and toast requests from a web view to the
 * provider's view component manager; nothing happens if either is missing.
 */
package com.kwai.yoda

import android.webkit.ValueCallback
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.DialogParams
import com.kwai.yoda.model.DialogResult
import com.kwai.yoda.model.LoadingParams
import com.kwai.yoda.model.ToastParams

fun YodaBaseWebView.hideLoading() {
    managerProvider?.viewComponentManager?.hideLoading()
}

fun YodaBaseWebView.show404Page() {
    managerProvider?.viewComponentManager?.show404Page()
}

/**
 * If the provider or manager is missing, the callback is never invoked, so callers waiting on a
 * dialog result get none.
 */
fun YodaBaseWebView.showDialog(params: DialogParams?, callback: ValueCallback<DialogResult>) {
    managerProvider?.viewComponentManager?.showDialog(params, callback)
}

fun YodaBaseWebView.showLoading(params: LoadingParams?) {
    managerProvider?.viewComponentManager?.showLoading(params)
}

fun YodaBaseWebView.showNormalPage() {
    managerProvider?.viewComponentManager?.showNormalPage()
}

fun YodaBaseWebView.showToast(params: ToastParams?) {
    managerProvider?.viewComponentManager?.showToast(params)
}
