/*
 * Registers this factory with SingletonConfig, so that lookups of DegradeStateTracker are served
 * by a DegradeStateTrackerImpl built in newInstance.
 */
package com.velbeno.gifshow.retrofit.degrade;

import com.velbeno.utility.singleton.SingletonConfig;

import platform.singleton.core.factory.base.SingletonFactory;

/**
 * Factory class for DegradeStateTrackerImpl
 */
public final class DegradeStateTrackerImplFactory extends SingletonFactory<DegradeStateTrackerImpl> {
    public static final void register() {
        SingletonConfig.register(DegradeStateTracker.class, new DegradeStateTrackerImplFactory());
    }

    @Override
    public DegradeStateTrackerImpl newInstance() {
        return new DegradeStateTrackerImpl();
    }
}
