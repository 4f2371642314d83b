package com.velbeno.gifshow.httpdns;

import app.httpdns.model.DeeplinkResponse;

import i.c.q_2;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface KwaiResolveConfigService {

  int DEFAULT_TIMEOUT_S = 15;

  String ROUTE_NAME = "httpdns";

  @GET
  q_2<Response<DeeplinkResponse>> getResolveConfig(@Url String url);
}
