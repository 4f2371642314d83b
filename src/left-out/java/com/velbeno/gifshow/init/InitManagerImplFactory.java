/*
 * Registers a factory so that SingletonConfig can supply ApplicationCallbacks; each newInstance
 * call builds a fresh InitManagerImpl.
 */
package com.velbeno.gifshow.init;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.init.ApplicationCallbacks;

public final class InitManagerImplFactory extends PluginFactory<InitManagerImpl> {
    public static final void register() {
        SingletonConfig.register(ApplicationCallbacks.class, new InitManagerImplFactory());
    }

    @Override
    public InitManagerImpl newInstance() {
        return new InitManagerImpl();
    }
}
