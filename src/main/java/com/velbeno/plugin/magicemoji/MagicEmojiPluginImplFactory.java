/*
 * Registers a factory with PluginConfig so that MagicEmojiPlugin lookups are served by
 * MagicEmojiPluginImpl. newInstance builds a fresh instance on each call, while the impl's static
 * caches stay shared among them.
 */
package com.velbeno.plugin.magicemoji;

import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MagicEmojiPluginImplFactory extends PluginFactory<MagicEmojiPluginImpl> {

  public static final void register() {
    PluginConfig.register(MagicEmojiPlugin.class, new MagicEmojiPluginImplFactory(), 1);
  }

  @Override
  public MagicEmojiPluginImpl newInstance() {
    return new MagicEmojiPluginImpl();
  }
}
