/*
 * Reads typed extras from an Intent without failing on a null Intent. When the Intent is null,
 * each getter returns the caller's default, or null for the Parcelable and Serializable getters,
 * and hasExtra returns false. Otherwise the Intent's extras Bundle goes to the matching
 * BundleUtils method.
 */
package com.kwai.middleware.azeroth.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressLint("IntentUtil")
public class IntentUtils {

  public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
    if (intent == null) {
      return defaultValue;
    }
    return BundleUtils.getBoolean(intent.getExtras(), name, defaultValue);
  }

  public static int getIntExtra(Intent intent, String name, int defaultValue) {
    if (intent == null) {
      return defaultValue;
    }
    return BundleUtils.getInt(intent.getExtras(), name, defaultValue);
  }

  public static long getLongExtra(Intent intent, String name, long defaultValue) {
    if (intent == null) {
      return defaultValue;
    }
    return BundleUtils.getLong(intent.getExtras(), name, defaultValue);
  }

  /**
   * T is inferred from the caller's assignment. There is no default value, so a null Intent yields
   * null.
   */
  public static <T extends Parcelable> T getParcelableExtra(Intent intent, String name) {
    if (intent == null) {
      return null;
    }
    return BundleUtils.getParcelable(intent.getExtras(), name);
  }

  public static <T extends Serializable> T getSerializableExtra(Intent intent, String name) {
    if (intent == null) {
      return null;
    }
    return BundleUtils.getSerializable(intent.getExtras(), name);
  }

  public static String getStringExtra(Intent intent, String name, String defaultValue) {
    if (intent == null) {
      return defaultValue;
    }
    return BundleUtils.getString(intent.getExtras(), name, defaultValue);
  }

  /**
   * This only checks whether the key is present, whatever the type or value stored under it.
   */
  public static boolean hasExtra(Intent intent, String name) {
    if (intent == null) {
      return false;
    }
    return BundleUtils.containsKey(intent.getExtras(), name);
  }
}
