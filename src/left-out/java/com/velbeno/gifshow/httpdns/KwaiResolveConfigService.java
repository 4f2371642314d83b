/*
 * Retrofit service that downloads a resolve configuration from a full URL supplied per call,
 * emitting the raw HTTP Response.
 */
package com.velbeno.gifshow.httpdns;

import app.httpdns.model.DeeplinkResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface KwaiResolveConfigService {

  int DEFAULT_TIMEOUT_S = 15;

  String ROUTE_NAME = "httpdns";

  @GET
  Observable<Response<DeeplinkResponse>> getResolveConfig(@Url String url);
}
