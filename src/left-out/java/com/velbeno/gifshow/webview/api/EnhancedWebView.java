/*
 * Abstract WebView base whose constructors each call the matching WebView constructor and then
 * init, which sets the application language through MultiLanguageUtil whenever that utility
 * reports a change is needed. Subclasses must supply progress visibility control.
 */
package com.velbeno.gifshow.webview.api;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.velbeno.gifshow.util.MultiLanguageUtil;

public abstract class EnhancedWebView extends WebView {

    /**
     * Listener pair for a page load starting on a URL and for leaving it.
     */
    public interface WebViewLoadingCallback {
        void onLoadUrl(WebView webView, String url);

        void onLeaveUrl(WebView webView);
    };

    public EnhancedWebView(Context context) {
        super(context);
        init(context);
    }

    public EnhancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EnhancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EnhancedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init(context);
    }

    public EnhancedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs from every constructor right after the WebView super constructor, so a subclass
     * override executes before that subclass's own field initializers.
     */
    public void init(Context context) {
        if (MultiLanguageUtil.needChangeAppLanguage()) {
            MultiLanguageUtil.setApplicationLanguage(context);
        }
    }

    public abstract void setProgressVisibility(int visibility);
}
