/*
 * Binds the CloudMusicPartnerPopupManager interface in SingletonConfig to this factory, whose
 * newInstance builds a new CloudMusicPartnerPopupManagerImpl on each call.
 */
package com.velbeno.gifshow.music.util;

import com.velbeno.gifshow.music.utils.CloudMusicPartnerPopupManager;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class CloudMusicPartnerPopupManagerImplFactory extends PluginFactory<CloudMusicPartnerPopupManagerImpl> {
    public final static void register() {
        SingletonConfig.register(CloudMusicPartnerPopupManager.class, new CloudMusicPartnerPopupManagerImplFactory());
    }

    @Override
    public CloudMusicPartnerPopupManagerImpl newInstance() {
        return new CloudMusicPartnerPopupManagerImpl();
    }
}
