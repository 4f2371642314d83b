package com.velbeno.utility;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Main-thread posting, timing, randomness and argument checks shared by the app.
 */
public class Utils {

  public static final Random RANDOM = new Random();

  private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

  public static void runOnUiThread(Runnable runnable) {
    if (isOnMainThread()) {
      runnable.run();
    } else {
      UI_HANDLER.post(runnable);
    }
  }

  public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
    UI_HANDLER.postDelayed(runnable, delayMillis);
  }

  public static void removeUiThreadCallbacks(Runnable runnable) {
    UI_HANDLER.removeCallbacks(runnable);
  }

  public static boolean isOnMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static void ensureOnMainThread() {
    if (!isOnMainThread()) {
      throw new IllegalStateException("must be called on the main thread");
    }
  }

  public static long now() {
    return System.currentTimeMillis();
  }

  /** Milliseconds passed since the given now() value. */
  public static long since(long time) {
    return now() - time;
  }

  /** A random name part for temporary files. */
  public static String random() {
    return UUID.randomUUID().toString().replace("-", "");
  }

  /** True with the given probability (0 to 1). */
  public static boolean randomSelectByRatio(float ratio) {
    return RANDOM.nextFloat() < ratio;
  }

  public static void sleepThread(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** Rethrows a failure of a pool task in the pool's thread so that it is not swallowed. */
  public static void throwRuntimeExceptionInThreadPool(Runnable runnable, Throwable throwable) {
    if (throwable != null) {
      throw new RuntimeException("task failed in thread pool: " + runnable, throwable);
    }
  }

  public static boolean isZhLanguage() {
    return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
  }

  public static boolean isChinese() {
    return isZhLanguage() && Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry());
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static void checkAllNotNull(Object... references) {
    for (Object reference : references) {
      checkNotNull(reference);
    }
  }
}
