/*
 * Registers a factory with PluginConfig so that requests for PrettifyPlugin are served by a
 * PrettifyPluginImpl built in newInstance.
 */
package com.velbeno.gifshow.prettify.v4.prettify;

import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class PrettifyPluginImplFactory extends PluginFactory<PrettifyPluginImpl> {

    @Override
    public PrettifyPluginImpl newInstance() {
        return new PrettifyPluginImpl();
    }

    public static final void register() {
        PluginConfig.register(PrettifyPlugin.class, new PrettifyPluginImplFactory(), 1);
    }
}
