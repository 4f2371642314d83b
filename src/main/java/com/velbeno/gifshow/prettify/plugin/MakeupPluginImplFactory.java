/*
 * Factory that lets the plugin registry create MakeupPluginImpl when it is needed.
 */
package com.velbeno.gifshow.prettify.plugin;

import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MakeupPluginImplFactory extends PluginFactory<MakeupPluginImpl> {
    /**
     * MakeupPluginImplFactory register so it can be used
     * elsewhere as plugin interface.
     */
    public static final void register() {
        // Binds this factory to the MakeupPlugin interface in PluginConfig.
        PluginConfig.register(MakeupPlugin.class, new MakeupPluginImplFactory(), 1);
    }

    @Override
    public MakeupPluginImpl newInstance() {
        return new MakeupPluginImpl();
    }
}
