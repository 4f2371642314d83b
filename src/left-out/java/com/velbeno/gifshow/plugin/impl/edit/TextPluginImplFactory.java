/*
 * Binds the TextPlugin interface to this factory in PluginConfig when register is called;
 * newInstance returns a new TextPluginImpl each time.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import com.velbeno.gifshow.v3.editor.plugin.TextPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class TextPluginImplFactory extends PluginFactory<TextPluginImpl> {

    public static final void register(){
        PluginConfig.register(TextPlugin.class,new TextPluginImplFactory(),1);
    }

    @Override
    public TextPluginImpl newInstance() {
        return new TextPluginImpl();
    }


}
