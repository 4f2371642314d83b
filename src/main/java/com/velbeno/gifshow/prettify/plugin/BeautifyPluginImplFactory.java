/*
 * Factory that lets the plugin registry create BeautifyPluginImpl when it is needed.
 */
package com.velbeno.gifshow.prettify.plugin;

import com.velbeno.gifshow.plugin.impl.prettify.BeautifyPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class BeautifyPluginImplFactory extends PluginFactory<BeautifyPluginImpl> {
    /**
     * BeautifyPluginImplFactory register so it can be used
     * elsewhere as plugin interface.
     */
    public static final void register() {
        // Binds this factory to the BeautifyPlugin interface in PluginConfig.
        PluginConfig.register(BeautifyPlugin.class, new BeautifyPluginImplFactory(), 1);
    }

    @Override
    public BeautifyPluginImpl newInstance() {
        return new BeautifyPluginImpl();
    }
}
