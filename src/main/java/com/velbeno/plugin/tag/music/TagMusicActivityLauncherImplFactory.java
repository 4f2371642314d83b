/*
 * Registers this factory with ImplConfig for TagMusicActivityLauncher, passing 1 as the third
 * argument; newInstance returns a new TagMusicActivityLauncherImpl on each call.
 */
package com.velbeno.plugin.tag.music;

import com.velbeno.utility.impl.ImplConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class TagMusicActivityLauncherImplFactory 
    extends PluginFactory<TagMusicActivityLauncherImpl> {
  public static final void register() {
    ImplConfig.register(TagMusicActivityLauncher.class, new TagMusicActivityLauncherImplFactory(), 1);
  }

  @Override
  public TagMusicActivityLauncherImpl newInstance() {
    return new TagMusicActivityLauncherImpl();
  }
}
