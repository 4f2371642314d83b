/*
 * Process-wide singleton, created lazily through the holder class, that maps API paths to a
 * throttling deadline and message. Deadlines use SystemClock.elapsedRealtime(), so they are
 * unaffected by wall-clock changes and keep counting while the device sleeps. A new record
 * replaces any earlier entry for the same path; nothing here removes expired entries, which simply
 * check as not throttled.
 */
package com.velbeno.retrofit.throttling.v2;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于记录接口限流。
 */
public class ThrottlingManagerV2 {

  /**
   * key 为接口路径，value 为该接口的限流信息。
   *
   * @see SystemClock#elapsedRealtime()
   */
  public ConcurrentHashMap<String, ThrottlingConfigV2> configMap = new ConcurrentHashMap<>();

  private ThrottlingManagerV2() {
  }

  public static ThrottlingManagerV2 get() {
    return Holder.instance;
  }

  static class Holder {
    public static final ThrottlingManagerV2 instance = new ThrottlingManagerV2();
  }

  public ThrottlingResult checkThrottlingResult(String path) {
    ThrottlingConfigV2 config = configMap.get(path);
    if (config != null) {
      // Example: an entry recorded at 10,000 ms with timeoutMs 3,000 has a deadline of 13,000; a
      // check at 12,999 is throttled, and a check at 13,000 is not.
      if (config.timeoutTimestamp > SystemClock.elapsedRealtime()) {
        return new ThrottlingResult(true, config.errorMessage);
      }
    }

    return new ThrottlingResult(false, "");
  }

  public void recordThrottleState(String path, long timeoutMs, String errorMessage) {
    ThrottlingConfigV2 config = new ThrottlingConfigV2(SystemClock.elapsedRealtime() + timeoutMs,
            errorMessage);
    configMap.put(path, config);
  }

  static class ThrottlingConfigV2 {
    /**
     * 结束限流的时间戳，毫秒级别。
     *
     * @see SystemClock#elapsedRealtime()
     */
    public final long timeoutTimestamp;

    /** 最新的明文错误消息 */
    public final String errorMessage;

    public ThrottlingConfigV2(long timeoutTimestamp, String msg) {
      this.timeoutTimestamp = timeoutTimestamp;
      this.errorMessage = msg;
    }
  }

  static class ThrottlingResult {
    public final boolean throttled;
    public final String message;

    public ThrottlingResult(boolean throttled, String message) {
      this.throttled = throttled;
      this.message = message;
    }
  }
}
