/*
 * Lazily builds one RecordApiService proxy against the API route's base URL and caches it in a
 * static field.
 */
package com.velbeno.gifshow.networking;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

import app.thread.ThreadSchedulers;
import app.base.common.route.RouteService;

public class RecordApiServiceManager {
    public static RecordApiService mApiService = null;

    /**
     * Synchronized so concurrent first calls build only one proxy; the URL is resolved once, so
     * later route changes do not reach the cached proxy.
     */
    public static synchronized RecordApiService getApiService() {
        if (mApiService == null) {
            mApiService = RetrofitManager.create(Singleton.get(RouteService.class).getUrl(RouteType.API, ThreadSchedulers.apiScheduler), RecordApiService.class);
        }
        return mApiService;
    }
}
