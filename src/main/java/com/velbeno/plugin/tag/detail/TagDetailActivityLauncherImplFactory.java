/*
 * Registers this factory with ImplConfig for TagDetailActivityLauncher, passing 1 as the third
 * argument; newInstance returns a new TagDetailActivityLauncherImpl on each call.
 */
package com.velbeno.plugin.tag.detail;

import com.velbeno.utility.impl.ImplConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class TagDetailActivityLauncherImplFactory 
    extends PluginFactory<TagDetailActivityLauncherImpl> {
  public static final void register() {
    ImplConfig.register(TagDetailActivityLauncher.class, new TagDetailActivityLauncherImplFactory(), 1);
  }

  @Override
  public TagDetailActivityLauncherImpl newInstance() {
    return new TagDetailActivityLauncherImpl();
  }
}
