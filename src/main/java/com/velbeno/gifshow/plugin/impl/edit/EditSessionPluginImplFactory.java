/*
 * Binds the EditSessionPlugin interface to this factory in PluginConfig when register is called;
 * every newInstance call creates a separate EditSessionPluginImpl.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import com.kuaishou.android.post.session.EditSessionPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class EditSessionPluginImplFactory extends PluginFactory<EditSessionPluginImpl> {

    public static final void register(){
        PluginConfig.register(EditSessionPlugin.class,new EditSessionPluginImplFactory(),1);
    }

    @Override
    public EditSessionPluginImpl newInstance() {
        return new EditSessionPluginImpl();
    }


}
