/*
 * Ties the PublishPlugin key to HlgPublishPluginImpl: register() passes this factory to
 * PluginConfig, and newInstance() builds the implementation when asked.
 */
package com.zensarel.hlg.ksposter.publish;

import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/** Binds PublishPlugin to the app's HlgPublishPluginImpl; PluginConfig.doRegister calls register(). */
public final class HlgPublishPluginImplFactory extends PluginFactory<HlgPublishPluginImpl> {

  public static final void register() {
    PluginConfig.register(PublishPlugin.class, new HlgPublishPluginImplFactory(), 1);
  }

  @Override
  public HlgPublishPluginImpl newInstance() {
    // Each call yields a separate new object; this factory keeps no instance.
    return new HlgPublishPluginImpl();
  }
}
