package com.velbeno.retrofit;

import java.util.HashMap;
import java.util.Map;

/**
 * Common params with nothing added; subclasses add what their service needs.
 */
public class RetrofitParams implements RetrofitConfig.Params {

  @Override
  public Map<String, String> getHeaders() {
    return new HashMap<>();
  }

  @Override
  public void processUrlParams(Map<String, String> urlParams) {
  }

  @Override
  public void processBodyParams(Map<String, String> bodyParams) {
  }

  @Override
  public void processCookieMap(Map<String, String> cookieMap) {
  }
}
