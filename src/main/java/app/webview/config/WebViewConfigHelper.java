/*
 * Static page-configuration defaults for a web view fragment: attaching does nothing, no overlay
 * or page name is supplied, and URLs are never overridden.
 */
package app.webview.config;

import android.webkit.WebView;

import com.velbeno.gifshow.webview.api.WebViewFragment;

public final class WebViewConfigHelper {

    public static void attachWebView(WebViewFragment.PageConfigurator configurator, WebViewFragment fragment, WebView webView) {
    }

    public static WebViewFragment.WebViewOverlay getOverlay(WebViewFragment.PageConfigurator configurator) {
        // Returns null, so callers must handle a missing overlay.
        return null;
    }

    public static String getPageName(WebViewFragment.PageConfigurator configurator) {
        return null;
    }

    public static boolean shouldOverrideUrl(WebViewFragment.PageConfigurator configurator, WebView webView, String url) {
        // Returns false for every url, null included.
        return false;
    }
}
