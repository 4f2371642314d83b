/*
 * Single-method hook for exiting the web view that returns a boolean result.
 */
package com.velbeno.gifshow.webview.api;

public interface JsInterfaceExternalInterceptor {

    boolean exitWebView();
}
