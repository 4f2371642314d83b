/*
 * Builds custom RemoteViews for download notifications from a task's state and hands them to
 * DownloadUtil to post, using the application context held by DownloadConfigHolder. Progress views
 * switch icon, status text, control label, colour and background on whether the task is paused or
 * in error, and they wire the pause/resume and cancel click intents. Completed views show the file
 * name and a size prompt. Pending and cancel go to the shared default implementations.
 */
package com.velbeno.download;

import android.content.Context;
import android.widget.RemoteViews;

import com.velbeno.gifshow.download.R;

import app.download.notify.DownloadNotificationPerformerDefaults;

public class DefaultDownloadNotificationPerformer implements DownloadNotificationPerformer {

  /**
   * Small icon resource passed with each posted notification; the constructor sets it.
   */
  public int mNotifySmallIconResId;

  public DefaultDownloadNotificationPerformer(int iconResId) {
    mNotifySmallIconResId = iconResId;
  }

  @Override
  public void notifyDownloadCompleted(DownloadTask task) {
    Context context = DownloadConfigHolder.getContext();

    RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification_completed);
    contentView.setTextViewText(R.id.download_name, task.getFilename());

    // APK files get a prompt formatted with the so-far byte count, and other files get a different
    // prompt formatted with the total byte count.
    contentView.setTextViewText(R.id.download_detail, DownloadUtil.isApkFile(task.getFilename())
        ? context.getString(R.string.download_apk_success_prompt, DownloadUtil.formatSize(task.getSmallFileSoFarBytes()))
        : context.getString(R.string.download_file_success_prompt, DownloadUtil.formatSize(task.getSmallFileTotalBytes())));
    contentView.setOnClickPendingIntent(R.id.download_cancel, DownloadUtil.buildCancelIntent(task));
    DownloadUtil.notifyDownloadCompleted(task, contentView, mNotifySmallIconResId);
  }

  @Override
  public void notifyDownloadProgress(DownloadTask task, boolean isUserCancelable) {
    Context context = DownloadConfigHolder.getContext();
    RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification_progress);
    // A paused or errored task shows the pause icon and a running one the resume icon; the same
    // check drives the next four views.
    contentView.setImageViewResource(R.id.download_icon, DownloadUtil.isPausedOrError(task)
        ? R.drawable.icon_download_notify_pause
        : R.drawable.icon_download_notify_resume);
    contentView.setTextViewText(R.id.download_status, DownloadUtil.isPausedOrError(task)
        ? context.getString(R.string.download_pause)
        : context.getString(R.string.downloading));
    contentView.setTextViewText(R.id.download_name, task.getFilename());
    String percent = DownloadUtil.formatSize(task.getSmallFileSoFarBytes()) + "/" + DownloadUtil.formatSize(task.getSmallFileTotalBytes());
    contentView.setTextViewText(R.id.download_percent, percent);

    // The control label offers the opposite action: resume while paused or in error, pause while
    // downloading.
    contentView.setTextViewText(R.id.download_control_text, DownloadUtil.isPausedOrError(task)
        ? context.getString(R.string.download_resume)
        : context.getString(R.string.download_pause));

    contentView.setTextColor(R.id.download_control_text, DownloadUtil.isPausedOrError(task)
        ? context.getResources().getColor(R.color.download_notify_text_color_pause)
        : context.getResources().getColor(R.color.download_notify_text_color_resume));

    contentView.setImageViewResource(R.id.download_control_background, DownloadUtil.isPausedOrError(task)
        ? R.drawable.download_notify_bkg_resume
        : R.drawable.download_notify_bkg_pause);


    // The percent is computed in float before the int cast, so 512 of 2048 bytes gives
    // 512*100.0/2048 = 25. With both counts at 0 the result is NaN, which casts to 0.
    contentView.setProgressBar(R.id.download_progress, 100, (int) (task.getSmallFileSoFarBytes() * 100.0f / task.getSmallFileTotalBytes()), false);
    contentView.setOnClickPendingIntent(R.id.download_control, DownloadUtil.buildPauseResumeIntent(task));
    contentView.setOnClickPendingIntent(R.id.download_cancel, DownloadUtil.buildCancelIntent(task));
    DownloadUtil.notifyDownloadProgress(task, contentView, mNotifySmallIconResId, isUserCancelable);
  }

  @Override
  public void cancelNotify(int taskId) {
    // Delegates to the library's default implementation and passes this performer in.
    DownloadNotificationPerformerDefaults.$default$cancelNotify(this, taskId);
  }

  @Override
  public void notifyDownloadPending(DownloadTask task) {
    DownloadNotificationPerformerDefaults.$default$notifyDownloadPending(this, task);
  }
}
