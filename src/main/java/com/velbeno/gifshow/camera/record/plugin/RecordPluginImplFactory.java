/*
 * Registers this factory with PluginConfig under the RecordPlugin interface; each newInstance call
 * constructs a new RecordPluginImpl holding its own record module config.
 */
package com.velbeno.gifshow.camera.record.plugin;

import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class RecordPluginImplFactory extends PluginFactory<RecordPluginImpl> {
   public static final void register() {
      PluginConfig.register(RecordPlugin.class, new RecordPluginImplFactory(), 1);
   }

   @Override
   public RecordPluginImpl newInstance() { return new RecordPluginImpl(); }
}
