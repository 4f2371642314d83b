package com.velbeno.gifshow.util;

import com.velbeno.utility.Log;

import java.io.File;
import java.io.IOException;

/** File helpers of the app's resource folders. */
public class FileUtilsToMerge {

  private static final String TAG = "FileUtilsToMerge";

  /**
   * Puts a ".nomedia" file into the folder, so that the gallery does not list the images and
   * videos kept there. A folder that already holds one is left as it is.
   */
  public static void addNoMediaFile(File dir) {
    File noMediaFile = new File(dir, ".nomedia");
    if (noMediaFile.exists()) {
      return;
    }
    try {
      noMediaFile.createNewFile();
    } catch (IOException e) {
      Log.w(TAG, "addNoMediaFile failed. ", e);
    }
  }
}
