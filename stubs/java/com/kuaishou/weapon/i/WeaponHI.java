// Stands in for the device security SDK: init keeps the app id; nothing is checked.
package com.kuaishou.weapon.i;

import android.content.Context;

public class WeaponHI {

  private static String sAppId;

  public static void init(Context context, String appId, String appKey, boolean debug, int flags) {
    sAppId = appId;
  }

  public static String getAppId() {
    return sAppId;
  }
}
