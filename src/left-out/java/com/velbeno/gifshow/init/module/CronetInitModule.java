/*
 * Starts the Cronet manager at application create and forwards the app's background and foreground
 * changes to it.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import com.velbeno.utility.singleton.Singleton;

import app.init.InitModule;
import app.init.ThreadPools;
import app.platform.service.cronet.CronetManager;

public class CronetInitModule extends InitModule {

    @Override
    public void onApplicationCreate(Application application) {
        Singleton.get(CronetManager.class).init(application);
    }

    @Override
    public void onBackground() {
        // Lifecycle notifications are submitted to the background pool, so the manager's work does
        // not run on the thread that delivers the lifecycle callback.
        ThreadPools.submitBackground(() -> Singleton.get(CronetManager.class).onBackground());
    }

    @Override
    public void onForeground() {
        ThreadPools.submitBackground(() -> Singleton.get(CronetManager.class).onForeground());
    }

    @Override
    public int getFT() {
        return 6;
    }
}
