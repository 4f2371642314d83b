/*
 * Builds one Retrofit FlutterApiService client per backend route and keeps them in a map keyed by
 * route name, so callers choose a backend by name instead of by URL. The constructor resolves each
 * base URL through the shared RouteHostProvider singleton and creates all four clients at once, so
 * every one exists as soon as an instance does. getServiceByName only reads that map.
 */
package com.kuaishou.flutter.network;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.router.RouterName;
import com.velbeno.utility.singleton.Singleton;

import app.network.route.host.RouteHostProvider;
import app.utility.scheduler.AppSchedulers;

import java.util.HashMap;
import java.util.Map;

public class FlutterServices {
    
    /**
     * The keys are exactly the four strings put in the constructor, and the map is public, so
     * outside code can replace or add entries.
     */
    public Map<String, FlutterApiService> mServices;
    
    public FlutterServices() {
        mServices = new HashMap<>();
        mServices.put("api",
                RetrofitManager.create(
                        Singleton.get(RouteHostProvider.class).getBaseUrl(RouteType.API, AppSchedulers.io),
                        FlutterApiService.class));
        mServices.put("apie",
                RetrofitManager.create(
                        Singleton.get(RouteHostProvider.class).getBaseUrl(RouteType.AD, AppSchedulers.io),
                        FlutterApiService.class));
        mServices.put("gzone",
                RetrofitManager.create(
                        Singleton.get(RouteHostProvider.class).getBaseUrl(RouteType.GZONE, AppSchedulers.io),
                        FlutterApiService.class));
        mServices.put("game_center",
                RetrofitManager.create(
                        Singleton.get(RouteHostProvider.class).getBaseUrl(RouteType.GAMECENTER, AppSchedulers.io),
                        FlutterApiService.class));
    }
    
    /**
     * Returns null for any name that was not put in the constructor, for example "ad" instead of
     * "apie", because HashMap.get gives null for a missing key.
     */
    public FlutterApiService getServiceByName(@RouterName String name) {
        return mServices.get(name);
    }
}
