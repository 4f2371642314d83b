/*
 * Treats a list of AzerothApiParams parties as one party. Each getter builds its result by walking
 * the parties in the order they were added, and the cookie map is handed to each party in turn.
 * The order of addApiParams calls therefore decides which value of a shared key survives and which
 * party's signature is used.
 */
package com.kwai.middleware.azeroth.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Joins the params of every added party; a later party overwrites an earlier one's key.
 */
public class BaseApiParams implements AzerothApiParams {

  /**
   * This order is the order of the add calls, and every merge and lookup below follows it.
   */
  private final List<AzerothApiParams> mApiParams = new ArrayList<>();

  public void addApiParams(AzerothApiParams params) {
    // A null party is dropped here, so the loops below never meet null.
    if (params != null) {
      mApiParams.add(params);
    }
  }

  public List<AzerothApiParams> getApiParams() {
    // A read-only view: callers can see the parties but can add one only through addApiParams.
    return Collections.unmodifiableList(mApiParams);
  }

  @Override
  public Map<String, String> getUrlParams() {
    // A new map on each call, so callers may change it freely; e.g. parties {a=1} then {a=2, b=3}
    // give {a=2, b=3}.
    Map<String, String> result = new HashMap<>();
    for (AzerothApiParams params : mApiParams) {
      result.putAll(params.getUrlParams());
    }
    return result;
  }

  @Override
  public Map<String, String> getHeaders() {
    Map<String, String> result = new HashMap<>();
    for (AzerothApiParams params : mApiParams) {
      result.putAll(params.getHeaders());
    }
    return result;
  }

  @Override
  public Map<String, String> getPostParams() {
    Map<String, String> result = new HashMap<>();
    for (AzerothApiParams params : mApiParams) {
      result.putAll(params.getPostParams());
    }
    return result;
  }

  @Override
  public void processCookieMap(Map<String, String> cookieMap) {
    // All parties share the one map, so a later party sees, and may replace or remove, what
    // earlier ones put in.
    for (AzerothApiParams params : mApiParams) {
      params.processCookieMap(cookieMap);
    }
  }

  /**
   * The first non-empty signature wins.
   */
  @Override
  public String processSignature(Request request, Map<String, String> urlParams,
      Map<String, String> headers) {
    for (AzerothApiParams params : mApiParams) {
      String sig = params.processSignature(request, urlParams, headers);
      // A party returning null or "" is passed over; "" comes back only when no party signs.
      if (sig != null && !sig.isEmpty()) {
        return sig;
      }
    }
    return "";
  }
}
