package com.kwai.middleware.azeroth.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * How the middleware api requester is built: its params, hosts, scheme and extra interceptors.
 * An empty host list means the app's own server.
 */
public interface InitApiRequesterParams {

  BaseApiParams getApiParams();

  default List<String> getHosts() {
    return new ArrayList<>();
  }

  default boolean useHttps() {
    return true;
  }

  default boolean useStandardSSLSocketFactory() {
    return true;
  }

  default boolean enableSecuritySig3() {
    return false;
  }

  default List<Interceptor> getCustomApiInterceptors() {
    return new ArrayList<>();
  }

  default void reprocessOkHttpClientBuilder(OkHttpClient.Builder builder) {
  }
}
