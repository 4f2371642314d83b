/*
 * Backs ActivityContextManager with one ActivityContext, which the first
 * getActivityLifecyclerOberserver call creates and later calls return again. Until it exists,
 * getCurrentActivity returns null; afterwards both queries read that context's state.
 */
package com.velbeno.gifshow.singleton;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import com.velbeno.gifshow.activity.ActivityContext;

import platform.framework.app.activity.ActivityContextManager;

public class ActivityContextManagerImpl implements ActivityContextManager {
    public ActivityContext mContext;

    @Override
    public <T extends LifecycleObserver & Application.ActivityLifecycleCallbacks> T getActivityLifecyclerOberserver() {
        if (mContext == null) {
            mContext = new ActivityContext();
        }
        return (T) mContext;
    }

    // 0 before any activity context exists, 1 in foreground, 2 in background
    @Override
    public int getAppState() {
        if (mContext == null) {
            return 0;
        }
        return mContext.isAppOnForeground() ? 1 : 2;
    }

    @Override
    public Activity getCurrentActivity() {
        return mContext == null ? null : mContext.getCurrentActivity();
    }
}
