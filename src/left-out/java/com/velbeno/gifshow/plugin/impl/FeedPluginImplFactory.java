/*
 * Builds a new FeedPluginImpl on each newInstance call, and register binds this factory in
 * SingletonConfig to the FeedHostService key.
 */
package com.velbeno.gifshow.plugin.impl;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.feed.api.FeedHostService;

public final class FeedPluginImplFactory extends PluginFactory<FeedPluginImpl> {
    @Override
    public FeedPluginImpl newInstance() {
        return new FeedPluginImpl();
    }

    public static final void register() {
        SingletonConfig.register(FeedHostService.class, new FeedPluginImplFactory());
    }
}
