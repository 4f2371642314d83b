/*
 * Retrofit service for the makeup endpoints, each returning an RxJava Observable of the wrapped
 * response. The guide and filter-group calls post a form-encoded integer field, while the makeup
 * call posts no body.
 */
package com.velbeno.gifshow.prettify.v4.prettify;

import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.model.response.FilterGroupResponse;
import com.velbeno.gifshow.model.response.PrettyGuideResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PrettifyApiService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the two
     * slash-less paths below are appended to the base URL's path.
     */
    @FormUrlEncoded
    @POST("/rest/n/evdeLia/makeup/guide")
    Observable<Response<PrettyGuideResponse>> getPrettyGuide(@Field("entrance") int guideTrigger);

    @FormUrlEncoded
    @POST("n/evdeLia/makeup/filterByGroup")
    Observable<Response<FilterGroupResponse>> getFilterByGroup(@Field("entry") int guideTrigger);

    @POST("n/evdeLia/makeup")
    Observable<Response<MakeupResponse>> getMakeupEvdeLia();
}
