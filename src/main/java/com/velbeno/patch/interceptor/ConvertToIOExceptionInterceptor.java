package com.velbeno.patch.interceptor;

import java.io.IOException;

import q.K;
import q.z;

/**
 * Rethrows an IOException unchanged and wraps any other exception in one, so callers only handle
 * IOException.
 */
public class ConvertToIOExceptionInterceptor implements z {
  @Override
  public K intercept(z.a_2 chain) throws IOException {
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
