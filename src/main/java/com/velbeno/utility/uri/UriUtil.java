package com.velbeno.utility.uri;

import android.net.Uri;

/** Uri helpers. */
public final class UriUtil {

  private UriUtil() {
  }

  /** True for a file: uri (a file on this device). */
  public static boolean isLocalFileUri(Uri uri) {
    return uri != null && "file".equals(uri.getScheme());
  }
}
