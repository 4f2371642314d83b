/*
 * Provides the MusicApiService used across the app. init registers a factory under the interface
 * class, api() looks it up through Singleton, and a custom service that has been set is returned
 * instead of MusicApiServiceImpl.
 */
package com.velbeno.gifshow.music.network;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.singleton.SingletonConfig;

public class MusicService {
    public static MusicApiService sCustomMusicService;

    public static MusicApiService api() {
        return Singleton.get(MusicApiService.class);
    }

    public static void init() {
        SingletonConfig.register(MusicApiService.class, new PluginFactory<MusicApiService>() {
            @Override
            public MusicApiService newInstance() {
                // The field is checked when newInstance runs, not when init registers the factory.
                if (sCustomMusicService != null) {
                    return sCustomMusicService;
                }
                return new MusicApiServiceImpl();
            }
        });
    }

    public static void setCustomMusicService(MusicApiService musicService) {
        sCustomMusicService = musicService;
    }
}
