package app.download.notify;

import android.app.NotificationManager;
import android.content.Context;

import com.velbeno.download.DownloadConfigHolder;
import com.velbeno.download.DownloadNotificationPerformer;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.DownloadUtil;

/**
 * What a DownloadNotificationPerformer does where it adds nothing of its own: a pending download
 * shows as progress, and a cancel drops the notification of the task.
 */
public final class DownloadNotificationPerformerDefaults {

  private DownloadNotificationPerformerDefaults() {
  }

  public static void $default$notifyDownloadPending(DownloadNotificationPerformer performer,
      DownloadTask task) {
    performer.notifyDownloadProgress(task, true);
  }

  public static void $default$cancelNotify(DownloadNotificationPerformer performer, int taskId) {
    DownloadUtil.NOTIFICATION_HANDLER.removeMessages(taskId);
    Context context = DownloadConfigHolder.getContext();
    NotificationManager manager = context == null ? null
        : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null) {
      manager.cancel(taskId);
    }
  }
}
