package com.velbeno.retrofit;

import android.util.Pair;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What one api service is built from: its server, client, json setup and common params.
 */
public interface RetrofitConfig {

  /** The server the service calls; ends with "/". */
  String buildBaseUrl();

  OkHttpClient buildClient();

  Gson buildGson();

  Params buildParams();

  /**
   * Params added to every request of a service.
   */
  interface Params {

    Map<String, String> getHeaders();

    void processUrlParams(Map<String, String> urlParams);

    void processBodyParams(Map<String, String> bodyParams);

    void processCookieMap(Map<String, String> cookieMap);
  }

  /**
   * Signs a request; each result is the parameter name and its value.
   */
  interface Signature {

    Pair<String, String> computeSignature(Request request, Map<String, String> urlParams,
        Map<String, String> bodyParams);

    Pair<String, String> computeTokenSignature(String token, String salt);
  }
}
