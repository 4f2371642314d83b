/*
 * Binds the ImageEditorPlugin interface to this factory in PluginConfig when register is called;
 * newInstance then builds a fresh ImageEditerPluginImpl on every call.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import com.velbeno.gifshow.v3.editor.plugin.ImageEditorPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class ImageEditerPluginImplFactory extends PluginFactory<ImageEditerPluginImpl> {

    public static final void register(){
        PluginConfig.register(ImageEditorPlugin.class,new ImageEditerPluginImplFactory(),1);
    }

    @Override
    public ImageEditerPluginImpl newInstance() {
        return new ImageEditerPluginImpl();
    }


}
