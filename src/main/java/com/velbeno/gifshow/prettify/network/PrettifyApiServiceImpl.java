/*
 * Implements PrettifyApiService over two Retrofit clients built by Azeroth with the same SDK name
 * but different sub-businesses: one for filter groups and one for makeup. Each call subscribes on
 * the network scheduler and delivers on the main thread. It then converts the Azeroth response
 * into the retrofit Response model. The pretty guide is not served and always errors.
 */
package com.velbeno.gifshow.prettify.network;

import com.kwai.middleware.azeroth.net.AzerothNetworkBuilder;
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers;
import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.model.response.FilterGroupResponse;
import com.velbeno.gifshow.model.response.PrettyGuideResponse;
import com.velbeno.gifshow.prettify.network.filter.FilterGroupResponseMigrater;
import com.velbeno.gifshow.prettify.v4.prettify.PrettifyApiService;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

public class PrettifyApiServiceImpl implements PrettifyApiService {

  public static final String SDK_NAME = "ksposter";
  public static final String SUB_BIZ_PRETTIFY = "MAGIC_FACE";
  public static final String SUB_BIZ_FILTER = "FILTER";

  public ZtPrettifyApiService apiServicePrettify;
  public ZtPrettifyApiService apiServiceFilter;

  public static final String TAG = "PrettifyApiService";

  /**
   * Both clients are built eagerly, and each instance builds its own pair.
   */
  public PrettifyApiServiceImpl() {
    apiServicePrettify = new AzerothNetworkBuilder(SDK_NAME)
            .setSubBiz(SUB_BIZ_PRETTIFY)
            .setResponseType(1)
            .build()
            .buildApi(ZtPrettifyApiService.class);
    apiServiceFilter = new AzerothNetworkBuilder(SDK_NAME)
            .setSubBiz(SUB_BIZ_FILTER)
            .setResponseType(1)
            .build()
            .buildApi(ZtPrettifyApiService.class);
  }

  @Override
  public Observable<com.velbeno.retrofit.model.Response<FilterGroupResponse>> getFilterByGroup(
          int entry) {
    // Only the payload is passed on; the migrater turns it into the Response that callers receive.
    return apiServiceFilter.getFilterByGroup(entry)
            .subscribeOn(AzerothSchedulers.net())
            .observeOn(AzerothSchedulers.mainThread())
            .map(res -> FilterGroupResponseMigrater.migrate(res.data));
  }

  @Override
  public Observable<com.velbeno.retrofit.model.Response<PrettyGuideResponse>> getPrettyGuide(
          int intSource) {
    // Each subscriber receives an UnsupportedOperationException through onError and no items.
    return Observable.create(emitter -> emitter.onError(new UnsupportedOperationException("ZT not support "
            + "/rest/zt/material/evdeLia/makeup/guide")));
  }

  @Override
  public Observable<Response<MakeupResponse>> getMakeupEvdeLia() {
    // The payload is wrapped with fixed values for the other Response fields, so the rest of the
    // Azeroth envelope is dropped.
    return apiServicePrettify.getMakeupEvdeLia()
            .subscribeOn(AzerothSchedulers.net())
            .observeOn(AzerothSchedulers.mainThread())
            .map(res -> new Response<>(res.data, 1, null, null, 0L, 0L));
  }

}
