/*
 * register hands this factory to PluginConfig under the TextPinsPlugin interface, and every
 * newInstance call returns a separate implementation object.
 */
package com.velbeno.gifshow.v3.editor.text;

import com.velbeno.gifshow.plugin.TextPinsPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class TextPinsPluginImplFactory extends PluginFactory<TextPinsPluginImpl> {


    public static final void register() {
        PluginConfig.register(TextPinsPlugin.class, new TextPinsPluginImplFactory(), 1);
    }

    public TextPinsPluginImpl newInstance() {
        return new TextPinsPluginImpl();
    }
}
