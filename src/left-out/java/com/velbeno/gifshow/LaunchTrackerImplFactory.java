/*
 * Builds new LaunchTrackerImpl instances as a PluginFactory, and register() binds this factory to
 * the LaunchTracker interface in SingletonConfig.
 */
package com.velbeno.gifshow;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class LaunchTrackerImplFactory extends PluginFactory<LaunchTrackerImpl> {

    @Override
    public LaunchTrackerImpl newInstance() {
        return new LaunchTrackerImpl();
    }

    public static final void register() {
        SingletonConfig.register(LaunchTracker.class, new LaunchTrackerImplFactory());
    }
}
