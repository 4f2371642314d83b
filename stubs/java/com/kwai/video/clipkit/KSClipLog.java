package com.kwai.video.clipkit;

/** Stands in for the clip kit's log switch: it keeps the app's logger and the enabled levels. */
public final class KSClipLog {
  private static KSClipLogger sLogger;
  private static boolean sDebug;
  private static boolean sInfo;
  private static boolean sWarn;

  private KSClipLog() {
  }

  public static void setKSClipLogger(KSClipLogger logger, boolean debug, boolean info, boolean warn) {
    sLogger = logger;
    sDebug = debug;
    sInfo = info;
    sWarn = warn;
  }

  public static KSClipLogger getLogger() {
    return sLogger;
  }
}
