/*
 * Registers a factory with SingletonConfig so that UploadApiService instances are made by Retrofit
 * with the upload route type and the upload thread scheduler.
 */
package com.velbeno.gifshow.upload;

import com.velbeno.gifshow.upload.network.UploadApiService;
import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.network.route.service.RouteService;
import app.thread.ThreadSchedulers;

public class UploadApiServiceBuilder {
    /**
     * RouteService is looked up inside newInstance, so it only has to be available when an
     * instance is created, not when init runs.
     */
    public static void init() {
        SingletonConfig.register(UploadApiService.class, new PluginFactory<UploadApiService>() {
            @Override
            public UploadApiService newInstance() {
                return RetrofitManager.create(Singleton.get(RouteService.class).createRetrofitConfig(RouteType.UPLOAD, ThreadSchedulers.uploadScheduler), UploadApiService.class);
            }
        });
    }
}
