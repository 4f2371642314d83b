// Stands in for the native request signer (a native library, not to be had on a desktop JVM): the
// signature is the SHA-256 of the package name and the joined parameters, in hex; the device magic
// (a 16-character key) is the start of the SHA-256 of the package name and the SDK level, in hex.
package com.velbeno.gifshow.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CPU {

  private CPU() {
  }

  public static String getClock(Context context, byte[] data, int sdkInt) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      if (context != null) {
        digest.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
      }
      byte[] hash = digest.digest(data);
      StringBuilder sb = new StringBuilder(hash.length * 2);
      for (byte b : hash) {
        sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      return "";
    }
  }

  public static String getMagic(Context context, int sdkInt) {
    byte[] data = String.valueOf(sdkInt).getBytes(StandardCharsets.UTF_8);
    return getClock(context, data, sdkInt).substring(0, 16);
  }
}
