// Stand-in for Fast Android Networking's entry point (com.androidnetworking.AndroidNetworking), which is
// not served: file downloads run on OkHttp, with the client the app passes in.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
  private static volatile OkHttpClient sClient;
  private static volatile HttpLoggingInterceptor.Level sLogLevel = HttpLoggingInterceptor.Level.NONE;

  private AndroidNetworking() {
  }

  public static void initialize(Context context) {
    initialize(context, null);
  }

  public static void initialize(Context context, OkHttpClient client) {
    sClient = client != null ? client : new OkHttpClient();
  }

  public static void enableLogging() {
    enableLogging(HttpLoggingInterceptor.Level.BASIC);
  }

  /**
   * Only stores the level, unlike the library, which adds a logging interceptor to its client.
   */
  public static void enableLogging(HttpLoggingInterceptor.Level level) {
    sLogLevel = level;
  }

  public static HttpLoggingInterceptor.Level getLogLevel() {
    return sLogLevel;
  }

  public static OkHttpClient getClient() {
    OkHttpClient client = sClient;
    if (client == null) {
      synchronized (AndroidNetworking.class) {
        if (sClient == null) {
          sClient = new OkHttpClient();
        }
        client = sClient;
      }
    }
    return client;
  }

  public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
    return new ANRequest.DownloadBuilder(url, dirPath, fileName);
  }
}
