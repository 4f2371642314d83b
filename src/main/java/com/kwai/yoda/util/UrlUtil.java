package com.kwai.yoda.util;

/** Drops query and fragment from a url, so that logs carry scheme, host and path only. */
public final class UrlUtil {
  private UrlUtil() {
  }

  public static String truncateDomain(String url) {
    if (url == null) {
      return null;
    }
    int end = url.length();
    int q = url.indexOf('?');
    if (q >= 0) {
      end = q;
    }
    int h = url.indexOf('#');
    if (h >= 0 && h < end) {
      end = h;
    }
    return url.substring(0, end);
  }
}
