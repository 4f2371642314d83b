/*
 * Forwards each Flutter debug-logging channel call to the matching DebugLogger method, keeping the
 * tag and text arguments as they are.
 */
package com.velbeno.gifshow.flutter;

import com.kuaishou.flutter.methodchannel.DebugLoggerChannelInterface;
import com.velbeno.gifshow.debug.DebugLogger;

public class DebugLoggerImpl implements DebugLoggerChannelInterface {

  @Override
  public void onError(String tag, String title, String msg) {
    // The channel supplies no value for DebugLogger's second argument, so null is passed in its
    // place.
    DebugLogger.onErrorEvent(tag, null, title, msg);
  }

  @Override
  public void onEvent(String tag, String key, String value) {
    DebugLogger.onEvent(tag, key, value);
  }

  @Override
  public void onInfo(String tag, String msg) {
    DebugLogger.onInfo(tag, msg);
  }

  @Override
  public void onWaring(String tag, String msg) {
    DebugLogger.onWaring(tag, msg);
  }
}
