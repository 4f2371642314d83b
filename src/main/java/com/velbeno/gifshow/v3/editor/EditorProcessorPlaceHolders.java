package com.velbeno.gifshow.v3.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import common.utility.app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The last processed picture of each edited image file, kept by the file's path so that a view
 * showing the file can show it at once (as its placeholder) while the image loads again. Cleared
 * when a new work is edited.
 */
public final class EditorProcessorPlaceHolders {

  private static final EditorProcessorPlaceHolders INSTANCE = new EditorProcessorPlaceHolders();

  private final Map<String, Bitmap> mPlaceHolders = new HashMap<>();

  private EditorProcessorPlaceHolders() {
  }

  public static EditorProcessorPlaceHolders getInstance() {
    return INSTANCE;
  }

  public synchronized void savePlaceHolder(String path, Bitmap bitmap) {
    if (path == null || bitmap == null) {
      return;
    }
    mPlaceHolders.put(path, bitmap);
  }

  /** The picture last saved for {@code path}, or null when none is. */
  public synchronized Drawable getPlaceHolderDrawable(String path) {
    Bitmap bitmap = path == null ? null : mPlaceHolders.get(path);
    if (bitmap == null || bitmap.isRecycled()) {
      return null;
    }
    return new BitmapDrawable(AppContextHolder.get().getAppContext().getResources(), bitmap);
  }

  public synchronized void clear() {
    mPlaceHolders.clear();
  }
}
