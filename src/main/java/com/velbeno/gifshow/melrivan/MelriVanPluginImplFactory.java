package com.velbeno.gifshow.melrivan;

import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MelriVanPluginImplFactory extends PluginFactory<MelriVanPluginImpl> {

    /**
     * Each newInstance call yields a new MelriVanPluginImpl, which holds no state.
     */
    public static final void register() {
        PluginConfig.register(MelriVanPlugin.class, new MelriVanPluginImplFactory(), 1);
    }

    @Override
    public MelriVanPluginImpl newInstance() {
        return new MelriVanPluginImpl();
    }
}
