package com.velbeno.utility;

import android.net.Uri;

import java.io.File;

/**
 * Uri calls that do not throw: a malformed or missing input gives Uri.EMPTY or null.
 */
public class SafetyUriCalls {

  public static Uri parseUriFromString(String uriString) {
    if (uriString == null) {
      return Uri.EMPTY;
    }
    try {
      return Uri.parse(uriString);
    } catch (Exception e) {
      return Uri.EMPTY;
    }
  }

  public static Uri getUriFromFile(File file) {
    if (file == null) {
      return Uri.EMPTY;
    }
    try {
      return Uri.fromFile(file);
    } catch (Exception e) {
      return Uri.EMPTY;
    }
  }

  public static Uri getUriFromParts(String scheme, String ssp, String fragment) {
    try {
      return Uri.fromParts(scheme, ssp, fragment);
    } catch (Exception e) {
      return Uri.EMPTY;
    }
  }

  /** The query parameter of a hierarchical uri, or null. */
  public static String getQueryParameterFromUri(Uri uri, String key) {
    if (uri == null || key == null) {
      return null;
    }
    try {
      return uri.getQueryParameter(key);
    } catch (Exception e) {
      return null;
    }
  }
}
