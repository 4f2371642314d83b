// Stand-in for Fast Android Networking's logging levels (com.androidnetworking.interceptors.HttpLoggingInterceptor), not served.
package com.androidnetworking.interceptors;

public final class HttpLoggingInterceptor {
  private HttpLoggingInterceptor() {
  }

  public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
  }
}
