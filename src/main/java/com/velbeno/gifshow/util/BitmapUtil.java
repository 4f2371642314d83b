package com.velbeno.gifshow.util;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers of the recording side. */
public class BitmapUtil {

  /** The paint bitmaps are drawn with: filtered, so a scaled bitmap stays smooth. */
  public static final Paint BITMAP_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);

  private BitmapUtil() {
  }

  /** Whether the bitmap can be drawn: not null and not recycled. */
  public static boolean isValid(Bitmap bitmap) {
    return bitmap != null && !bitmap.isRecycled();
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
