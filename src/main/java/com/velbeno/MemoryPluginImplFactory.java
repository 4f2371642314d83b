/*
 * Registers this factory with the plugin config under the MemoryPlugin interface, passing 1 as the
 * third argument. newInstance builds a new MemoryPluginImpl on each call.
 */
package com.velbeno;

import com.velbeno.gifshow.plugin.impl.memory.MemoryPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MemoryPluginImplFactory extends PluginFactory<MemoryPluginImpl> {


    public static final void register() {
        PluginConfig.register(MemoryPlugin.class, new MemoryPluginImplFactory(), 1);
    }

    @Override
    public MemoryPluginImpl newInstance() {
        return new MemoryPluginImpl();
    }
}
