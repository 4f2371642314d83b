/*
 * Registers a factory for RecordInitPlugin with PluginConfig, passing priority value 1 as given;
 * each newInstance call builds a fresh RecordInitPluginImpl.
 */
package com.velbeno.gifshow.camera.record.plugin;

import com.velbeno.gifshow.plugin.impl.record.RecordInitPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class RecordInitPluginImplFactory extends PluginFactory<RecordInitPluginImpl> {
  public static final void register() {
    PluginConfig.register(RecordInitPlugin.class, new RecordInitPluginImplFactory(), 1);
  }

  @Override
  public RecordInitPluginImpl newInstance() {
    return new RecordInitPluginImpl();
  }
}
