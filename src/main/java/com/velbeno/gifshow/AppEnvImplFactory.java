/*
 * Registers with the singleton config, under the AppEnvironment interface, a factory whose
 * newInstance creates a new AppEnvImpl on each call.
 */
package com.velbeno.gifshow;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class AppEnvImplFactory extends PluginFactory<AppEnvImpl> {
    public static final void register() {
        SingletonConfig.register(AppEnvironment.class, new AppEnvImplFactory());
    }

    @Override
    public AppEnvImpl newInstance() {
        return new AppEnvImpl();
    }
}
