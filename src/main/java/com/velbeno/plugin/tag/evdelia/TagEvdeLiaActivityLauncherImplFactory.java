/*
 * Registers this factory with ImplConfig for TagEvdeLiaActivityLauncher, passing 1 as the third
 * argument; newInstance returns a new TagEvdeLiaActivityLauncherImpl on each call.
 */
package com.velbeno.plugin.tag.evdelia;

import com.velbeno.utility.impl.ImplConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class TagEvdeLiaActivityLauncherImplFactory 
    extends PluginFactory<TagEvdeLiaActivityLauncherImpl> {
  public static final void register() {
    ImplConfig.register(TagEvdeLiaActivityLauncher.class, new TagEvdeLiaActivityLauncherImplFactory(), 1);
  }

  @Override
  public TagEvdeLiaActivityLauncherImpl newInstance() {
    return new TagEvdeLiaActivityLauncherImpl();
  }
}
