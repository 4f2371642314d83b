package com.velbeno.utility;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips files and folders. Each call returns whether the zip was written; a failure is logged and
 * leaves no partial zip behind.
 */
public final class CompressUtils {

  private static final String TAG = "CompressUtils";

  private CompressUtils() {
  }

  /** Zips one file (or a folder's files) into zipFile; entries are named from the file's name. */
  public static boolean zip(File file, File zipFile) {
    File parent = file.getAbsoluteFile().getParentFile();
    int prefix = parent == null ? 0 : parent.getAbsolutePath().length();
    return zip(file, zipFile, prefix);
  }

  /**
   * Zips a file or a whole folder into zipFile; each entry is the file's absolute path with its
   * first prefixLength characters (and a leading slash) cut off.
   */
  public static boolean zip(File source, File zipFile, int prefixLength) {
    return write(new File[] {source}, zipFile, prefixLength);
  }

  /** Zips the given files, each under its own name, into the zip at zipPath. */
  public static boolean zip(File[] files, String zipPath) {
    File zipFile = new File(zipPath);
    boolean ok = true;
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
      for (File f : files) {
        File parent = f.getAbsoluteFile().getParentFile();
        add(out, f, parent == null ? 0 : parent.getAbsolutePath().length());
      }
    } catch (IOException e) {
      Log.e(TAG, "zip failed: " + zipPath, e);
      ok = false;
    }
    if (!ok) {
      zipFile.delete();
    }
    return ok;
  }

  private static boolean write(File[] sources, File zipFile, int prefixLength) {
    boolean ok = true;
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
      for (File source : sources) {
        add(out, source, prefixLength);
      }
    } catch (IOException e) {
      Log.e(TAG, "zip failed: " + zipFile, e);
      ok = false;
    }
    if (!ok) {
      zipFile.delete();
    }
    return ok;
  }

  private static void add(ZipOutputStream out, File file, int prefixLength) throws IOException {
    String path = file.getAbsolutePath();
    String name = path.length() > prefixLength ? path.substring(prefixLength) : file.getName();
    while (name.startsWith("/")) {
      name = name.substring(1);
    }
    if (file.isDirectory()) {
      File[] children = file.listFiles();
      if (children == null || children.length == 0) {
        if (!name.isEmpty()) {
          out.putNextEntry(new ZipEntry(name + "/"));
          out.closeEntry();
        }
        return;
      }
      for (File child : children) {
        add(out, child, prefixLength);
      }
      return;
    }
    out.putNextEntry(new ZipEntry(name));
    try (InputStream in = new FileInputStream(file)) {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
    }
    out.closeEntry();
  }
}
