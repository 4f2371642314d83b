/*
 * Adapts the material meta endpoint to the app's ResourceApiService. Calls go through a Retrofit
 * proxy built by Azeroth for this SDK and sub-business. They run on the network scheduler, deliver
 * on the main thread, and are rewrapped into the app's own Response type.
 */
package com.velbeno.gifshow.network.resource;

import com.kuaishou.android.model.response.ConfigResponse;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.middleware.azeroth.net.AzerothNetworkBuilder;
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers;
import com.velbeno.gifshow.util.resource.ResourceApiService;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

public class ResourceApiServiceImpl implements ResourceApiService {
    public static final String SDK_NAME = "ksposter";
    public static final String SUB_BIZ = "RESOURCE_META";
    public ZtResourceApiService apiService = new AzerothNetworkBuilder(SDK_NAME)
            .setSubBiz(SUB_BIZ)
            .setResponseType(2)
            .build()
            .buildApi(ZtResourceApiService.class);

    @Override
    public Observable<Response<ConfigResponse>> updateConfig(String name, RequestTiming timing) {
        return apiService.updateConfig(name, timing)
                .subscribeOn(AzerothSchedulers.net())
                .observeOn(AzerothSchedulers.mainThread())
                .map(configResponseAzerothResponse -> {
                    // Only the payload is carried over; the other constructor arguments are
                    // constants (1, nulls, zeros), so nothing else from the Azeroth envelope
                    // reaches callers.
                    return new Response<>(configResponseAzerothResponse.data, 1, null, null, 0L, 0L);
                });
    }
}
