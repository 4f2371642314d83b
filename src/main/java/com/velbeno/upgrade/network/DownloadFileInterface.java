package com.velbeno.upgrade.network;

/**
 * Downloads one file (the upgrade package or its media) into a folder; the upgrade module gets one
 * from UpgradeGlobalHolder.getDownloadFileInterfaceFactory().
 */
public interface DownloadFileInterface {

  /**
   * Starts (or goes on with) the download of url into downloadPath/fileName and returns its task
   * id. The two flags are the downloader's: show a notification, and install the package when it
   * is done.
   */
  int download(String url, String downloadPath, String fileName, boolean showNotification,
      boolean installAfterDownload, DownloadFileListener listener);

  void cancel(int taskId);
}
