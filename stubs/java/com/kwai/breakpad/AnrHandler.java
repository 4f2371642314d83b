// Stands in for the crash SDK's ANR handler. Catching an ANR needs the SDK's native signal
// handler (not to be had here): it keeps the uploader and the dump folder its reports go to.
package com.kwai.breakpad;

import crash.handler.core.DisplayUtils;

import java.io.File;

public final class AnrHandler {

  private static final AnrHandler INSTANCE = new AnrHandler();

  private DisplayUtils mUploader;
  private File mDumpDir;

  private AnrHandler() {
  }

  public static AnrHandler getInstance() {
    return INSTANCE;
  }

  public void setUploader(DisplayUtils uploader) {
    mUploader = uploader;
  }

  public DisplayUtils getUploader() {
    return mUploader;
  }

  /** Sets the dump folder (made if missing). */
  public void b(File dumpDir) {
    mDumpDir = dumpDir;
    if (dumpDir != null && !dumpDir.exists()) {
      dumpDir.mkdirs();
    }
  }

  public File getDumpDir() {
    return mDumpDir;
  }
}
