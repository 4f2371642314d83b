/*
 * Argument checks that throw NullPointerException or IllegalArgumentException and return the
 * checked value for chaining. Also helpers that run, schedule or cancel Runnables on the main
 * thread through one Handler bound to the main Looper.
 */
package com.kwai.middleware.azeroth.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collection;
import java.util.Map;

/**
 * Argument checks that throw on a bad value, and posting to the main thread.
 */
public class Utils {

  /**
   * Bound explicitly to the main Looper, so it posts there whichever thread first loads this
   * class.
   */
  private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  public static String checkNotNullOrEmpty(String value) {
    // Delegates with a fixed default message.
    return checkNotNullOrEmpty(value, "value should not be null or empty");
  }

  /**
   * Null or an empty string fails with the message.
   */
  public static <T> T checkNotNullOrEmpty(T value, Object errorMessage) {
    // Only a CharSequence is checked for length, so an empty collection or map passes here, unlike
    // in checkAllNotNullOrEmpty.
    if (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
    return value;
  }

  /**
   * Null, an empty string, an empty collection or an empty map fails.
   */
  public static void checkAllNotNullOrEmpty(Object... values) {
    // Stops at the first bad value; calling with no values at all passes.
    for (Object value : values) {
      if (value == null
          || (value instanceof CharSequence && ((CharSequence) value).length() == 0)
          || (value instanceof Collection && ((Collection<?>) value).isEmpty())
          || (value instanceof Map && ((Map<?, ?>) value).isEmpty())) {
        throw new IllegalArgumentException("values should not be null or empty");
      }
    }
  }

  public static void checkAllArgument(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   * The thrown exception carries no message; the two-argument form gives one.
   */
  public static void checkAllArgument(boolean... expressions) {
    for (boolean expression : expressions) {
      if (!expression) {
        throw new IllegalArgumentException();
      }
    }
  }

  public static boolean isOnMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * Runs at once when already on the main thread.
   */
  public static void runOnUiThread(Runnable runnable) {
    // Running inline on the main thread keeps the work in step with the caller, where posting
    // would defer it to a later turn of the loop.
    if (isOnMainThread()) {
      runnable.run();
    } else {
      UI_HANDLER.post(runnable);
    }
  }

  public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
    UI_HANDLER.postDelayed(runnable, delayMillis);
  }

  public static void runOnUiThreadDelay(Runnable runnable, Object token, long delayMillis) {
    // postAtTime takes uptime, so the delay is added to uptimeMillis(); e.g. an uptime of 1000
    // with a delay of 500 runs at 1500.
    UI_HANDLER.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
  }

  public static void removeUiThreadCallbacks(Runnable runnable) {
    // Removes only pending posts of this runnable; one already running is not stopped.
    UI_HANDLER.removeCallbacks(runnable);
  }

  public static void removeUiThreadCallbacksWithToken(Object token) {
    // A null token clears every pending callback and message on the shared handler, not only those
    // of one caller.
    UI_HANDLER.removeCallbacksAndMessages(token);
  }
}
