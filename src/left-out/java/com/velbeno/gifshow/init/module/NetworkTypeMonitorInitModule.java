/*
 * After launch finishes, hands the registration of NetworkTypeMonitor with the application context
 * to InitTaskQueue.deferOrRunBackground instead of running it inline in the callback.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.utility.NetworkTypeMonitor;

import app.init.stage.LaunchFinishInfo;
import app.init.InitModule;
import app.init.InitTaskQueue;
import common.utility.app.context.AppContextHolder;

public class NetworkTypeMonitorInitModule extends InitModule {
    @Override
    public void onLaunchFinish(LaunchFinishInfo info) {
        InitTaskQueue.deferOrRunBackground(() -> NetworkTypeMonitor.register(AppContextHolder.getApplication()));
    }

    @Override
    public int getFT() {
        return 6;
    }
}
