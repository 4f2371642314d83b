package com.velbeno.gifshow;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

import app.base.common.route.RouteService;
import app.thread.ThreadSchedulers;

/** The one EditTextApiService, made on the API route the first time it is asked for. */
public class EditTextApiServiceManager {
    public static EditTextApiService sApiService;

    public static synchronized EditTextApiService getApiService() {
        if (sApiService == null) {
            sApiService = RetrofitManager.create(Singleton.get(RouteService.class).getUrl(RouteType.API, ThreadSchedulers.apiScheduler), EditTextApiService.class);
        }
        return sApiService;
    }
}
