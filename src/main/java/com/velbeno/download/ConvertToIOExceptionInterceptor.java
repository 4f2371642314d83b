/*
 * Wraps any exception other than IOException that is thrown while an OkHttp request proceeds in an
 * IOException, so callers of the client only need to handle IOException.
 */
package com.velbeno.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConvertToIOExceptionInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    try {
      return chain.proceed(chain.request());
    } catch (Exception ex) {
      if (ex instanceof IOException) {
        throw ex; // IOExceptions pass through unchanged
      }

      throw new IOException(ex);
    }
  }
}
