package com.kwai.video.clipkit;

import java.util.UUID;

/** Stands in for the clip kit's helpers: a fresh session id names one encode/upload job. */
public final class ClipKitUtils {
  private ClipKitUtils() {
  }

  public static String createSessionId() {
    return UUID.randomUUID().toString();
  }
}
