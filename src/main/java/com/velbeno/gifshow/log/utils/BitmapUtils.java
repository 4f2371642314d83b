package com.velbeno.gifshow.log.utils;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/** Bitmaps of the screenshot helper's frames. */
public final class BitmapUtils {
  private BitmapUtils() {
  }

  /** The RGBA_8888 frame as a bitmap of the frame's size. */
  public static Bitmap image2Bitmap(Image image) {
    int width = image.getWidth();
    int height = image.getHeight();
    Image.Plane plane = image.getPlanes()[0];
    ByteBuffer buffer = plane.getBuffer();
    int pixelStride = plane.getPixelStride();
    // A row may be longer than width pixels; the padding is cut off after the copy.
    int rowPadding = plane.getRowStride() - pixelStride * width;
    Bitmap padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
    padded.copyPixelsFromBuffer(buffer);
    image.close();
    if (padded.getWidth() == width) {
      return padded;
    }
    Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
    padded.recycle();
    return bitmap;
  }

  /** Recycles a bitmap not yet recycled; null is ignored. */
  public static void recycleBitmap(Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }
}
