package com.kwai.middleware.azeroth.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's device ids (IMEI/MEID per slot). Without the phone-state permission, or without a
 * phone, there are none: the ids are empty.
 */
public class PhoneUtils {

  /** The id of each SIM slot that has one. */
  @SuppressLint({"MissingPermission", "HardwareIds"})
  public static List<String> getDeviceIds(Context context) {
    List<String> ids = new ArrayList<>();
    TelephonyManager manager = telephony(context);
    if (manager == null) {
      return ids;
    }
    try {
      int slots = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? manager.getPhoneCount() : 1;
      for (int slot = 0; slot < slots; slot++) {
        String id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? manager.getDeviceId(slot)
            : manager.getDeviceId();
        if (id != null && !id.isEmpty()) {
          ids.add(id);
        }
      }
    } catch (RuntimeException e) {
      // SecurityException without READ_PHONE_STATE: no ids.
    }
    return ids;
  }

  /** The first slot's IMEI, or "" when it can't be read. */
  @SuppressLint({"MissingPermission", "HardwareIds"})
  public static String getImei(Context context) {
    TelephonyManager manager = telephony(context);
    if (manager == null) {
      return "";
    }
    try {
      String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei()
          : manager.getDeviceId();
      return imei == null ? "" : imei;
    } catch (RuntimeException e) {
      return "";
    }
  }

  private static TelephonyManager telephony(Context context) {
    return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }
}
