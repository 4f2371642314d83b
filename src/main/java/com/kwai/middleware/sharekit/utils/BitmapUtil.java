package com.kwai.middleware.sharekit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kwai.middleware.sharekit.ShareKitManager;
import com.kwai.middleware.sharekit.interfaces.ShareKitInitConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Decoding, shrinking and saving of share images so platforms accept them. */
public final class BitmapUtil {
  private BitmapUtil() {
  }

  /**
   * Decodes the file within maxWidth x maxHeight. With exact false the image is only sampled down
   * (by powers of two) until it fits; with exact true it is then scaled to fit the box exactly.
   * Formats the platform cannot decode go to the app's decoder (ShareKitInitConfig).
   */
  public static Bitmap decodeFile(File file, int maxWidth, int maxHeight, boolean exact) {
    if (file == null || !file.exists()) {
      return null;
    }
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
    Bitmap bitmap;
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
      bitmap = decodeBySystemNotSupport(file);
    } else {
      BitmapFactory.Options options = new BitmapFactory.Options();
      int sample = 1;
      while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
        sample *= 2;
      }
      options.inSampleSize = sample;
      bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
      if (bitmap == null) {
        bitmap = decodeBySystemNotSupport(file);
      }
    }
    if (bitmap == null) {
      return null;
    }
    if (exact || bitmap.getWidth() > maxWidth * 2 || bitmap.getHeight() > maxHeight * 2) {
      float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
      if (scale < 1f || exact) {
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (scaled != bitmap) {
          bitmap.recycle();
        }
        bitmap = scaled;
      }
    }
    return bitmap;
  }

  private static Bitmap decodeBySystemNotSupport(File file) {
    ShareKitInitConfig config = ShareKitManager.get().getConfig();
    return config == null ? null : config.decodeFileWhenSystemNotSupport(file);
  }

  /** Decodes the file at a resolution whose pixel memory (4 bytes a pixel) stays within byteLimit. */
  public static Bitmap reduceImageFileResolution(File file, int byteLimit) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
    int width = bounds.outWidth;
    int height = bounds.outHeight;
    if (width <= 0 || height <= 0) {
      return decodeBySystemNotSupport(file);
    }
    int sample = 1;
    while ((long) (width / sample) * (height / sample) * 4 > byteLimit) {
      sample *= 2;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sample;
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    return bitmap != null ? bitmap : decodeBySystemNotSupport(file);
  }

  /** Writes the bitmap as JPEG (PNG keeps nothing more a platform needs); a null bitmap writes nothing. */
  public static void saveBitmapFile(Bitmap bitmap, String path, int quality) {
    if (bitmap == null || path == null) {
      return;
    }
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
    } catch (IOException e) {
      throw new IllegalStateException("cannot save bitmap to " + path, e);
    }
  }

  /**
   * The image as JPEG bytes no longer than sizeLimit: the quality goes down first, then the size is
   * halved, until it fits. Null when the file cannot be decoded.
   */
  public static byte[] reduceImageFileToByteArray(File file, int sizeLimit) {
    Bitmap bitmap = decodeFile(file, 1024, 1024, false);
    if (bitmap == null) {
      return null;
    }
    try {
      while (true) {
        for (int quality = 90; quality >= 30; quality -= 20) {
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
          if (out.size() <= sizeLimit) {
            return out.toByteArray();
          }
        }
        if (bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
          return null;
        }
        Bitmap smaller = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
            Math.max(1, bitmap.getHeight() / 2), true);
        if (smaller != bitmap) {
          bitmap.recycle();
        }
        bitmap = smaller;
      }
    } finally {
      bitmap.recycle();
    }
  }
}
