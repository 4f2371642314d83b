/*
 * Registers a factory with `PluginConfig` so that lookups of the `MagicEmojiPagePlugin` interface
 * are served by fresh `MagicEmojiPagePluginImpl` instances, passing 1 as the third argument.
 */
package com.velbeno.gifshow.plugin.magicemoji.impl;

import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPagePlugin;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MagicEmojiPagePluginImplFactory extends PluginFactory<MagicEmojiPagePluginImpl> {
    public static final void register() {
        PluginConfig.register(MagicEmojiPagePlugin.class, new MagicEmojiPagePluginImplFactory(), 1);
    }

    @Override
    public MagicEmojiPagePluginImpl newInstance() {
        return new MagicEmojiPagePluginImpl();
    }
}
