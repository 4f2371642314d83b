package com.velbeno.download;

import java.io.IOException;

import o.e0;
import o.x;

public class ConvertToIOExceptionInterceptor implements x {
  @Override
  public e0 intercept(x.a chain) throws IOException {
    try {
      return chain.proceed(chain.request());
    } catch (Exception ex) {
      if (ex instanceof IOException) {
        throw ex; // IOExceptions pass through unchanged
      }

      // Anything other than an IOException is wrapped in one, so callers only handle IOException
      // and the original stays as the cause.
      throw new IOException(ex);
    }
  }
}
