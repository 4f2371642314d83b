/*
 * Holds one registration: an interface, the factory for its implementation, and the lowest SDK
 * level at which that factory may be chosen.
 */
package com.velbeno.utility.core;

import app.resources.strings.plugin.factory.PluginFactory;

public class ImplMapping {
  public final Class<?> mInterface;
  public final PluginFactory<?> mPluginFactory;
  public final int mMinSdk;

  public ImplMapping(Class<?> intf, PluginFactory<?> pluginFactory, int minSdk) {
    this.mInterface = intf;
    this.mPluginFactory = pluginFactory;
    this.mMinSdk = minSdk;
  }
}
