/*
 * Builds and posts the download notifications for DownloadTask objects on behalf of the download
 * framework. The progress and completion methods fill a RemoteViews layout from the task and from
 * an optional DownloadTaskCallback stored in the task's TAG3 tag, which can supply a title, an
 * icon source, click extras and a timestamp, or handle the event itself. The built Notification is
 * not posted directly: it is paired with its task and sent to a main-looper handler keyed by task
 * id. That handler cancels updates for missing or canceled tasks and spaces updates for one id at
 * least 110 ms apart. Pending tasks prefetch their icon so later builds can read it from cache
 * synchronously.
 */
package app.live.res;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.widget.RemoteViews;

import common.utility.app.context.AppContextHolder;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.framework.download.NotifyClickReceiver;
import com.velbeno.download.DownloadConfigHolder;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadNotificationPerformer;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.DownloadUtil;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.image.FrescoUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.io.FileUtils;

import androidx.core.app.NotificationCompat;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.List;

public class DownloadNotifier implements DownloadNotificationPerformer {
    /**
     * Shared by all tasks. Each message's what is the task id, so calling removeMessages(id)
     * before every send leaves only the newest queued update per task.
     */
    private final Handler handler = new NotifyHandler();
    /**
     * Set by registerClickReceiver even when it skips registration. From then on, buildClickIntent
     * stops querying for a receiver.
     */
    private boolean receiverRegistered = false;

    /**
     * Instances come only from InstanceHolder.
     */
    private DownloadNotifier() {
    }

    /**
     * The holder class is initialized on the first call, so the instance is created lazily and
     * exactly once by JVM class-initialization rules.
     */
    public static DownloadNotifier getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns null when the TAG3 tag is absent or of another type; callers then fall back to
     * default texts, icons and click actions.
     */
    public final DownloadTaskCallback getExtras(DownloadTask task) {
        Object extras = task.getTag(DownloadTask.TagType.TAG3);
        return (extras instanceof DownloadTaskCallback) ? (DownloadTaskCallback) extras : null;
    }

    /**
     * Chooses both the pause icon and the continue label in the progress view.
     */
    public final boolean isPausedOrError(DownloadTask task) {
        return task.isPaused() || task.isError();
    }

    @Override
    public void cancelNotify(int notificationId) {
        NotificationManager notification = (NotificationManager) AppContextHolder.get().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notification.cancel(notificationId);
    }

    @Override
    public void notifyDownloadCompleted(DownloadTask task) {
        DownloadTaskCallback callback = getExtras(task);
        // A callback that returns true for type 2 has handled completion itself, so no
        // notification is built.
        if (callback != null && callback.onTaskResult(task, 2)) {
            return;
        }

        RemoteViews contentView = new RemoteViews(AppContextHolder.get().getAppContext().getPackageName(), com.zensarel.hlg.R.layout.notification_download_completed);
        // The return value is ignored here: without a cached bitmap, the icon view keeps whatever
        // the layout defines.
        setIconFromCache(callback, contentView, 2);
        if (!setNameText(callback, contentView, 2)) {
            contentView.setTextViewText(CameraUnitSession.download_name, getFileNameWithoutExt(task));
        }
        // APK files show the bytes received so far, and other files show the total size. For
        // example, a 10,485,760-byte total reads "10.00MB".
        contentView.setTextViewText(CameraUnitSession.download_detail,
                FileUtils.isApkFile(task.getFilename())
                        ? AppContextHolder.get().getAppContext().getString(DefaultPerfConfig.download_apk_success_prompt,
                        formatSize(task.isLargeFile() ? task.getLargeFileSoFarBytes() : task.getSmallFileSoFarBytes()))
                        : AppContextHolder.get().getAppContext().getString(DefaultPerfConfig.download_file_success_prompt,
                        formatSize(task.isLargeFile() ? task.getLargeFileTotalBytes() : task.getSmallFileTotalBytes()))
        );
        PendingIntent touchIntent;
        // Only an enabled callback gets the broadcast click intent carrying its extras; otherwise
        // the tap uses DownloadUtil's install intent.
        if (callback != null && callback.isEnabled(2)) {
            touchIntent = buildClickIntent(task.getId(), 2, callback.getExtras(2));
        } else {
            touchIntent = DownloadUtil.buildInstallIntent(task);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AppContextHolder.get().getAppContext(), "download_channel");
        notificationBuilder.a(contentView);
        notificationBuilder.a(System.currentTimeMillis());
        notificationBuilder.c(0);
        notificationBuilder.c(false);
        notificationBuilder.a(true);
        notificationBuilder.a(touchIntent);
        notificationBuilder.d(DrawableIds.kwai_icon);
        // Removes any queued or throttle-delayed progress message for this id, so a stale progress
        // view cannot be posted over the completed one.
        handler.removeMessages(task.getId());
        // arg2 = 3: show without throttling and cancel the old notification first
        handler.obtainMessage(task.getId(), 2, 3, new Pair<>(notificationBuilder.a(), task)).sendToTarget();
    }

