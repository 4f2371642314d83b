/*
 * Runs PageInterceptor instances in list order, each one moving the chain on by calling proceed.
 * Once the list is used up, the chain falls back to the router's default interceptor.
 */
package com.velbeno.page.router.interceptor;

import android.content.Context;

import com.velbeno.page.router.LaunchParam;
import com.velbeno.page.router.PageInterceptor;
import com.velbeno.page.router.PageRouter;
import com.velbeno.page.router.Source;

import java.util.Collections;
import java.util.List;

/**
 * 拦截器链
 */
public class InterceptorChain implements PageInterceptor.Chain {

    public final PageRouter mRouter;

    public final List<PageInterceptor> mInterceptors;

    public final Context mContext;

    @Source.From
    public final int mSource;

    /**
     * Position of the next interceptor; it is never reset, so a chain object can be walked only
     * once.
     */
    public int mIndex;

    /**
     * Replaced on every proceed call, so each interceptor sees whatever LaunchParam the previous
     * one passed on.
     */
    public LaunchParam mLaunchParam;

    public InterceptorChain(PageRouter router, List<PageInterceptor> interceptors,
                            @Source.From int source, Context context) {
        mInterceptors = Collections.unmodifiableList(interceptors);
        mSource = source;
        mContext = context;
        mRouter = router;
    }

    @Override
    public int source() {
        return mSource;
    }

    /**
     * 该拦截器链是服务于哪个执行上下文的。
     */
    @Override
    public Context context() {
        return mContext;
    }

    @Override
    public LaunchParam launchParam() {
        return mLaunchParam;
    }

    @Override
    public void proceed(LaunchParam launchParam) {
        mLaunchParam = launchParam;
        // Example: with two interceptors, the first three proceed calls run index 0, then index 1,
        // then the default interceptor.
        PageInterceptor interceptor = mIndex < mInterceptors.size()
                ? mInterceptors.get(mIndex) : null;
        if (interceptor == null) {
            interceptor = mRouter.getDefaultInterceptor();
        }
        mIndex++;
        interceptor.intercept(this);
    }
}
