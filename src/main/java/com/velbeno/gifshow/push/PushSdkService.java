/*
 * Hosts the push SDK service. Binding stores the service in its PushSdkBinder so that clients can
 * reach it. Create, start and destroy events are forwarded to the optional
 * PushServiceLifecycleCallback from KwaiPushManager.
 */
package com.velbeno.gifshow.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velbeno.gifshow.push.api.PushServiceLifecycleCallback;

public class PushSdkService extends Service {
    public final PushSdkBinder mBinder = new PushSdkBinder();

    @Override
    public IBinder onBind(Intent intent) {
        mBinder.onBind(this);
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushServiceLifecycleCallback callback = KwaiPushManager.getInstance().getPushServiceLifecycleCallback();
        if (callback != null) {
            callback.onCreate();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushServiceLifecycleCallback callback = KwaiPushManager.getInstance().getPushServiceLifecycleCallback();
        if (callback != null) {
            callback.onServiceStart(intent);
        }
        // Keeps the base class return value, so restart behaviour after the system kills the
        // service is the Service default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushServiceLifecycleCallback callback = KwaiPushManager.getInstance().getPushServiceLifecycleCallback();
        if (callback != null) {
            callback.onDestroy();
        }
    }
}
