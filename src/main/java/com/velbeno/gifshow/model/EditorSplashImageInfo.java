package com.velbeno.gifshow.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * The picture shown over the editor while its player starts (a frame of the recording), with the
 * size of the player view it stands in for.
 */
public class EditorSplashImageInfo implements Serializable {

  private final int mPlayerViewWidth;
  private final int mPlayerViewHeight;

  public EditorSplashImageInfo(int playerViewWidth, int playerViewHeight) {
    mPlayerViewWidth = playerViewWidth;
    mPlayerViewHeight = playerViewHeight;
  }

  /** The info for a frame of the recording (kept in filePath): the frame's size; null without a frame. */
  public static EditorSplashImageInfo generateEditorSplashImageInfo(Activity activity, Bitmap bitmap,
      String filePath) {
    return bitmap == null ? null : new EditorSplashImageInfo(bitmap.getWidth(), bitmap.getHeight());
  }

  /** The same for a frame the page took from its own player (the mix import's first frame). */
  public static EditorSplashImageInfo generateEditorSplashImageInfoWithBitmap(Activity activity, Bitmap bitmap) {
    return generateEditorSplashImageInfo(activity, bitmap, null);
  }

  /** The same for a picture file (the memory's first frame); null when the file is no picture. */
  public static EditorSplashImageInfo generateEditorSplashImageWithFilePath(Activity activity, String filePath) {
    return filePath == null ? null
        : generateEditorSplashImageInfo(activity, BitmapFactory.decodeFile(filePath), filePath);
  }

  public int getPlayerViewWidth() {
    return mPlayerViewWidth;
  }

  public int getPlayerViewHeight() {
    return mPlayerViewHeight;
  }
}
