/*
 * Registers a factory for PublicApiService with SingletonConfig. RetrofitManager creates the
 * service only when the factory's newInstance runs.
 */
package com.velbeno.gifshow.retrofit;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.base.common.route.RouteService;
import app.thread.ThreadSchedulers;

public class PublicApiServiceBuilder {

    public static void build() {
        SingletonConfig.register(PublicApiService.class, new PluginFactory<PublicApiService>() {
            @Override
            public PublicApiService newInstance() {
                // The API base URL is looked up from RouteService at creation time, with the API
                // scheduler passed to getUrl.
                return RetrofitManager.create(
                        Singleton.get(RouteService.class).getUrl(RouteType.API, ThreadSchedulers.apiScheduler),
                        PublicApiService.class);
            }
        });
    }
}
