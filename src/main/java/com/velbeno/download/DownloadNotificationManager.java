/*
 * Singleton that runs notification requests one at a time under its own lock and forwards them to
 * the performer installed by DownloadManager.init; requests do nothing while no performer is set.
 */
package com.velbeno.download;

public class DownloadNotificationManager {

  public DownloadNotificationPerformer mNotificationPerformer;

  public static DownloadNotificationManager getInstance() {
    return DownloadNotificationManager.HolderClass.INSTANCE;
  }

  public void setNotificationPerformer(DownloadNotificationPerformer performer) {
    this.mNotificationPerformer = performer;
  }

  public static final class HolderClass {
    public static final DownloadNotificationManager INSTANCE = new DownloadNotificationManager();
  }

  public synchronized void notifyDownloadCompleted(DownloadTask task) {
    if (mNotificationPerformer != null) {
      mNotificationPerformer.notifyDownloadCompleted(task);
    }
  }

  public synchronized void notifyDownloadProgress(DownloadTask task, boolean isUserCancelable) {
    // Progress is posted only for running tasks. A canceled task has its notification removed
    // instead, but that goes through cancelNotify, which also needs a performer.
    if (mNotificationPerformer != null && task.isRunning()) {
      mNotificationPerformer.notifyDownloadProgress(task, isUserCancelable);
    } else if (task.isCanceled()) {
      cancelNotify(task.getId());
    }
  }


  public synchronized void notifyDownloadPending(DownloadTask task) {
    if (mNotificationPerformer != null) {
      mNotificationPerformer.notifyDownloadPending(task);
    } else if (task.isCanceled()) {
      cancelNotify(task.getId());
    }
  }

  public synchronized void cancelNotify(int taskId) {
    if (mNotificationPerformer != null) {
      mNotificationPerformer.cancelNotify(taskId);
    }
  }

}
