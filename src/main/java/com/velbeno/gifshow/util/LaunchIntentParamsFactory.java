/*
 * Registers this factory with SingletonConfig for LaunchIntentParams. Its newInstance returns a
 * fresh object with every flag false and no URI.
 */
package com.velbeno.gifshow.util;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class LaunchIntentParamsFactory extends PluginFactory<LaunchIntentParams> {
    public static final void register() {
        SingletonConfig.register(LaunchIntentParams.class, new LaunchIntentParamsFactory());
    }

    @Override // app.singleton.PluginFactory
    public LaunchIntentParams newInstance() {
        return new LaunchIntentParams();
    }
}
