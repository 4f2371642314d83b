package com.velbeno.gifshow.media.util;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap file helpers of the video/picture pipeline. */
public final class VPBitmapUtil {

  private VPBitmapUtil() {
  }

  /** Writes the bitmap to path (PNG when the path ends with .png, else JPEG at quality). */
  public static void saveToFile(Bitmap bitmap, String path, int quality) throws IOException {
    File file = new File(path);
    File parent = file.getParentFile();
    if (parent != null && !parent.exists() && !parent.mkdirs()) {
      throw new IOException("cannot create " + parent);
    }
    Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    try (FileOutputStream out = new FileOutputStream(file)) {
      if (!bitmap.compress(format, quality, out)) {
        throw new IOException("cannot encode bitmap to " + path);
      }
    }
  }

  /** The rotation, in degrees, that the picture's EXIF orientation asks for; 0 if none. */
  public static int readPictureDegree(String path) {
    try {
      return new ExifInterface(path).getRotationDegrees();
    } catch (IOException e) {
      return 0;
    }
  }
}
