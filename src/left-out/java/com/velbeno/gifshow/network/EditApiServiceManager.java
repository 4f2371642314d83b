/*
 * Lazily creates one shared EditApiService through RetrofitManager on the first request, using the
 * API route URL from RouteService and the API scheduler. The method is synchronized, so concurrent
 * first calls build only a single instance.
 */
package com.velbeno.gifshow.network;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

import app.base.common.route.RouteService;
import app.thread.ThreadSchedulers;

public class EditApiServiceManager {
    public static EditApiService mApiService;

    public static synchronized EditApiService getApiService() {
        if (mApiService == null) {
            RouteService routeService = Singleton.get(RouteService.class);
            mApiService = RetrofitManager.create(
                    routeService.getUrl(RouteType.API, ThreadSchedulers.apiScheduler),
                    EditApiService.class);
        }

        return mApiService;
    }
}
