/*
 * Registers a factory with PluginConfig so that MagicEmojiPagePlugin lookups are served by
 * MagicEmojiPagePluginImpl, with newInstance building a fresh instance on each call.
 */
package com.velbeno.plugin.magicemoji;

import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPagePlugin;
import com.velbeno.utility.plugin.PluginConfig;

import common.plugin.factory.InstanceFactory;

public final class MagicEmojiPagePluginImplFactory extends InstanceFactory<MagicEmojiPagePluginImpl> {
    public static final void register() {
        PluginConfig.register(MagicEmojiPagePlugin.class, new MagicEmojiPagePluginImplFactory(), 1);
    }

    @Override
    public MagicEmojiPagePluginImpl newInstance() {
        return new MagicEmojiPagePluginImpl();
    }
}
