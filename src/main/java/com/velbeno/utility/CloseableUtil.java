package com.velbeno.utility;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Closing that never throws: a null is skipped and an IOException is dropped.
 */
public class CloseableUtil {

  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException ignored) {
    }
  }

  /** Disconnects an HTTP connection; other connections have nothing to close. */
  public static void close(URLConnection connection) {
    if (connection instanceof HttpURLConnection) {
      ((HttpURLConnection) connection).disconnect();
    }
  }
}
