/*
 * Declares the Retrofit call that posts a resource name as a form field; the RequestTiming is
 * attached as a request tag, not sent, and replies come in an Azeroth envelope.
 */
package com.velbeno.gifshow.network.resource;

import com.kuaishou.android.model.response.ConfigResponse;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.middleware.azeroth.net.response.AzerothResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface ZtResourceApiService {
    @FormUrlEncoded
    @POST("/rest/zt/material/resource/meta")
    Observable<AzerothResponse<ConfigResponse>> updateConfig(@Field("name") String name, @Tag RequestTiming timing);
}
