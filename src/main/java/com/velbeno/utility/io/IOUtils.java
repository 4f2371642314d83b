package com.velbeno.utility.io;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;

/** File helpers. */
public final class IOUtils {

  private static final String TAG = "IOUtils";

  private IOUtils() {
  }

  /** Whether files can be written in dir: it exists (or is made) and is writable. */
  public static boolean canWrite(File dir) {
    if (dir == null) {
      return false;
    }
    if (!dir.exists() && !dir.mkdirs()) {
      return false;
    }
    return dir.isDirectory() && dir.canWrite();
  }

  /** Copies the stream into file (replacing it) and closes the stream; returns whether it worked. */
  public static boolean write(InputStream is, File file) {
    if (is == null || file == null) {
      return false;
    }
    try (InputStream in = is; OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
      return true;
    } catch (IOException e) {
      Log.e(TAG, "write failed: " + file, e);
      file.delete();
      return false;
    }
  }

  /** The rest of the stream as text in the charset; the stream is left open. */
  public static String toString(InputStream is, String charset) throws IOException {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int n;
    while ((n = is.read(buffer)) > 0) {
      out.write(buffer, 0, n);
    }
    return out.toString(charset);
  }

  /** All the text the reader gives, to its end; the reader is closed. */
  public static String read2String(Reader reader) throws IOException {
    StringBuilder text = new StringBuilder();
    try (Reader in = reader) {
      char[] buffer = new char[4096];
      int n;
      while ((n = in.read(buffer)) > 0) {
        text.append(buffer, 0, n);
      }
    }
    return text.toString();
  }

  /** The whole file as UTF-8 text. */
  /** The whole text (UTF-8) of the app's asset file at that path. */
  public static String readAssetsFile(String path) throws IOException {
    InputStream is = com.zensarel.hlg.MainAppLike.Companion.getAppContext().getAssets().open(path);
    try {
      return toString(is, "UTF-8");
    } finally {
      is.close();
    }
  }

  public static String read2String(File file) throws IOException {
    return new String(java.nio.file.Files.readAllBytes(file.toPath()),
        java.nio.charset.StandardCharsets.UTF_8);
  }

  /** The whole text (UTF-8) of the file at that path; null when it cannot be read. */
  public static String read2String(String path) {
    try {
      return read2String(new File(path));
    } catch (IOException e) {
      Log.w(TAG, "read2String failed: " + path, e);
      return null;
    }
  }

  /** The object serialized in file; null when the file is missing or cannot be read back. */
  public static Object readObject(File file) {
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      return in.readObject();
    } catch (IOException | ClassNotFoundException | RuntimeException e) {
      Log.w(TAG, "readObject failed: " + file, e);
      return null;
    }
  }

  /** Serializes object into file (replacing it); returns whether it worked. */
  public static boolean writeObject(Serializable object, File file) {
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(object);
      return true;
    } catch (IOException e) {
      Log.w(TAG, "writeObject failed: " + file, e);
      file.delete();
      return false;
    }
  }
}
