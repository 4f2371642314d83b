/*
 * Watches app and activity lifecycles for the push SDK. When the configured home activity is
 * created, KwaiPushManager's home-created hook runs on the main thread after a configured delay.
 * The hook is cancelled if the activity is destroyed first. Process-wide ON_START and ON_STOP
 * events switch between foreground and background state on the worker handler, and the state is
 * saved through PushPreferenceHelper.setIsBkg.
 */
package com.velbeno.gifshow.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velbeno.gifshow.push.badge.KwaiHomeBadger;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

@SuppressLint("RestrictedApi")
public class PushSdkLifecycleCallbacks
        implements Application.ActivityLifecycleCallbacks
        , LifecycleEventObserver {
    /**
     * Uses the main looper, so the delayed home callback runs on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recently scheduled home callback, which is the one onActivityDestroyed
     * cancels.
     */
    public Runnable mOnHomeCreatedRunnable;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 秒返回的Activity中，先检测不做操作
        if (KwaiPushManager.getInstance().getPushConfig().isHomeActivity(activity)
                && !activity.isFinishing()) {
            mOnHomeCreatedRunnable = new Runnable() {
                @Override
                public void run() {
                    // Checked again because the activity may start finishing during the delay.
                    if (!activity.isFinishing()) {
                        KwaiPushManager.getInstance().onHomeActivityCreate(activity);
                    }
                }
            };
            mHandler.postDelayed(mOnHomeCreatedRunnable,
                    KwaiPushManager.getInstance().getPushConfig().delayMsInitAfterHomeActivityCreate());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (KwaiPushManager.getInstance().getPushConfig().isHomeActivity(activity)) {
            if (mOnHomeCreatedRunnable != null) {
                mHandler.removeCallbacks(mOnHomeCreatedRunnable);
                mOnHomeCreatedRunnable = null;
            }
            // Runs even when the delayed create hook never fired.
            KwaiPushManager.getInstance().onHomeActivityDestroy(activity);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                onForeground();
                break;
            case ON_STOP:
                onBackground();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the flag that getIsBkg reads and tells the manager to receive notify messages while
     * in the background.
     */
    private void onBackground() {
        KwaiPushManager.getInstance().getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                KwaiPushManager.getInstance().getPreferenceHelper().setIsBkg(true);
                KwaiPushManager.getInstance().enableReceiveNotifyMsgBkg(true);
            }
        });
    }

    /**
     * Posting to the worker handler keeps the preference write, which may go through PushProvider,
     * off the main thread.
     */
    private void onForeground() {
        KwaiPushManager.getInstance().getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                KwaiPushManager.getInstance().getPreferenceHelper().setIsBkg(false);
                KwaiPushManager.getInstance().enableReceiveNotifyMsgBkg(false);
                // Clears the app icon badge only when the config asks for it.
                if (KwaiPushManager.getInstance().getPushConfig().removeBadgeOnForeground()) {
                    KwaiHomeBadger.removeAppBadge(KwaiPushManager.getInstance().getPushConfig().getContext());
                }
            }
        });
    }
}
