// Stands in for the device id SDK: "ANDROID_" and the system's android id, or a random id kept in
// the app's preferences when the system has none.
package com.kwai.middleware.azeroth.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIDUtil {

  private static final String PREFS = "device_id";
  private static final String KEY = "did";

  @SuppressLint("HardwareIds")
  public static String getDeviceId(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
    if (androidId != null && !androidId.isEmpty()) {
      return "ANDROID_" + androidId;
    }
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    String id = prefs.getString(KEY, null);
    if (id == null) {
      id = "ANDROID_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
      prefs.edit().putString(KEY, id).apply();
    }
    return id;
  }
}
