package com.kwai.middleware.azeroth.network;

import java.util.Collections;
import java.util.Map;

import okhttp3.Request;

/**
 * Params one party adds to every middleware api request; all parts are empty unless overridden.
 */
public interface AzerothApiParams {

  default Map<String, String> getUrlParams() {
    return Collections.emptyMap();
  }

  default Map<String, String> getHeaders() {
    return Collections.emptyMap();
  }

  default Map<String, String> getPostParams() {
    return Collections.emptyMap();
  }

  default void processCookieMap(Map<String, String> cookieMap) {
  }

  /**
   * Returns the signature for the request, empty when the party does not sign.
   */
  default String processSignature(Request request, Map<String, String> urlParams,
      Map<String, String> headers) {
    return "";
  }
}
