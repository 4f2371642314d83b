/*
 * Key-config holder with no config: the version, server timestamp and DNS timeout are 0, every
 * flag is false, and each object getter, the Observable included, returns null. Nothing is fetched
 * or stored.
 */
package com.velbeno.gifshow.init.network;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig;

import app.platform.network.config.key.manager.ApiDegradeManager;
import app.platform.network.config.key.manager.HighPriorityConfigManager;
import app.network.keyconfig.KeyConfigHolder;

import io.reactivex.Observable;

public class EmptyKeyConfigManagerImpl implements KeyConfigHolder {

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public HighPriorityConfigManager getHighPriorityConfigManager() {
        return null;
    }

    @Override
    public KeyConfig getKeyConfig() {
        return null;
    }

    /**
     * Makes no request and does not block, so null comes back at once.
     */
    @Override
    public KeyConfig blockingGetNetworkKeyConfig() {
        return null;
    }

    /**
     * Returns null rather than an Observable, so subscribing to it without a null check throws a
     * NullPointerException.
     */
    @Override
    public Observable<KeyConfig> requestKeyConfig(RequestTiming requestTiming) {
        return null;
    }

    @Override
    public boolean isKeyConfigUpdated() {
        return false;
    }

    @Override
    public long getServerTimestamp() {
        return 0;
    }

    public boolean isDegrading() {
        return false;
    }

    @Override
    public ApiDegradeManager getApiDegradeManager() {
        return null;
    }

    @Override
    public boolean isBusyTime() {
        return false;
    }

    @Override
    public int getDnsTimeoutMs() {
        return 0;
    }
}
