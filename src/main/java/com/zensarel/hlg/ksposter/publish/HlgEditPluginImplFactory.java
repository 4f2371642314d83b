package com.zensarel.hlg.ksposter.publish;

import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/** Binds EditPlugin to the app's HlgEditPluginImpl (the AI cut off); PluginConfig.doRegister calls register(). */
public final class HlgEditPluginImplFactory extends PluginFactory<HlgEditPluginImpl> {

  public static final void register() {
    PluginConfig.register(EditPlugin.class, new HlgEditPluginImplFactory(), 1);
  }

  @Override
  public HlgEditPluginImpl newInstance() {
    return new HlgEditPluginImpl();
  }
}
