package com.kwai.yoda.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class FileUtil {
  private FileUtil() {
  }

  /** Size in bytes of a file, or of all files under a folder. */
  public static long getFileSize(File file) {
    if (file == null || !file.exists()) {
      return 0;
    }
    if (file.isFile()) {
      return file.length();
    }
    long size = 0;
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        size += getFileSize(child);
      }
    }
    return size;
  }

  /** The file path (the "_data" column) a content uri points at; null when it has none. */
  public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
    if (context == null || uri == null) {
      return null;
    }
    String[] projection = {MediaStore.MediaColumns.DATA};
    try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        return index >= 0 ? cursor.getString(index) : null;
      }
    } catch (RuntimeException e) {
      YodaLogUtil.e("FileUtil", e);
    }
    return null;
  }
}
