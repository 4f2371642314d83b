/*
 * Enumerates the push channels, each with a string name used as the key for stored tokens and
 * register times and an int code; parsePushChannel turns a stored or received name back into a
 * constant.
 */
package com.velbeno.gifshow.push;

import android.text.TextUtils;

public enum PushChannel {

  LOCAL("local", -2), // 本地通知
  UNKNOWN("unknown", -1),
  GETUI("getui", 0),
  XIAOMI("xiaomi", 1),
  HUAWEI("huawei", 2),
  MEIZU("meizu", 3),
  JPUSH("jiguang", 5),
  XINGE("XG", 7),
  OPPO("oppo", 8),
  VIVO("vivo", 9),
  FIREBASE("firebase", 6); // the Firebase channel FirebaseInitializer registers

  public final String mName;
  public final int mType;

  PushChannel(String name, int type) {
    this.mName = name;
    this.mType = type;
  }

  public static PushChannel parsePushChannel(String name) {
    if (TextUtils.isEmpty(name)) {
      return PushChannel.UNKNOWN;
    }
    // Matching is exact and case-sensitive, so "xg" gives UNKNOWN; "local" also gives UNKNOWN,
    // since LOCAL has no case here.
    switch (name) {
      case "getui":
        return GETUI;
      case "xiaomi":
        return XIAOMI;
      case "huawei":
        return HUAWEI;
      case "meizu":
        return MEIZU;
      case "jiguang":
        return JPUSH;
      case "XG":
        return XINGE;
      case "oppo":
        return OPPO;
      case "vivo":
        return VIVO;
      case "firebase":
        return FIREBASE;
      default:
        return UNKNOWN;
    }
  }
}
