// Stands in for the resource-manager middleware SDK's MaterialApiManager: asks the app's material
// server (/rest/zt/material/<subBiz>/<path>, through the Azeroth client) and reads "data" as the type.
package com.kwai.middleware.resourcemanager.material.cache.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.kwai.middleware.azeroth.net.AzerothNetworkBuilder;
import com.kwai.middleware.azeroth.net.response.AzerothResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public final class MaterialApiManager {
  private static final Gson GSON = new Gson();
  private static Api sApi;

  interface Api {
    @POST("/rest/zt/material/{subBiz}/{path}")
    @FormUrlEncoded
    Observable<AzerothResponse<JsonElement>> request(@Path("subBiz") String subBiz,
        @Path("path") String path, @FieldMap Map<String, String> params);
  }

  private MaterialApiManager() {}

  private static synchronized Api api() {
    if (sApi == null) {
      sApi = new AzerothNetworkBuilder("resourcemanager").setResponseType(1).build().buildApi(Api.class);
    }
    return sApi;
  }

  public static <T> Observable<T> requestMaterialApi(Class<T> type, String subBiz, String path) {
    return requestMaterialApi(type, subBiz, path, null);
  }

  public static <T> Observable<T> requestMaterialApi(Class<T> type, String subBiz, String path,
      Map<String, String> params) {
    return api().request(subBiz, path, params == null ? new HashMap<>() : params).map(response -> {
      if (response.data == null) {
        throw new IllegalStateException("material api " + path + ": " + response.message);
      }
      return GSON.fromJson(response.data, type);
    });
  }
}
