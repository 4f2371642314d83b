package com.velbeno.gifshow.util;

import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks downloaded zips (resource packages) into a folder; entry names are read in the given
 * charset, and an entry that would land outside the folder is refused.
 */
public class UnzipUtils {

  public static void unzipFile(File zip, String destDir) throws IOException {
    unzipFile(zip, destDir, "UTF-8");
  }

  public static void unzipFile(File zip, String destDir, String charset) throws IOException {
    File dest = new File(destDir);
    if (!dest.isDirectory() && !dest.mkdirs()) {
      throw new IOException("cannot create " + dest);
    }
    String root = dest.getCanonicalPath() + File.separator;
    try (ZipFile zipFile = new ZipFile(zip, Charset.forName(charset == null ? "UTF-8" : charset))) {
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      byte[] buffer = new byte[8192];
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        File out = new File(dest, entry.getName());
        if (!out.getCanonicalPath().startsWith(root)) {
          throw new IOException("zip entry outside the folder: " + entry.getName());
        }
        if (entry.isDirectory()) {
          out.mkdirs();
          continue;
        }
        out.getParentFile().mkdirs();
        try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
          int n;
          while ((n = in.read(buffer)) > 0) {
            os.write(buffer, 0, n);
          }
        }
      }
    }
  }

  /**
   * Unpacks into destDir/name: a zip holding one top folder has that folder renamed to name, any
   * other zip is unpacked into destDir/name as it is.
   */
  public static void unzipFile(File zip, String destDir, String name, String charset) throws IOException {
    File temp = new File(destDir, name + "_unzip_" + System.nanoTime());
    try {
      unzipFile(zip, temp.getPath(), charset);
      File[] children = temp.listFiles();
      File unpacked = children != null && children.length == 1 && children[0].isDirectory() ? children[0] : temp;
      File target = new File(destDir, name);
      FileUtils.deleteQuietly(target);
      if (!unpacked.renameTo(target)) {
        throw new IOException("cannot move " + unpacked + " to " + target);
      }
    } finally {
      FileUtils.deleteQuietly(temp);
    }
  }
}
