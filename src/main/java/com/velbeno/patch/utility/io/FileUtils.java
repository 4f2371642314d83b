package com.velbeno.patch.utility.io;

import java.io.File;

/**
 * File helpers of the patch package.
 */
public class FileUtils {

  /** Deletes everything inside dir, keeping dir; what cannot be deleted stays. */
  public static void deleteContents(File dir) {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      if (file.isDirectory()) {
        deleteContents(file);
      }
      file.delete();
    }
  }
}
