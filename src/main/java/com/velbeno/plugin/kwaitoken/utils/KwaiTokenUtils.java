package com.velbeno.plugin.kwaitoken.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The app's identity for the share-token start-up request: its package name and the MD5 (lower-case
 * hex) of its first signing certificate. Either is "" when it cannot be read, and the request then
 * leaves it out.
 */
public final class KwaiTokenUtils {

  private KwaiTokenUtils() {
  }

  public static String getPackageName(Context context) {
    if (context == null) {
      return "";
    }
    String name = context.getPackageName();
    return name == null ? "" : name;
  }

  @SuppressWarnings("deprecation")
  public static String getSignature(String packageName, Context context) {
    if (context == null || packageName == null || packageName.isEmpty()) {
      return "";
    }
    try {
      PackageInfo info = context.getPackageManager()
          .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      Signature[] signatures = info.signatures;
      if (signatures == null || signatures.length == 0) {
        return "";
      }
      byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
      StringBuilder hex = new StringBuilder(digest.length * 2);
      for (byte b : digest) {
        hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      }
      return hex.toString();
    } catch (Exception e) {
      return "";
    }
  }
}
