/*
 * Registers this factory with SingletonConfig, so ActivityContextManager lookups such as
 * Singleton.get in the antispam functions get an ActivityContextManagerImpl built in newInstance.
 */
package com.velbeno.gifshow.singleton;

import com.velbeno.utility.singleton.SingletonConfig;

import platform.framework.app.activity.ActivityContextManager;
import platform.singleton.core.factory.base.SingletonFactory;

/**
 * Factory class for ActivityContextManagerImpl
 */
public final class ActivityContextManagerImplFactory extends SingletonFactory<ActivityContextManagerImpl> {
    public static final void register() {
        SingletonConfig.register(ActivityContextManager.class, new ActivityContextManagerImplFactory());
    }

    @Override
    public ActivityContextManagerImpl newInstance() {
        return new ActivityContextManagerImpl();
    }
}
