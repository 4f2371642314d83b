/*
 * Ties the MusicPlugin key to HlgMusicPluginImpl: register() passes this factory to PluginConfig,
 * and newInstance() builds the implementation.
 */
package com.zensarel.hlg.ksposter.music;

import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/** Binds MusicPlugin to the app's HlgMusicPluginImpl; PluginConfig.doRegister calls register(). */
public final class HlgMusicPluginImplFactory extends PluginFactory<HlgMusicPluginImpl> {

  public static final void register() {
    PluginConfig.register(MusicPlugin.class, new HlgMusicPluginImplFactory(), 1);
  }

  @Override
  public HlgMusicPluginImpl newInstance() {
    // Each call returns a separate new object; nothing is cached here.
    return new HlgMusicPluginImpl();
  }
}
