/*
 * Ties the route service to the home activity's lifetime: the service is registered with the
 * activity when it is created and unregistered with the same activity when it is destroyed.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.os.Bundle;

import com.velbeno.utility.singleton.Singleton;

import app.service.base.network.RouteService;
import app.init.HomeActivityModule;

public class NetworkReceiverInitModule extends HomeActivityModule {

    public NetworkReceiverInitModule() {
    }

    @Override
    public int getFT() {
        return 6;
    }

    @Override
    public void onHomeActivityCreate(Activity activity, Bundle savedInstanceState) {
        Singleton.get(RouteService.class).register(activity);
    }

    @Override
    public void onHomeActivityDestroy(Activity activity) {
        Singleton.get(RouteService.class).unregister(activity);
    }
}
