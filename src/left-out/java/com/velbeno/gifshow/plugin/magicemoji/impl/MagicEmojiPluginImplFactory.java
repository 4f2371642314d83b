/*
 * Registers a factory with `PluginConfig` so that lookups of the `MagicEmojiPlugin` interface are
 * served by fresh `MagicEmojiPluginImpl` instances, passing 1 as the third argument.
 */
package com.velbeno.gifshow.plugin.magicemoji.impl;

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
