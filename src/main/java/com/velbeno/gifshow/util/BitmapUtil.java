package com.velbeno.gifshow.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers of the recording side. */
public class BitmapUtil {

  private BitmapUtil() {
  }

  /** The bitmap as JPEG bytes at the given quality (0-100); empty for a null or recycled bitmap. */
  public static byte[] getBitmapBytes(Bitmap bitmap, int quality) {
    if (bitmap == null || bitmap.isRecycled()) {
      return new byte[0];
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
    return out.toByteArray();
  }
}
