/*
 * Registers a factory for MusicClipActivityLauncher; newInstance returns a new
 * MusicClipActivityLauncherImpl each time, so a launcher's intent belongs to one chain only.
 */
package com.velbeno.gifshow.music.lyric;

import com.velbeno.utility.impl.ImplConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MusicClipActivityLauncherImplFactory
    extends PluginFactory<MusicClipActivityLauncherImpl> {
  public static final void register() {
    ImplConfig.register(MusicClipActivityLauncher.class, new MusicClipActivityLauncherImplFactory(), 1);
  }

  @Override
  public MusicClipActivityLauncherImpl newInstance() {
    return new MusicClipActivityLauncherImpl();
  }
}
