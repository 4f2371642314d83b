// Stands in for the crash SDK's native crash handler. Its signal handler is native code (not to
// be had here): it keeps the uploader and the dump folder its reports go to.
package com.kwai.breakpad;

import crash.handler.core.DisplayUtils;

import java.io.File;

public final class NativeCrashHandler {

  private static final NativeCrashHandler INSTANCE = new NativeCrashHandler();

  private DisplayUtils mUploader;
  private File mDumpDir;
  private boolean mDebug;
  private String mCustomTag;

  private NativeCrashHandler() {
  }

  public static NativeCrashHandler getInstance() {
    return INSTANCE;
  }

  public void setUploader(DisplayUtils uploader) {
    mUploader = uploader;
  }

  public DisplayUtils getUploader() {
    return mUploader;
  }

  public void init(File dumpDir, boolean debug, String customTag) {
    mDumpDir = dumpDir;
    mDebug = debug;
    mCustomTag = customTag;
  }

  public File getDumpDir() {
    return mDumpDir;
  }
}
