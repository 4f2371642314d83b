/*
 * Builds download notifications and the PendingIntents behind them, and posts them through a
 * main-thread handler that rate-limits updates per task. Callers build a notification with
 * createNotify, drop any queued message for the task id, then send a message with what set to the
 * task id, arg1 a force flag, arg2 a cancel-first flag and obj the notification. The handler
 * cancels the notification if DownloadManager has no such task or it is canceled, otherwise it
 * posts at most once per interval per id.
 */
package com.velbeno.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.velbeno.gifshow.download.R;
import com.velbeno.utility.TextUtils;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class DownloadUtil {
    public static final String NOTIFY_CHANNEL_ID = "notify_channel_download";
    public static final Handler NOTIFICATION_HANDLER = new NotificationHandler();

    public static class NotificationHandler extends Handler {
        public static final long NOTIFICATION_SEND_INTERVAL = 110;
        /**
         * Maps each task id to the wall-clock ms when its notification was last posted.
         */
        public final SparseArray<Long> mNotificationTimer = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            DownloadTask downloadTask = DownloadManager.getInstance().getDownloadTask(msg.what);
            boolean force = msg.arg1 == 1;
            Long lastSendTime = mNotificationTimer.get(msg.what);
            NotificationManager manager = (NotificationManager) DownloadConfigHolder.getContext().getSystemService(
                    Context.NOTIFICATION_SERVICE);

            if (manager == null) return;

            if (downloadTask == null || downloadTask.isCanceled()) {
                removeMessages(msg.what);
                manager.cancel(msg.what);
                return;
            }

            // A non-forced update inside the 110 ms window is re-queued for the remaining time,
            // e.g. last post at 1000 and now 1040 resends after 70 ms. Message.obtain copies msg
            // because the original is recycled once this method returns.
            if (!force && lastSendTime != null && System.currentTimeMillis() - lastSendTime < NOTIFICATION_SEND_INTERVAL) {
                sendMessageDelayed(Message.obtain(msg), lastSendTime + NOTIFICATION_SEND_INTERVAL - System.currentTimeMillis());
            } else {
                // Removes the notification currently shown under this id before posting the new
                // one under the same id.
                if (msg.arg2 == 1) {
                    manager.cancel(msg.what);
                }
                manager.notify(msg.what, (Notification) msg.obj);
                mNotificationTimer.put(msg.what, System.currentTimeMillis());
            }
        }
    }

    /**
     * Removing queued messages first leaves only the newest update pending for the task. A
     * completed task sets the cancel-first flag.
     */
    public static void notifyDownloadProgress(DownloadTask task, RemoteViews contentView, int progress, boolean force) {
        NotificationCompat.Builder notification = createNotify(contentView, progress);
        notification.setOngoing(true);
        boolean sendCancel = task.isCompleted();
        NOTIFICATION_HANDLER.removeMessages(task.getId());
        NOTIFICATION_HANDLER.obtainMessage(task.getId(), force ? 1 : 0,
                sendCancel ? 1 : 0, notification.build()).sendToTarget();
    }

    /**
     * Forced and cancel-first, so the completion notice replaces the progress one at once. Tapping
     * it fires the install intent and dismisses it.
     */
    public static void notifyDownloadCompleted(DownloadTask task, RemoteViews contentView, int progress) {
        NotificationCompat.Builder notification = createNotify(contentView, progress);
        notification.setAutoCancel(true);
        notification.setContentIntent(buildInstallIntent(task));
        NOTIFICATION_HANDLER.removeMessages(task.getId());
        NOTIFICATION_HANDLER.obtainMessage(task.getId(), 1, 1, notification.build()).sendToTarget();
    }

    public static boolean isPausedOrError(DownloadTask task) {
        return task.isPaused() || task.isError();
    }

    public static NotificationCompat.Builder createNotify(
            RemoteViews contentView, int progress) {
        NotificationCompat.Builder notification;
        Context localContext = DownloadConfigHolder.getContext();
        // From Android O a notification needs a channel, and the system accepts creating an
        // existing channel id again, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(NOTIFY_CHANNEL_ID, localContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager =
                    (NotificationManager) localContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            notification = new NotificationCompat.Builder(localContext, NOTIFY_CHANNEL_ID);
        } else {
            notification = new NotificationCompat.Builder(localContext);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.setPriority(Notification.PRIORITY_DEFAULT);
        }

        notification.setContent(contentView);
        notification.setWhen(System.currentTimeMillis());
        // Default only; notifyDownloadProgress switches it back on after this returns.
        notification.setOngoing(false);
        notification.setSmallIcon(progress);

        return notification;
    }

    /**
     * The content URI from getUriForFile needs explicit grants, so read and write access is given
     * to every package whose activity resolves the intent. The task id is the request code, and
     * FLAG_UPDATE_CURRENT refreshes the data of an existing PendingIntent for that id.
     */
    public static PendingIntent buildInstallIntent(DownloadTask task) {
        Intent installpIntent = new Intent(Intent.ACTION_VIEW);
        installpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installpIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Uri apkUri = getUriForFile(new File(task.mBaseDownloadTask.getTargetFilePath()));
        installpIntent.setDataAndType(apkUri, TextUtils.getMimeType(task.mBaseDownloadTask.getFilename()));
        // grant uri access to every activity that can handle the install intent
        Context context = DownloadConfigHolder.getContext();
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(installpIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        return PendingIntent.getActivity(context, task.getId(), installpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent buildPauseResumeIntent(DownloadTask task) {
        Intent intent;
        // A paused or failed task gets a resume broadcast, any other state a pause broadcast.
        if (isPausedOrError(task)) {
            intent = DownloadReceiver.buildResumeIntent(DownloadConfigHolder.getContext(), task.getId());
        } else {
            intent = DownloadReceiver.buildPauseIntent(DownloadConfigHolder.getContext(), task.getId());
        }
        return PendingIntent.getBroadcast(DownloadConfigHolder.getContext(), task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent buildCancelIntent(DownloadTask task) {
        Intent intent = DownloadReceiver.buildCancelIntent(DownloadConfigHolder.getContext(), task.getId());
        return PendingIntent.getBroadcast(DownloadConfigHolder.getContext(), task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static boolean isApkFile(String extension) {
        return extension.endsWith(".apk");
    }

    public static String formatSize(long totalSize) {
        // Divides by 1024 twice, e.g. 1572864 bytes gives "1.50MB"; Locale.US keeps the decimal
        // separator a dot.
        return String.format(Locale.US, "%.2fMB", totalSize / 1024f / 1024);
    }

    public static Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(DownloadConfigHolder.getContext(),
                    DownloadConfigHolder.getContext().getPackageName() + ".fileprovider",
                    file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
