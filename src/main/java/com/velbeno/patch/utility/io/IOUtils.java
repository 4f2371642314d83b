/*
 * File helpers to copy, write, read into a String and delete. Most report failure through a return
 * value, an empty result or a printed stack trace. read2String(File) and read2String(Reader) throw
 * IOException to the caller instead.
 */
package com.velbeno.patch.utility.io;

import android.text.TextUtils;

import com.velbeno.utility.CloseableUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

public class IOUtils {

  /**
   * Any Throwable from deleteFile is swallowed.
   */
  public static void deleteQuietly(String path) {
    try {
      deleteFile(path);
    } catch (Throwable e1) { }
  }

  /**
   * Returns false when src is missing or is not a regular file, when dest is a directory, or on an
   * IOException. An existing dest is deleted before copying.
   */
  public static boolean copyFile(File src, File dest) {
    if (!(src.exists() && src.isFile())) {
      return false;
    }
    if (dest.isDirectory()) {
      return false;
    }
    if (dest.exists()) {
      dest.delete();
    }
    // Only the nRead bytes each read returns are written. For example, a 5000-byte file is copied
    // as 2048, 2048 and then 904 bytes.
    byte[] buffer = new byte[2048];
    BufferedInputStream is = null;
    BufferedOutputStream os = null;
    try {
      is = new BufferedInputStream(new FileInputStream(src));
      os = new BufferedOutputStream(new FileOutputStream(dest));
      int nRead;
      while ((nRead = is.read(buffer)) != -1) {
        os.write(buffer, 0, nRead);
      }
      // Closing inside try lets flush and close errors reach the catch. The finally block closes
      // both streams again for the error path and ignores any exceptions from that.
      is.close();
      os.flush();
      os.close();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          // Ignored
        }
      }
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Ignored
        }
      }
    }
    return true;
  }

  /**
   * Creates the parent directories and the file when missing, then appends to it or overwrites it
   * according to append. Any Throwable is printed and not rethrown.
   */
  public static void write(String path, String data, boolean append) {
    FileWriter fw = null;
    try {
      File file = new File(path);
      if (!file.exists()) {
        file.getParentFile().mkdirs();
        file.createNewFile();
      }

      fw = new FileWriter(path, append);
      fw.write(data);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } finally {
      if (fw != null) {
        try {
          fw.close();
        } catch (Exception e) {
          // Ignored
        }
      }
    }
  }

  /**
   * Decodes the file as UTF-8. The stream is closed by read2String(Reader) when it closes the
   * InputStreamReader that wraps it.
   */
  public static String read2String(File fileHandler) throws IOException {
    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(fileHandler));
    return read2String(new InputStreamReader(bufferedInputStream, "UTF-8"));
  }

  /**
   * FileReader uses the platform default charset. Any error returns "" instead of null, so an
   * empty file and a failure look the same to callers.
   */
  public static String read2String(String fileName) {
    try {
      return read2String(new FileReader(fileName));
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    } finally {
      CloseableUtil.closeQuietly((Reader) null);
    }
  }

  /**
   * A null or empty path is ignored. Only regular files are deleted, and the result of delete is
   * not checked.
   */
  public static void deleteFile(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
      return;
    }
    File file = new File(fileName);
    if (file.exists() && file.isFile()) {
      file.delete();
    }
  }

  /**
   * Copies the text in 1024-char chunks. The reader is closed in finally even when reading fails,
   * so the caller hands ownership of it to this method.
   */
  public static String read2String(Reader reader) throws IOException {
    try (StringWriter writer = new StringWriter()) {
      int n;
      char[] buf = new char[1024];
      while ((n = reader.read(buf)) != -1) {
        writer.write(buf, 0, n);
      }
      return writer.toString();
    } finally {
      reader.close();
    }
  }
}
