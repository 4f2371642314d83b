/*
 * Retrofit interface for the two POST endpoints that PrettifyApiServiceImpl calls, each returning
 * an Azeroth-wrapped payload as an RxJava Observable.
 */
package com.velbeno.gifshow.prettify.network;

import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.prettify.network.filter.FilterGroupResponseAzeroth;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZtPrettifyApiService {

  /**
   * FormUrlEncoded is required here because entry is sent as a form field.
   */
  @FormUrlEncoded
  @POST("/rest/zt/material/filter/group")
  Observable<AzerothResponse<FilterGroupResponseAzeroth>> getFilterByGroup(
      @Field("entry") int entry);

  /**
   * Sends no parameters.
   */
  @POST("/rest/zt/material/makeup")
  Observable<AzerothResponse<MakeupResponse>> getMakeupEvdeLia();
}
