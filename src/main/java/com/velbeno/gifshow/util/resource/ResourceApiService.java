/*
 * Declares one call that requests the config with the given name at a given request timing. The
 * result is emitted as an Observable of the wrapped ConfigResponse.
 */
package com.velbeno.gifshow.util.resource;

import com.kuaishou.android.model.response.ConfigResponse;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

/**
 * Fetches the resource config by its name (ResourceManager.CATEGORY_CONFIG_FILE).
 */
public interface ResourceApiService {
  Observable<Response<ConfigResponse>> updateConfig(String name, RequestTiming timing);
}
