/*
 * Keeps a pool of prebuilt web views held by soft references in a concurrent queue, so an acquire
 * can hand out an existing view instead of constructing one. Every view made by the default
 * creator wraps its context in a MutableContextWrapper. Recycling points that wrapper at the
 * application context, and acquiring points it back at the caller's fixed context.
 * recycle(Context) pre-creates views until the queue holds DEFAULT_CAPACITY. Each acquire records
 * on the view's load event logger whether the pool was enabled, whether a reference was polled,
 * and whether a live view was reused.
 */
package com.kwai.yoda.helper;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.SystemClock;

import com.kwai.yoda.BridgeInitConfig;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.YodaWebView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.util.ViewUtil;
import com.kwai.yoda.util.YodaLogUtil;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WebviewPool {

    /**
     * Only recycle(Context) checks this limit; recycle(YodaBaseWebView) queues a view regardless
     * of the queue size.
     */
    public static final int DEFAULT_CAPACITY = 3;

    /**
     * Soft references let the garbage collector reclaim idle pooled views under memory pressure;
     * findFromPool discards references that were cleared.
     */
    public final Queue<SoftReference<YodaBaseWebView>> mWebViewQueue;
    public WebViewCreator mCreator;

    public static final WebViewCreator DEFAULT_CREATOR =
            new WebViewCreator() {
                @Override
                public YodaBaseWebView create(Context context) {
                    // The MutableContextWrapper is what makes a view poolable, since
                    // recycleWebviewInternal drops any view whose context is not one.
                    return new YodaWebView(new MutableContextWrapper(ViewUtil.getFixedContext(context)));
                }
            };

    private WebviewPool() {
        mWebViewQueue = new ConcurrentLinkedQueue<>();
        // 初始化 WebViewCreator
        mCreator = DEFAULT_CREATOR;
    }

    public static WebviewPool getInstance() {
        return LazyHolder.WEBVIEW_POOL;
    }

    /**
     * Each polled reference leaves the queue for good. With a queue of [cleared, live], the first
     * poll sets mCached and yields null, so the loop continues. The second poll returns the live
     * view and sets mReused. mCached can therefore be true while mReused stays false.
     */
    private YodaBaseWebView findFromPool(PoolState poolState) {
        while (!mWebViewQueue.isEmpty()) {
            YodaBaseWebView webView = null;
            SoftReference<YodaBaseWebView> reference = mWebViewQueue.poll();
            if (reference != null) {
                poolState.mCached = true;
                webView = reference.get();
            }

            if (webView != null) {
                poolState.mReused = true;
                return webView;
            }
        }
        return null;
    }

    private void recycleWebviewInternal(YodaBaseWebView webView) {
        // 回收前，validate
        if (webView == null) {
            YodaLogUtil.i(WebviewPool.class.getSimpleName(), "recycle a null???");
            return;
        }
        if (webView.getContext() instanceof MutableContextWrapper) {
            MutableContextWrapper mutableContext = (MutableContextWrapper) webView.getContext();
            // Rebinding to the application context means the pooled view stops holding the context
            // it was last used with.
            mutableContext.setBaseContext(mutableContext.getApplicationContext());
        } else {
            // Views with any other context type are not pooled, so every queued view can later be
            // cast back to MutableContextWrapper.
            return;
        }

        mWebViewQueue.offer(new SoftReference<>(webView));
        YodaLogUtil.i(WebviewPool.class.getSimpleName(), "recycle " + webView + ", current amount=" + mWebViewQueue.size());
    }

    public YodaBaseWebView acquireWebView(@NonNull Activity activity) {
        return acquireWebViewInternal(activity);
    }

    public YodaBaseWebView acquireWebViewInternal(Context context) {
        YodaBaseWebView webView = null;

        // 记录开关状态
        PoolState poolState = new PoolState();

        BridgeInitConfig config = YodaBridge.get().getConfig();
        // With no config, or with the pool disabled, the queue is never consulted and a new view
        // is always created.
        if (config != null && config.isWebViewPoolEnable()) {
            poolState.mEnabled = true;
            webView = findFromPool(poolState);
        }

        long invokeTime = SystemClock.elapsedRealtime();

        if (webView == null) {
            webView = mCreator.create(context);
            webView.logInvokeTime(invokeTime);
            YodaLogUtil.i(WebviewPool.class.getSimpleName(), "acquireWebView by new()");
        } else {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(ViewUtil.getFixedContext(context));
            webView.logInvokeTime(invokeTime);
            // logInitTime is called only on the reused path.
            webView.logInitTime();
            YodaLogUtil.i(WebviewPool.class.getSimpleName(), "acquireWebView in pool");
        }
        // These flags go onto every acquired view, whether it came from the pool or was newly
        // created.
        webView.getLoadEventLogger().mReused = poolState.mReused;
        webView.getLoadEventLogger().mCached = poolState.mCached;
        webView.getLoadEventLogger().mEnabled = poolState.mEnabled;
        return webView;
    }

    /**
     * 清理缓存
     */
    public void clean() {
        // Only removes the references from the queue; nothing is done to the views themselves.
        mWebViewQueue.clear();
    }

    /**
     * 获取webview数量
     * @return count
     */
    public int getPoolCount(){
        return mWebViewQueue.size();
    }

    public void recycle(YodaBaseWebView webView) {
        recycleWebviewInternal(webView);
    }

    public void recycle(Context context) {
        // 池未满时预先创建一个 WebView 放入池中
        if (mWebViewQueue.size() < DEFAULT_CAPACITY) {
            // Pre-creates a view with the application context. For example, at size 2 one view is
            // added to reach 3, and further calls add nothing.
            recycleWebviewInternal(mCreator.create(context.getApplicationContext()));
        }
    }

    /**
     * 设置创建器
     * @param creator
     */
    public void setCreator(@NonNull WebViewCreator creator){
        this.mCreator = creator;
    }

    /**
     * 创建 WebView
     */
    public interface WebViewCreator {
        YodaBaseWebView create(Context context);
    }

    private static final class LazyHolder {
        public static final WebviewPool WEBVIEW_POOL = new WebviewPool();
    }

    // WebViewPool 轻量状态保存类
    private static class PoolState {
        public boolean mReused;
        public boolean mCached;
        public boolean mEnabled;
    }
}
