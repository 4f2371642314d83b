/*
 * Builds KtvDraftHelperPluginImpl objects for the plugin system; register() binds this factory to
 * the KtvDraftHelperPlugin interface in PluginConfig, and newInstance returns a new object on each
 * call.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import com.velbeno.gifshow.camera.ktv.KtvDraftHelperPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class KtvDraftHelperPluginImplFactory extends PluginFactory<KtvDraftHelperPluginImpl> {

  public static final void register() {
    PluginConfig.register(KtvDraftHelperPlugin.class, new KtvDraftHelperPluginImplFactory(), 1);
  }

  @Override
  public KtvDraftHelperPluginImpl newInstance() {
    return new KtvDraftHelperPluginImpl();
  }
}
