/*
 * Binds CloudMusicWatchDog in SingletonConfig to this factory, which creates a new
 * CloudMusicWatchDogImpl on each newInstance call.
 */
package com.velbeno.gifshow.music.util;

import com.velbeno.gifshow.music.utils.CloudMusicWatchDog;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class CloudMusicWatchDogImplFactory extends PluginFactory<CloudMusicWatchDogImpl> {
    public final static void register() {
        SingletonConfig.register(CloudMusicWatchDog.class, new CloudMusicWatchDogImplFactory());
    }

    @Override
    public CloudMusicWatchDogImpl newInstance() {
        return new CloudMusicWatchDogImpl();
    }
}
