/*
 * Abstract fragment base for hosting a web page. Subclasses must supply the WebView, progress and
 * action bar controls, the page configurator and both interceptors. The JS call, extra info,
 * display mode manager and JS callback hooks default to doing nothing. The base also owns a list
 * of LoadCallback listeners that ignores duplicates and is cleared when the view is destroyed.
 * Nested types describe an overlay fragment with its alignment, page configuration hooks and load
 * events.
 */
package com.velbeno.gifshow.webview.api;

import android.util.Pair;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.velbeno.common.entity.JsEmitParameter;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class WebViewFragment extends BaseFragment implements WebParameterGetter {
    /**
     * Alignment values; WebViewOverlay keeps one of them in mAlignment.
     */
    public static final int ALIGN_TOP = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_BOTTOM = 2;

    /*
     * Web overlay配置
     */
    public static final class WebViewOverlay {

        @Alignment
        public final int mAlignment;

        @NonNull
        public final Fragment mOverlayFragment;

        public WebViewOverlay(@NonNull Fragment fragment, @Alignment int alignment) {
            mOverlayFragment = fragment;
            mAlignment = alignment;
        }
    }

    public interface PageConfigurator {
        void configView(WebViewFragment fragment, WebView webView);

        String overrideWebUrl();

        // return true：intercept the load of the target url
        // return false：not intercept
        boolean shouldOverrideUrlLoading(WebView webView, String url);

        WebViewOverlay buildOverlay();
    }

    public interface LoadCallback {
        void onProgressChanged(WebView webView, int progress);

        void onFinished(WebView view, String url, boolean shouldOverrideUrlLoading);

        void onError(WebView view, int errorCode, String description, String failingUrl);

        void onGoBack();
    }

    /**
     * get webview's js
     */
    public interface WebJsCallBack {

        void onJsSet(String js);
    }

    abstract public WebView getWebView();

    abstract public void setEnableProgressBar(boolean enable);

    abstract public void setProgressVisibility(int status);

    abstract public void setProgress(int progress);

    abstract public void setActionBarVisibility(int visibility);

    abstract public void setPageConfigurator(@NonNull PageConfigurator pageConfigurator);

    /**
     * Default does nothing, so only subclasses that override it react to JS emits.
     */
    public void callJs(JsEmitParameter jsEmitParameter) {

    }

    public void setAdditionalInfo(@NonNull Pair<String, Object> params) {

    }

    abstract public void setAcitonBarPageEventInterceptor(
            ActionBarPageEventInterceptor actionBarPageEventInterceptor);

    abstract public void setJsIntefaceExternalInterceptor(
            JsInterfaceExternalInterceptor jsIntefaceExternalInterceptor);

    /**
     * contains compares with equals, so adding the same callback twice registers it only once.
     */
    public void addLoadCallback(@NonNull LoadCallback callback) {
        if (mLoadCallbacks.contains(callback)) {
            return;
        }
        mLoadCallbacks.add(callback);
    }

    /**
     * Null is ignored, and removing a callback that was never added has no effect.
     */
    public void removeLoadCallback(LoadCallback callback) {
        if (callback == null) {
            return;
        }
        mLoadCallbacks.remove(callback);
    }

    public void setWebViewDisplayModeManager(
            WebViewDisplayModeManager webViewDisplayModeManager) {

    }

    public void setWebJsCallBack(@NonNull WebJsCallBack jsCallBack) {

    }

    /**
     * Shared with subclasses, which notify these listeners of load events.
     */
    public final List<LoadCallback> mLoadCallbacks = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the super call drops every listener with the view, so a recreated view
        // starts with none.
        mLoadCallbacks.clear();
    }

    /**
     * Declares no members or retention, so it labels the alignment ints without limiting their
     * values.
     */
    public @interface Alignment {
    }
}
