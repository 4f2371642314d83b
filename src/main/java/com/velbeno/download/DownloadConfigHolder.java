/*
 * Static holder for the application Context and the download directory, which DownloadManager.init
 * sets and notification code reads; both getters return null until the hold methods run.
 */
package com.velbeno.download;

import android.content.Context;

import java.io.File;

public final class DownloadConfigHolder {
  public static Context sContext;
  public static File sDownloadDir;

  public static Context getContext() {
    return sContext;
  }

  public static File getDownloadDir() {
    return sDownloadDir;
  }

  public static void holdContext(Context context) {
    sContext = context.getApplicationContext();
  }

  public static void holdDownloadDir(File downloadDir) {
    sDownloadDir = downloadDir;
  }
}
