/*
 * Provides the MusicCoreApiService used across the app. init registers a factory with
 * SingletonConfig, and api() fetches the instance through Singleton by the same interface class. A
 * custom service that has been set replaces MusicCoreApiServiceImpl.
 */
package com.velbeno.gifshow.music.network;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.singleton.SingletonConfig;

public class MusicCoreService {
    public static MusicCoreApiService sCustomMusicCoreApiService;

    public static MusicCoreApiService api() {
        return Singleton.get(MusicCoreApiService.class);
    }

    public static void init() {
        SingletonConfig.register(MusicCoreApiService.class, new PluginFactory<MusicCoreApiService>() {
            @Override
            public MusicCoreApiService newInstance() {
                // The field is read when newInstance runs, not when init runs, so a custom service
                // set after init is still picked up.
                if (sCustomMusicCoreApiService != null) {
                    return sCustomMusicCoreApiService;
                }
                return new MusicCoreApiServiceImpl();
            }
        });
    }

    public static void setCustomMusicCoreApiService(MusicCoreApiService service) {
        sCustomMusicCoreApiService = service;
    }
}
