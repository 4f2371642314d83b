package com.kwai.video.ksuploaderkit;

/** Stands in for the upload kit's log switch: it keeps the app's logger. */
public final class KSUploaderKitLog {
  private static KSUploaderKitLogger sLogger;

  private KSUploaderKitLog() {
  }

  public static void setKSUploaderKitLogger(KSUploaderKitLogger logger) {
    sLogger = logger;
  }

  public static KSUploaderKitLogger getLogger() {
    return sLogger;
  }
}
