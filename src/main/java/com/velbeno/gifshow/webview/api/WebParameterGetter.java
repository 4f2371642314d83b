/*
 * Exposes a web page's URL and its default WebViewClient to whoever holds the getter.
 */
package com.velbeno.gifshow.webview.api;

import android.webkit.WebViewClient;

public interface WebParameterGetter {

    String getWebUrl();

    WebViewClient getDefaultWebViewClient();
}
