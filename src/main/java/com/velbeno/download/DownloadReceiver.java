/*
 * Turns notification button taps into DownloadManager calls. The static builders make explicit
 * intents that carry the task id and one of three actions, and onReceive maps each action to
 * pause, resume or cancel. On the first build, when running on API 26 or higher with target 26 or
 * higher in the main process, an instance is also registered at runtime for the three actions.
 */
package com.velbeno.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velbeno.utility.SystemUtil;

public class DownloadReceiver extends BroadcastReceiver {
  /**
   * Set after the first build whether or not registration happened, so the registration check runs
   * once per process.
   */
  public static boolean sRegister;

  public static Intent buildIntent(Context context, int taskId, String action) {
    if (!sRegister) {
      // All three conditions must hold; otherwise only the flag is set and no runtime registration
      // happens.
      if (SystemUtil.aboveApiLevel(26) && SystemUtil.targetApiAbove(context, 26) && SystemUtil.isInMainProcess(context)) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DOWNLOAD_PAUSE);
        intentFilter.addAction(ACTION_DOWNLOAD_RESUME);
        intentFilter.addAction(ACTION_DOWNLOAD_CANCEL);
        context.getApplicationContext().registerReceiver(new DownloadReceiver(), intentFilter);
      }
      sRegister = true;
    }
    Intent intent = new Intent(action);
    intent.setClass(context, DownloadReceiver.class);
    intent.putExtra(DownloadIntent.EXTRA_TASK_ID, taskId);
    return intent;
  }

  public static final String ACTION_DOWNLOAD_PAUSE = "download.intent.action.DOWNLOAD_PAUSE";
  public static final String ACTION_DOWNLOAD_RESUME = "download.intent.action.DOWNLOAD_RESUME";
  public static final String ACTION_DOWNLOAD_CANCEL = "download.intent.action.DOWNLOAD_CANCEL";

  public static Intent buildPauseIntent(Context context, int taskId) {
    return buildIntent(context, taskId, ACTION_DOWNLOAD_PAUSE);
  }

  public static Intent buildResumeIntent(Context context, int taskId) {
    return buildIntent(context, taskId, ACTION_DOWNLOAD_RESUME);
  }

  public static Intent buildCancelIntent(Context context, int taskId) {
    return buildIntent(context, taskId, ACTION_DOWNLOAD_CANCEL);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (ACTION_DOWNLOAD_PAUSE.equals(intent.getAction())) {
      // A missing extra reads as id 0, which matches no task unless one has id 0.
      DownloadManager.getInstance().pause(intent.getIntExtra(DownloadIntent.EXTRA_TASK_ID, 0));
    } else if (ACTION_DOWNLOAD_RESUME.equals(intent.getAction())) {
      DownloadManager.getInstance().resume(intent.getIntExtra(DownloadIntent.EXTRA_TASK_ID, 0));
    } else if (ACTION_DOWNLOAD_CANCEL.equals(intent.getAction())) {
      DownloadManager.getInstance().cancel(intent.getIntExtra(DownloadIntent.EXTRA_TASK_ID, 0));
      // Cancel also removes the notification, because the task is gone from the maps and gets no
      // further progress update.
      DownloadNotificationManager.getInstance().cancelNotify(intent.getIntExtra(DownloadIntent.EXTRA_TASK_ID, 0));
    }
  }
}
