/*
 * Registers a factory with SingletonConfig so that requests for the DegradeManager singleton
 * produce a new DegradeManagerImpl, which getInstance then casts back.
 */
package com.velbeno.gifshow.retrofit.degrade;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class DegradeManagerImplFactory extends PluginFactory<DegradeManagerImpl> {
    public static final void register() {
        SingletonConfig.register(DegradeManager.class, new DegradeManagerImplFactory());
    }

    @Override
    public DegradeManagerImpl newInstance() {
        return new DegradeManagerImpl();
    }
}
