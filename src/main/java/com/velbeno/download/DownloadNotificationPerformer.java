/*
 * Contract for building and removing download notifications; DownloadNotificationManager calls it
 * only when one is installed.
 */
package com.velbeno.download;

public interface DownloadNotificationPerformer {

  void notifyDownloadCompleted(DownloadTask task);

  void notifyDownloadProgress(DownloadTask task, boolean isUserCancelable);

  void notifyDownloadPending(DownloadTask task);

  void cancelNotify(int taskId);
}
