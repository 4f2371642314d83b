/*
 * One static helper that copies a file into place. The private constructor keeps the class from
 * being instantiated.
 */
package com.kwai.middleware.azeroth.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {
  private FileUtils() {
  }

  /** Copies a file's bytes to the target, replacing it. */
  public static void copyFile(File src, File target) throws IOException {
    File parent = target.getParentFile();
    // Missing parent directories are created first, and a failed mkdirs ends in IOException before
    // anything is copied.
    if (parent != null && !parent.exists() && !parent.mkdirs()) {
      throw new IOException("cannot create " + parent);
    }
    // REPLACE_EXISTING overwrites a target that already exists, where Files.copy would otherwise
    // fail.
    Files.copy(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }
}
