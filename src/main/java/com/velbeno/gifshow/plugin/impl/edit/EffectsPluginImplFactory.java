/*
 * Binds the EffectsPlugin interface to this factory in PluginConfig when register is called;
 * newInstance creates a fresh EffectsPluginImpl on every call.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import com.velbeno.gifshow.v3.editor.plugin.EffectsPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class EffectsPluginImplFactory extends PluginFactory<EffectsPluginImpl> {

    public static final void register(){
        PluginConfig.register(EffectsPlugin.class,new EffectsPluginImplFactory(),1);
    }

    @Override
    public EffectsPluginImpl newInstance() {
        return new EffectsPluginImpl();
    }


}
