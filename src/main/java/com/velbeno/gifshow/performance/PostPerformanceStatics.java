package com.velbeno.gifshow.performance;

import android.os.SystemClock;

import com.velbeno.gifshow.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the editor's steps (opening the editor, a panel, its thumbnails): start(step) marks the
 * beginning, stop(step) logs how long the step took. A stop without a start logs nothing.
 */
public final class PostPerformanceStatics {

  private static final PostPerformanceStatics INSTANCE = new PostPerformanceStatics();

  private final Map<String, Long> mStartTimes = new HashMap<>();

  private PostPerformanceStatics() {
  }

  public static PostPerformanceStatics getInstance() {
    return INSTANCE;
  }

  public synchronized void start(String step) {
    mStartTimes.put(step, SystemClock.elapsedRealtime());
  }

  public synchronized void stop(String step) {
    Long startedAt = mStartTimes.remove(step);
    if (startedAt == null) {
      return;
    }
    long cost = SystemClock.elapsedRealtime() - startedAt;
    Logger.logCustomEvent("post_performance", "{\"step\":\"" + step + "\",\"cost\":" + cost + "}");
  }
}
