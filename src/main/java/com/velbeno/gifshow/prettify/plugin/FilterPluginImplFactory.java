/*
 * Factory that lets the plugin registry create FilterPluginImpl when it is needed.
 */
package com.velbeno.gifshow.prettify.plugin;

import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class FilterPluginImplFactory extends PluginFactory<FilterPluginImpl> {
    /**
     * FilterPluginImplFactory register so it can be used
     * elsewhere as plugin interface.
     */
    public static final void register() {
        // Binds this factory to the FilterPlugin interface in PluginConfig.
        PluginConfig.register(FilterPlugin.class, new FilterPluginImplFactory(), 1);
    }

    @Override
    public FilterPluginImpl newInstance() {
        return new FilterPluginImpl();
    }
}
