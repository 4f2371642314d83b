/*
 * Forwards title bar and status bar requests from a web view to the matching manager of its
 * provider, skipping the call entirely when the provider or manager is absent.
 */
package com.kwai.yoda

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.ButtonParams
import com.kwai.yoda.model.PageStyleParams
import com.kwai.yoda.model.StatusBarParams

fun YodaBaseWebView.addTitleButton(params: ButtonParams?) {
    managerProvider?.titleBarManager?.addTitleButton(params)
}

fun YodaBaseWebView.removeTitleButton(params: ButtonParams?) {
    managerProvider?.titleBarManager?.removeTitleButton(params)
}

/**
 * This one goes to the status bar manager, not the title bar manager used by the other calls here.
 */
fun YodaBaseWebView.setStatusBar(params: StatusBarParams?) {
    managerProvider?.statusBarManager?.setStatusBar(params)
}

fun YodaBaseWebView.setTitle(params: ButtonParams?) {
    managerProvider?.titleBarManager?.setTitle(params)
}

fun YodaBaseWebView.setTitleBar(params: PageStyleParams?) {
    managerProvider?.titleBarManager?.setTitleBar(params)
}

fun YodaBaseWebView.setTopBarStyle(pageStyleParams: PageStyleParams?) {
    managerProvider?.titleBarManager?.setTopBarStyle(pageStyleParams)
}
