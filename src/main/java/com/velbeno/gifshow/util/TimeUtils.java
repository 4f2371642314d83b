package com.velbeno.gifshow.util;

import java.util.concurrent.TimeUnit;

/** Time conversions of the recording side. */
public final class TimeUtils {
  private TimeUtils() {
  }

  public static long covertSecondToMillisecond(long seconds) {
    return TimeUnit.SECONDS.toMillis(seconds);
  }
}
