/*
 * Fluent builder that fills one LaunchParam and hands it to a router built by the RouterAdapter's
 * factory. Each with-method changes the shared LaunchParam and returns this cast to T, so T must
 * be the concrete subclass itself.
 */
package com.velbeno.page.router.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.page.router.ActivityCallback;
import com.velbeno.page.router.LaunchParam;
import com.velbeno.page.router.PageLauncher;
import com.velbeno.page.router.PageRouter;
import com.velbeno.page.router.RouterAdapter;

/**
 * 页面跳转器的实现基类.
 */
public abstract class BaseLauncher<T extends PageLauncher> implements PageLauncher<T> {

    public final LaunchParam mLaunchParam;

    public boolean mHasInit;

    public BaseLauncher() {
        mLaunchParam = new LaunchParam();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T accept(IntentVisitor visitor) {
        // The visitor is skipped when no Intent has been set yet.
        if (mLaunchParam.mIntent != null) {
            visitor.visit(mLaunchParam.mIntent);
        }
        return (T) this;
    }

    @Override
    public final void launch() {
        // A new router is built from the filled LaunchParam on every launch.
        PageRouter router = RouterAdapter.getRouterFactory().build(mLaunchParam);
        router.launch(mLaunchParam.mContext, mLaunchParam, 1);
    }

    @Override
    public final LaunchParam launchParam() {
        return mLaunchParam;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T withContext(Context context) {
        mLaunchParam.mContext = context;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T withFlags(int flag) {
        // withFlags and withData dereference mLaunchParam.mIntent, so it must be non-null before
        // either is called.
        mLaunchParam.mIntent.addFlags(flag);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T withData(Uri data) {
        mLaunchParam.mIntent.setData(data);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T withCallback(ActivityCallback callback) {
        // DefaultInterceptor reads the callback only on the result path, so it takes effect only
        // after withRequestCode.
        mLaunchParam.mCallback = callback;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T withRequestCode(int requestCode) {
        // Also turns on mNeedResult, which makes DefaultInterceptor start for a result and require
        // a Context that leads to an Activity.
        mLaunchParam.mNeedResult = true;
        mLaunchParam.mRequestCode = requestCode;
        return (T) this;
    }


    public final void doInit() {
        mHasInit = true;
    }
}
