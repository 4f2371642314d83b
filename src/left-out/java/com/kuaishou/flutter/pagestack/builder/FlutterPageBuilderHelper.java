/*
 * Null-tolerant wrappers over FlutterPageBuilder's Bundle parse methods: each returns null for a
 * null Bundle instead of dereferencing it, and otherwise returns whatever the matching parse
 * method returns.
 */
package com.kuaishou.flutter.pagestack.builder;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Deprecated, please use {@link FlutterPageBuilder}.
 */
@Deprecated
public class FlutterPageBuilderHelper {
  public static String getChannelKey(Bundle fromBundle) {
    if (fromBundle == null) return null;
    return FlutterPageBuilder.parseChannelKey(fromBundle);
  }

  public static String getMethodName(Bundle fromBundle) {
    if (fromBundle == null) return null;
    return FlutterPageBuilder.parseMethodName(fromBundle);
  }

  public static ArrayList getParameters(Bundle fromBundle) {
    if (fromBundle == null) return null;
    return FlutterPageBuilder.parseMethodParams(fromBundle);
  }
}
