package com.zensarel.hlg.ksposter.record;

import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/**
 * Binds RecordPlugin to the app's HlgRecordPluginImpl (the album as the camera's first tab, which
 * HlgAlbumFragment looks the plugin up as); PluginConfig.doRegister calls register().
 */
public final class HlgRecordPluginImplFactory extends PluginFactory<HlgRecordPluginImpl> {

  public static final void register() {
    PluginConfig.register(RecordPlugin.class, new HlgRecordPluginImplFactory(), 1);
  }

  @Override
  public HlgRecordPluginImpl newInstance() {
    return new HlgRecordPluginImpl();
  }
}
