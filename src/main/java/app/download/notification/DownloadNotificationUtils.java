/*
 * Notification helpers for downloads. Task updates do nothing. Cancellation gets the system
 * NotificationManager through the context held by DownloadConfigHolder and cancels by id, without
 * reading the performer.
 */
package app.download.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.velbeno.download.DownloadConfigHolder;
import com.velbeno.download.DownloadNotificationPerformer;
import com.velbeno.download.DownloadTask;

public final class DownloadNotificationUtils {

    public static void updateTaskNotification(
            DownloadNotificationPerformer performer,
            DownloadTask task) {
    }

    public static void cancelNotification(
            DownloadNotificationPerformer performer,
            int notificationId) {
        // getSystemService can return null, hence the check below. Cancelling an id that has no
        // posted notification has no effect.
        NotificationManager manager = (NotificationManager) DownloadConfigHolder.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            manager.cancel(notificationId);
        }
    }
}
