/*
 * Lets a web view hand page-level actions to its page action manager: closing, opening, file
 * choosing, SSL errors, pull-down, slide and title-bar clicks. Each call does nothing when the
 * view has no manager provider or the provider has no page action manager.
 */
package com.kwai.yoda

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.ButtonParams
import com.kwai.yoda.model.LaunchModel
import com.kwai.yoda.model.PullDownTypeParams

fun YodaBaseWebView.closePage(pageAction: String) {
    managerProvider?.pageActionManager?.closePage(pageAction)
}

/**
 * Gives null instead of a decision when either the provider or its manager is missing, so callers
 * must handle three outcomes.
 */
fun YodaBaseWebView.handleReceivedSslAction(handler: SslErrorHandler?, error: SslError?): Boolean? =
    managerProvider?.pageActionManager?.handleReceivedSslAction(this, handler, error)

/**
 * The chooser gets both callbacks; which one it answers is up to the manager.
 */
fun YodaBaseWebView.openFileChooser(acceptType: String, isCapture: Boolean,
    filesCallback: ValueCallback<Array<Uri>>?,
    fileCallback: ValueCallback<Uri>?) {
    managerProvider?.pageActionManager?.openFileChooser(acceptType, isCapture,
        filesCallback, fileCallback)
}

fun YodaBaseWebView.openPage(model: LaunchModel?) {
    managerProvider?.pageActionManager?.openPage(model)
}

fun YodaBaseWebView.setPullDownBehavior(params: PullDownTypeParams?) {
    managerProvider?.pageActionManager?.setPullDownBehavior(params)
}

fun YodaBaseWebView.setSlideBehavior(action: String?) {
    managerProvider?.pageActionManager?.setSlideBehavior(action)
}

fun YodaBaseWebView.titleBarClicked(params: ButtonParams?) {
    managerProvider?.pageActionManager?.titleBarClicked(params)
}
