/*
 * Registers a factory under the MusicActivityLauncher interface; each newInstance call hands out a
 * fresh MusicActivityLauncherImpl, so no launcher state is shared between launches.
 */
package com.velbeno.gifshow.music.cloudmusic;

import com.velbeno.utility.impl.ImplConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MusicActivityLauncherImplFactory extends PluginFactory<MusicActivityLauncherImpl> {
  public static final void register() {
    ImplConfig.register(MusicActivityLauncher.class, new MusicActivityLauncherImplFactory(), 1);
  }

  @Override
  public MusicActivityLauncherImpl newInstance() {
    return new MusicActivityLauncherImpl();
  }
}
