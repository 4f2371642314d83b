/*
 * Binds CloudMusicDownloadManager in SingletonConfig to this factory, whose newInstance builds a
 * new CloudMusicDownloadManagerImpl on each call.
 */
package com.velbeno.gifshow.music.util;

import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class CloudMusicDownloadManagerImplFactory extends PluginFactory<CloudMusicDownloadManagerImpl> {
    public final static void register() {
        SingletonConfig.register(CloudMusicDownloadManager.class, new CloudMusicDownloadManagerImplFactory());
    }

    @Override
    public CloudMusicDownloadManagerImpl newInstance() {
        return new CloudMusicDownloadManagerImpl();
    }
}
