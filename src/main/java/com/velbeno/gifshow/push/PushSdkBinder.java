/*
 * Hands bound clients the running PushSdkService through a weak reference, so getService returns
 * null before onBind or once the service has been collected.
 */
package com.velbeno.gifshow.push;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class PushSdkBinder extends Binder {
    public WeakReference<PushSdkService> weakService;

    public PushSdkService getService() {
        return weakService == null ? null : weakService.get();
    }

    public void onBind(PushSdkService service) {
        weakService = new WeakReference<>(service);
    }
}