    @Override
    public void notifyDownloadPending(DownloadTask task) {
        // Fetches the type 1 icon now so that setIconFromCache, which reads only from cache, can
        // find it once progress starts.
        Object extras = task.getTag(DownloadTask.TagType.TAG3);
        if (extras instanceof DownloadTaskCallback) {
            DownloadTaskCallback callback = (DownloadTaskCallback) extras;
            if (!TextUtils.isEmpty(callback.getSubtitle(1))) {
                prefetchImage(callback.getSubtitle(1));
            }
        }
    }

    @Override
    public void notifyDownloadProgress(DownloadTask task, boolean isPending) {
        DownloadTaskCallback callback = getExtras(task);
        // Type 1 is progress; a callback returning true takes over this update.
        if (callback != null && callback.onTaskResult(task, 1)) {
            return;
        }

        RemoteViews contentView = new RemoteViews(AppContextHolder.get().getAppContext().getPackageName(), com.zensarel.hlg.R.layout.notification_download_progress);
        // Without a cached icon, paused or failed tasks show icon_download_pause and running tasks
        // show icon_download_resume.
        if (!setIconFromCache(callback, contentView, 1)) {
            contentView.setImageViewResource(CameraUnitSession.download_icon, isPausedOrError(task) ? DrawableIds.icon_download_pause : DrawableIds.icon_download_resume);
        }
        if (task.isPaused()) {
            contentView.setTextViewText(CameraUnitSession.download_status, AppContextHolder.get().getAppContext().getString(DefaultPerfConfig.ad_download_center_pausing));
        } else if (task.isError()) {
            contentView.setTextViewText(CameraUnitSession.download_status, AppContextHolder.get().getAppContext().getString(DefaultPerfConfig.ad_download_center_fail));
        } else {
            // The speed value is divided by 1024 and printed with one decimal, so 2048 shows
            // "2.0MB/S". String.format uses the default locale, which can change the decimal
            // separator.
            contentView.setTextViewText(CameraUnitSession.download_status, String.format("%.1fMB/S", task.getSpeed() / 1024.0f));
        }
        if (!setNameText(callback, contentView, 1)) {
            contentView.setTextViewText(CameraUnitSession.download_name, getFileNameWithoutExt(task));
        }
        // Large and small files keep separate byte counters, and the matching pair is read in both
        // places.
        if (task.isLargeFile()) {
            contentView.setTextViewText(CameraUnitSession.download_percent, formatSize(task.getLargeFileSoFarBytes()) + "/" + formatSize(task.getLargeFileTotalBytes()));
        } else {
            contentView.setTextViewText(CameraUnitSession.download_percent, formatSize(task.getSmallFileSoFarBytes()) + "/" + formatSize(task.getSmallFileTotalBytes()));
        }
        contentView.setTextViewText(CameraUnitSession.download_control_text, isPausedOrError(task) ? AppContextHolder.get().getAppContext().getString(DefaultPerfConfig.ad_download_center_continue) : AppContextHolder.get().getAppContext().getString(DefaultPerfConfig.ad_download_center_downloading));
        if (task.isLargeFile()) {
            // Float arithmetic gives a whole percent: 31,457,280 of 125,829,120 bytes gives 25. A
            // zero total does not throw; the cast turns the resulting NaN into 0.
            contentView.setProgressBar(CameraUnitSession.download_progress, 100, (int) (task.getLargeFileSoFarBytes() * 100.0f / task.getLargeFileTotalBytes()), false);
        } else {
            contentView.setProgressBar(CameraUnitSession.download_progress, 100, (int) (task.getSmallFileSoFarBytes() * 100.0f / task.getSmallFileTotalBytes()), false);
        }
        // The control button toggles pause and resume through DownloadUtil, separately from the
        // click intent on the whole notification.
        contentView.setOnClickPendingIntent(CameraUnitSession.download_control, DownloadUtil.buildPauseResumeIntent(task));

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AppContextHolder.get().getAppContext(), "download_channel");
        notificationBuilder.a(contentView);
        notificationBuilder.a(System.currentTimeMillis());
        notificationBuilder.c(0);
        notificationBuilder.c(true);
        notificationBuilder.d(DrawableIds.kwai_icon);
        if (callback != null && callback.isEnabled(1)) {
            PendingIntent touchIntent = buildClickIntent(task.getId(), 1, callback.getExtras(1));
            notificationBuilder.a(touchIntent);
        }
        // A non-zero callback timestamp replaces the current time set above.
        if (callback != null && callback.getTimestamp(1) != 0) {
            notificationBuilder.a(callback.getTimestamp(1));
        }
        // bit 1: skip throttling, bit 2: cancel the previous notification first
        int flags = 0;
        if (isPending) {
            flags |= 1;
        }
        // For example, a pending task that is also completed sends flags 3.
        if (task.isCompleted()) {
            flags |= 2;
        }

