/*
 * Delays the next request to a path once when a throttling policy is stored for it: the entry is
 * removed, and if its wall-clock expiry is still ahead and its sleep is positive, the thread
 * sleeps first.
 */
package com.velbeno.retrofit.throttling;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ThrottlingInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    final String path = chain.request().url().url().getPath();
    final ThrottlingConfigHolder holder = ThrottlingConfigHolder.getDefault();
    ThrottlingConfig config = holder.remove(path);
    if (config != null && config.mPolicyExpireMs > System.currentTimeMillis() && config.mNextRequestSleepMs > 0) {
      try {
        Thread.sleep(config.mNextRequestSleepMs);
      } catch (InterruptedException tr) {
        // Restores the interrupt flag, then reports the interruption as an IOException, which
        // intercept is allowed to throw.
        Thread.currentThread().interrupt();
        throw new InterruptedIOException("Interrupted while throttling");
      }
    }
    return chain.proceed(chain.request());
  }
}
