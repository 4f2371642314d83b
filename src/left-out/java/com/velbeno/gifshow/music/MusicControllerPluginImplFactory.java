/*
 * Builds MusicControllerPluginImpl objects and, through register, binds this factory to the
 * MusicControllerPlugin interface in PluginConfig, passing 1 as the last argument.
 */
package com.velbeno.gifshow.music;

import com.velbeno.gifshow.plugin.impl.music.MusicControllerPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MusicControllerPluginImplFactory extends PluginFactory<MusicControllerPluginImpl> {
    @Override
    public MusicControllerPluginImpl newInstance() {
        return new MusicControllerPluginImpl();
    }

    public static final void register() {
        PluginConfig.register(MusicControllerPlugin.class, new MusicControllerPluginImplFactory(), 1);
    }
}
