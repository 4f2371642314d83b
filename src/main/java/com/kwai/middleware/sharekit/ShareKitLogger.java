/*
 * Sends custom stat and exception events to the Azeroth logger under the sharekit SDK name, and
 * echoes each event to Logcat at error level in debug mode. Failures inside the logger are
 * discarded. A single instance is reached through get, backed by a holder class.
 */
package com.kwai.middleware.sharekit;

import android.util.Log;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;
import com.kwai.middleware.azeroth.logger.ExceptionEvent;
import com.kwai.middleware.azeroth.utils.Utils;

import com.google.gson.JsonObject;

public final class ShareKitLogger {

  private CommonParams buildCommonParams() {
    return CommonParams.builder()
        .sdkName(ShareKitManager.SDK_NAME)
        .build();
  }

  /**
   * Arguments are read as key/value pairs folded into one JSON string, e.g. ("request", "{...}",
   * "throwable", "trace") gives {"request":"{...}","throwable":"trace"}; an odd count fails the
   * argument check.
   */
  public void addCustomStatEvent(String key, String... keyValuePairs) {
    Utils.checkAllArgument(keyValuePairs.length % 2 == 0, "valuePairs must be a multiple of 2");
    JsonObject jsonObject = new JsonObject();
    for (int i = 0; i < keyValuePairs.length - 1; i += 2) {
      jsonObject.addProperty(keyValuePairs[i], keyValuePairs[i + 1]);
    }
    this.addCustomStatEvent(key, jsonObject.toString());
  }

  public void addCustomStatEvent(String key, String value) {
    try {
      // Exceptions from the logger call are swallowed, so a reporting failure does not reach the
      // share flow.
      Azeroth.get().getLogger().addCustomStatEvent(
          CustomStatEvent.builder()
          .commonParams(buildCommonParams())
          .key(key)
          .value(value)
          .build());
    } catch (Exception ignored) {
    }

    if (Azeroth.get().isDebugMode()) {
      Log.e(ShareKitManager.TAG, "addCustomStatEvent key: " + key + " , value: " + value);
    }
  }

  public void addExceptionEvent(Throwable throwable) {
    try {
      Azeroth.get().getLogger().addExceptionEvent(
          ExceptionEvent.builder()
          .commonParams(buildCommonParams())
          .throwable(throwable)
          .build());
    } catch (Exception ignored) {
    }

    if (Azeroth.get().isDebugMode()) {
      Log.e(ShareKitManager.TAG, "addExceptionEvent", throwable);
    }
  }

  public static final class Holder {
    public static final ShareKitLogger sInstance = new ShareKitLogger();
  }

  public static ShareKitLogger get() {
    return Holder.sInstance;
  }

  private ShareKitLogger() {
  }
}
