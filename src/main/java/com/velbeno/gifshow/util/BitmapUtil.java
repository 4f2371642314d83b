package com.velbeno.gifshow.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.graphics.Paint;

import androidx.exifinterface.media.ExifInterface;

import com.velbeno.utility.Dimension;

import java.io.IOException;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap helpers of the recording side. */
public class BitmapUtil {

  /** The paint bitmaps are drawn with: filtered, so a scaled bitmap stays smooth. */
  public static final Paint BITMAP_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);

  private BitmapUtil() {
  }

  /** Writes the bitmap to the file, as PNG when the path ends in .png, else as JPEG at quality. */
  public static void saveBitmapFile(Bitmap bitmap, String path, int quality) throws IOException {
    Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(format, quality, out);
    }
  }

  /** Writes the bitmap to the file as PNG (quality is ignored by PNG); a failed write is logged. */
  public static void saveBitmapFileUsePNG(Bitmap bitmap, String path, int quality) {
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
    } catch (IOException e) {
      DebugUtil.logError(e);
    }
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

  /** The bitmap scaled by scale (1.5 gives half as wide again), filtered; at least 1x1. */
  public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
    return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
  }

  /**
   * The bitmap of an image file, or the first frame of a video file (the recording's segments are
   * decoded this way for their covers); null when the file is neither.
   */
  public static Bitmap decodeFile(String path) {
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    if (bitmap != null) {
      return bitmap;
    }
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      return retriever.getFrameAtTime(0);
    } catch (RuntimeException e) {
      return null;
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
      }
    }
  }
  /**
   * The image or video frame of a file, fitted inside maxWidth x maxHeight (its ratio kept; a
   * smaller one is left as it is), sampled down while decoding; filter smooths the last scaling.
   */
  public static Bitmap decodeFile(String path, int maxWidth, int maxHeight, boolean filter) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    Bitmap bitmap;
    if (options.outWidth > 0 && options.outHeight > 0) {
      options.inJustDecodeBounds = false;
      options.inSampleSize = 1;
      while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
          && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
        options.inSampleSize *= 2;
      }
      bitmap = BitmapFactory.decodeFile(path, options);
    } else {
      bitmap = decodeFile(path);
    }
    if (bitmap == null) {
      return null;
    }
    float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
    if (scale >= 1f) {
      return bitmap;
    }
    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
        Math.max(1, Math.round(bitmap.getHeight() * scale)), filter);
    if (scaled != bitmap) {
      bitmap.recycle();
    }
    return scaled;
  }

  /**
   * An image file's size as shown, read from its header only: width and height swap for a picture
   * its EXIF turns by 90 or 270 degrees; -1 x -1 when the file is no image.
   */
  public static Dimension getDimension(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int degrees = 0;
    if (options.outWidth > 0 && options.outHeight > 0) {
      try {
        degrees = new ExifInterface(path).getRotationDegrees();
      } catch (IOException | RuntimeException e) {
        degrees = 0;
      }
    }
    return degrees % 180 == 90 ? new Dimension(options.outHeight, options.outWidth)
        : new Dimension(options.outWidth, options.outHeight);
  }
}
