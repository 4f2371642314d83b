/*
 * Saves the region from any API Response that carries one. Other values, and responses without a
 * region, are ignored.
 */
package com.velbeno.gifshow.retrofit;

import com.velbeno.gifshow.regions.RegionInfoPreference;
import com.velbeno.retrofit.model.Response;

import io.reactivex.functions.Consumer;

public class RegionPersistentConsumer implements Consumer<Object> {

    public static final String TAG = "APIScheduling";

    @Override
    public void accept(Object response) {
        // The consumer is typed Object, so this check skips anything that is not a Response.
        if (!(response instanceof Response)) {
            return;
        }
        Response apiResponse = (Response) response;
        if (apiResponse.getRegion() != null) {
            RegionInfoPreference.setRegion(apiResponse.getRegion(), "New region received");
        }
    }
}