        // Throttle-delayed copies share this id, so they are dropped too, and only this newer
        // state can be posted.
        handler.removeMessages(task.getId());
        handler.obtainMessage(task.getId(), 1, flags, new Pair<>(notificationBuilder.a(), task)).sendToTarget();
    }

    public final boolean setIconFromCache(DownloadTaskCallback callback, RemoteViews contentView, int type) {
        // Uses the callback's subtitle as an image source; returns true only when a usable,
        // non-recycled bitmap was placed in the icon view.
        Bitmap bitmap = callback != null && !TextUtils.isEmpty(callback.getSubtitle(type)) ? loadCachedBitmap(callback.getSubtitle(type)) : null;
        if (bitmap != null && !bitmap.isRecycled()) {
            contentView.setImageViewBitmap(CameraUnitSession.download_icon, bitmap);
            return true;
        }
        return false;
    }

    /**
     * Returns false when there is no callback or its title is empty, and the caller then shows the
     * file name.
     */
    public final boolean setNameText(DownloadTaskCallback callback, RemoteViews contentView, int type) {
        if (callback != null && !TextUtils.isEmpty(callback.getTitle(type))) {
            contentView.setTextViewText(CameraUnitSession.download_name, callback.getTitle(type));
            return true;
        }
        return false;
    }

    /**
     * Registers at runtime only on API 26 and above and only in the main process, but marks the
     * flag in every case so this runs once.
     */
    public final void registerClickReceiver() {
        if (receiverRegistered) {
            return;
        }
        if (SystemUtil.aboveApiLevel(Build.VERSION_CODES.O) && SystemUtil.isInMainProcess(AppContextHolder.get().getAppContext())) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.kwai.framework.download.NOTIFICATION_CLICK");
            AppContextHolder.get().getAppContext().registerReceiver(new NotifyClickReceiver(), filter);
        }
        receiverRegistered = true;
    }

    public final void showNotification(int notifyId, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) AppContextHolder.get().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Recreating an existing channel with the same id does not duplicate it, so this
                // can run before every post.
                NotificationChannel notificationChannel = new NotificationChannel(
                        "download_channel",
                        AppContextHolder.get().getAppContext().getString(DefaultPerfConfig.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(notifyId, notification);
        } catch (Exception e) {
            // Channel or notify failures are reported here and never reach the handler.
            ExceptionHandler.handleCaughtException(e);
        }
    }

    public final Bitmap loadCachedBitmap(String subtitle) {
        if (com.velbeno.utility.TextUtils.isEmpty(subtitle)) {
            return null;
        }
        // Limiting the request to DISK_CACHE means the image is read from memory or disk only,
        // never fetched, so this can be called synchronously while building views.
        Bitmap bitmap = FrescoUtils.getBitmapFromCacheSyn(ImageRequestBuilder.newBuilderWithSource(SafetyUriCalls.parseUriFromString(subtitle))
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.DISK_CACHE).build());
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        return null;
    }

    /**
     * Broadcasts to NotifyClickReceiver with the notification type and task id, plus any callback
     * extras.
     */
    public PendingIntent buildClickIntent(int taskId, int type, Bundle bundle) {
        Intent intent = new Intent("com.kwai.framework.download.NOTIFICATION_CLICK");
        intent.setComponent(new ComponentName(AppContextHolder.get().getAppContext(), NotifyClickReceiver.class));
        intent.putExtra("notification_type", type);
        intent.putExtra("task_id", taskId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The task id serves as request code and FLAG_UPDATE_CURRENT is set, so progress and
        // completion clicks for one task share a PendingIntent whose extras reflect the latest
        // build.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppContextHolder.get().getAppContext(), taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (!receiverRegistered) {
            // register at runtime when no manifest receiver handles the click action
            List<ResolveInfo> list = AppContextHolder.get().getAppContext().getPackageManager().queryBroadcastReceivers(
                    intent, 131072);
            if (list == null || list.isEmpty()) {
                registerClickReceiver();
            }
        }
        return pendingIntent;
    }

    public final void prefetchImage(String subtitle) {
        if (com.velbeno.utility.TextUtils.isEmpty(subtitle)) {
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(SafetyUriCalls.parseUriFromString(subtitle))
                .build();
        // Fills both the disk and the bitmap cache, so loadCachedBitmap can later hit either
        // level.
        Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, null);
        Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, null);
    }

    /**
     * Converts bytes to MB with two decimals: 5,242,880 gives "5.00MB".
     */
    public final String formatSize(long size) {
        return String.format("%.2fMB", size / 1024.0f / 1024.0f);
    }

    /**
     * Strips only the last extension: "a.tar.gz" becomes "a.tar", while ".hidden" (dot at index 0)
     * and names without a dot stay unchanged; null or empty names are returned as they are.
     */
    public final String getFileNameWithoutExt(DownloadTask task) {
        String filename = task.getFilename();
        if (!TextUtils.isEmpty(filename)) {
            int index = filename.lastIndexOf(".");
            if (index > 0) {
                filename = filename.substring(0, index);
            }
        }
        return filename;
    }

    private static class InstanceHolder {
        public static final DownloadNotifier instance = new DownloadNotifier();

        public static DownloadNotifier getInstance() {
            return instance;
        }
    }

    private static class NotifyHandler extends Handler {
        /**
         * Records the last post time per task id. It is read and written only in handleMessage, on
         * the main thread.
         */
        public final SparseArray<Long> notifyTimes = new SparseArray<>();

        public NotifyHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            int type = msg.arg1;
            int flags = msg.arg2;
            // Bit 1 bypasses the 110 ms spacing; bit 2 cancels the current notification before
            // posting.
            boolean forceShow = (flags & 1) == 1;
            boolean completed = (flags & 2) == 2;
            Long timestamp = notifyTimes.get(msg.what);
            NotificationManager notificationManager = (NotificationManager) DownloadConfigHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }

            Notification notification = null;
            DownloadTask task = null;
            Object data = msg.obj;
            if (data instanceof Pair) {
                Pair pair = (Pair) data;
                notification = pair.first instanceof Notification ? (Notification) pair.first : null;
                task = pair.second instanceof DownloadTask ? (DownloadTask) pair.second : null;
            }
            // When the message carries no task, it is looked up by id, so a re-sent or bare
            // message can still be checked.
            if (task == null) {
                task = DownloadManager.getInstance().getDownloadTask(msg.what);
            }

            // Except for type 3, a task that no longer exists or is canceled has its queued
            // messages and its notification removed instead of being shown.
            if (type != 3 && (task == null || task.isCanceled())) {
                removeMessages(msg.what);
                notificationManager.cancel(msg.what);
            } else if (forceShow || timestamp == null || System.currentTimeMillis() - timestamp >= 110L) {
                if (completed) {
                    notificationManager.cancel(msg.what);
                }

                // The post time is recorded only when something was actually posted.
                if (notification != null) {
                    getInstance().showNotification(msg.what, notification);
                    notifyTimes.put(msg.what, System.currentTimeMillis());
                }
            } else {
                // at most one update per id every 110 ms; retry when the interval has passed
                Message msgNew = Message.obtain(msg);
                // Re-sends a copy for the remaining time. For example, a last post at 1000 ms and
                // a message at 1050 ms waits 60 ms, and the copy keeps its what so later
                // removeMessages calls still reach it.
                sendMessageDelayed(msgNew, timestamp + 110L - System.currentTimeMillis());
            }
        }
    }
}
