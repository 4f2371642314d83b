/*
 * OkHttp interceptor that passes the request on unchanged. Any non-IOException thrown further down
 * the chain is rethrown wrapped in an IOException, so callers only ever see IOException.
 */
package com.velbeno.patch.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConvertToIOExceptionInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    try {
      return chain.proceed(chain.request());
    } catch (Exception e) {
      if (e instanceof IOException) {
        throw e;
      }
      throw new IOException(e);
    }
  }
}
