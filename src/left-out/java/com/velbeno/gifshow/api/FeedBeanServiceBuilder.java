/*
 * Registers a factory with SingletonConfig for FeedBeanApiService, the type that FeedBeanApiHelper
 * later looks up through Singleton.get. The factory builds nothing until its newInstance is
 * called.
 */
package com.velbeno.gifshow.api;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.base.common.route.RouteService;
import app.thread.ThreadSchedulers;

public class FeedBeanServiceBuilder {
    public static void init() {
        SingletonConfig.register(FeedBeanApiService.class, new PluginFactory<FeedBeanApiService>() {
            @Override
            public FeedBeanApiService newInstance() {
                // Builds the Retrofit client against the API route URL from RouteService, passing
                // the API scheduler along with the route type.
                return RetrofitManager.create(
                        Singleton.get(RouteService.class).getUrl(RouteType.API, ThreadSchedulers.apiScheduler),
                        FeedBeanApiService.class);
            }
        });
    }
}
