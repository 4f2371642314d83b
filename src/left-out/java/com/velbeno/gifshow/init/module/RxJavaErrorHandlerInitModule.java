/*
 * Installs a global RxJava error handler that first lets ExceptionHandler consume the error. If it
 * does not, the error is logged to DebugLogger and reported as a caught exception, unless its
 * cause chain contains an UndeliverableException or the build is a test channel.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.content.Context;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.debug.DebugLogger;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import com.google.common.base.Throwables;
import com.google.common.collect.Iterables;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.UndeliverableException;

public class RxJavaErrorHandlerInitModule extends InitModule {
  @Override
  public void onApplicationCreate(Application application) {
    RxJavaPlugins.setErrorHandler((Throwable error) -> {
      Context appContext = AppEnv.getAppContext();
      // A true result means the error was fully handled, so nothing else runs.
      if (ExceptionHandler.handleException(appContext, error)) {
        return;
      }
      DebugLogger.onErrorEvent("rx_error", error);
      boolean hasUndeliverableException = false;
      try {
        // getCausalChain lists the error and each nested cause, so an UndeliverableException
        // wrapping an IOException is logged but not reported. Guava throws
        // IllegalArgumentException for a looping cause chain; that case leaves the flag false.
        hasUndeliverableException =
            Iterables.size(Iterables.filter(Throwables.getCausalChain(error),
                UndeliverableException.class)) > 0;
      } catch (IllegalArgumentException ignore) {
      }
      if (hasUndeliverableException || AppEnv.get().isTestChannel()) {
        return;
      }
      ExceptionHandler.handleCaughtException(error);
    });
  }

  @Override
  public int getFT() {
    return 6;
  }
}
