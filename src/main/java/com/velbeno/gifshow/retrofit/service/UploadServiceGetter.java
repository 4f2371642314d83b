/*
 * Builds the UploadApiService for the API route once and hands the same instance to every caller.
 */
package com.velbeno.gifshow.retrofit.service;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

import app.base.common.route.RouteService;
import app.thread.ThreadSchedulers;

/** The one UploadApiService, built on the API route when first asked for. */
public final class UploadServiceGetter {

    private static UploadApiService sApiService;

    private UploadServiceGetter() {
    }

    /**
     * Being synchronized means concurrent first calls create only one service; the route URL is
     * read once, on that first call.
     */
    public static synchronized UploadApiService getApiService() {
        if (sApiService == null) {
            sApiService = RetrofitManager.create(
                    Singleton.get(RouteService.class).getUrl(RouteType.API, ThreadSchedulers.apiScheduler),
                    UploadApiService.class);
        }
        return sApiService;
    }
}
