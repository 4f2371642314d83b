package com.kwai.yoda.util;

/** The key a prefetched / cached response is stored under: method, url and body together. */
public final class RequestKeyUtil {
  private RequestKeyUtil() {
  }

  public static String generateDefaultRequestKey(String url, String method, String body) {
    String m = method == null ? "GET" : method.toUpperCase(java.util.Locale.US);
    return m + "#" + (url == null ? "" : url) + "#" + (body == null ? "" : body);
  }
}
