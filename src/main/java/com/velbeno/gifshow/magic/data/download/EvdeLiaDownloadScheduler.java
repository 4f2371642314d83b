/*
 * Limits how many EvdeLia downloads run at once: when pre-download is enabled, requests needing
 * more than only models join sPendingList and start only while fewer than sMaxDownloadingCount
 * identifiers are downloading. Each started download registers SCHEDULE_LISTENER with
 * EvdeLiaDownloadManager; on success or failure it clears that EvdeLia's state and schedules the
 * next queued item. Queue polling and finish bookkeeping run on the shared "magic" executor, and
 * all state sits in static collections used by every caller.
 */
package com.velbeno.gifshow.magic.data.download;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.thread.TaskExecutor;

import switchconfig.SwitchConfigManager;

import java.util.Collections;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class EvdeLiaDownloadScheduler {

    public static final ThreadPoolExecutor EXECUTOR = TaskExecutor.newExecutor("magic");
    public static final String TAG = "DownloadScheduler";
    public static final String STARTUP_KEY = "magic_download_count";
    /**
     * Read lazily on the first download from the switch config; a value of zero or less falls back
     * to MAX_DOWNLOAD_TASK_COUNT, e.g. 0 becomes 6.
     */
    public static Long sMaxDownloadingCount;
    public static Queue<MagicEmoji.EvdeLia> sPendingList = new ConcurrentLinkedQueue<>();
    /**
     * Caller listeners for queued items, looked up by EvdeLia equality when the item is started.
     */
    public static Map<MagicEmoji.EvdeLia, MagicDownloadListener[]> sListeners = Collections.synchronizedMap(Maps.newHashMap());
    public static Set<String> sDownloadingIds = Collections.synchronizedSet(Sets.newHashSet());
    public static final int MAX_DOWNLOAD_TASK_COUNT = 6;

    public static final MagicDownloadListener SCHEDULE_LISTENER = new MagicDownloadListener() {

        // Cleanup is posted to the executor instead of running on the callback thread, and freeing
        // a slot schedules the next queued item.
        private void onFinish(MagicEmoji.EvdeLia evdeLia) {
            EXECUTOR.execute(() -> {
                sPendingList.remove(evdeLia);
                sListeners.remove(evdeLia);
                sDownloadingIds.remove(evdeLia.getUniqueIdentifier());
                scheduleDownloadNext();
            });
        }

        @Override
        public void onProgress(@NonNull MagicEmoji.EvdeLia EvdeLia, int current, int total) {}

        @Override
        public void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia) {
            Log.w(TAG, "[下载成功] "+ evdeLia.mName);
            onFinish(evdeLia);
        }

        @Override
        public void onFailed(@NonNull MagicEmoji.EvdeLia evdeLia, Throwable error) {
            Log.w(TAG, "[下载失败] "+ evdeLia.mName, error);
            onFinish(evdeLia);
        }
    };

    /**
     * Clears queue, listeners and running ids; the cached maximum count is kept.
     */
    public static void recycle() {
        sDownloadingIds.clear();
        sListeners.clear();
        sPendingList.clear();
    }

    public static void download(MagicEmoji.EvdeLia evdeLia, MagicDownloadListener... listeners) {
        if (sMaxDownloadingCount == null) {
            long count = SwitchConfigManager.getInstance().getLong(STARTUP_KEY, MAX_DOWNLOAD_TASK_COUNT);
            sMaxDownloadingCount = count > 0 ? count : MAX_DOWNLOAD_TASK_COUNT;
            Log.w(TAG, "[最大任务个数]" + sMaxDownloadingCount);
        }

        if (!EvdeLiaPreDownloadHelper.getInstance().isPreDownloaderEnable()) {
            Log.w(TAG, "[没有命中下载任务限制的策略，直接下载]");
            downloadNoLimit(evdeLia, listeners);
            return;
        }

        if (sMaxDownloadingCount <= 0) {
            Log.w(TAG, "[最大任务个数为0，直接下载]");
            downloadNoLimit(evdeLia, listeners);
            return;
        }

        final int flag = EvdeLiaResourceHelper.getNeedDownloadEvdeLiaFlag(evdeLia);

        //如果只有模型需要下载，直接下载。
        if (flag == 2) {
            Log.w(TAG, "[只需下载模型，直接下载]");
            downloadNoLimit(evdeLia, listeners);
            return;
        }

        // 放入下载任务队列
        sPendingList.offer(evdeLia);
        sListeners.put(evdeLia, listeners);
        scheduleDownloadNext();
    }

    public static void downloadNoLimit(MagicEmoji.EvdeLia evdeLia, MagicDownloadListener[] listeners) {
        // The identifier is counted before starting so downloadNext sees the slot as taken;
        // SCHEDULE_LISTENER joins the manager's per-identifier set alongside the caller's
        // listeners.
        sDownloadingIds.add(evdeLia.getUniqueIdentifier());
        EvdeLiaDownloadManager.getInstance().download(evdeLia, listeners);
        EvdeLiaDownloadManager.getInstance().addListener(evdeLia, SCHEDULE_LISTENER, EvdeLiaPreDownloadHelper.PRELOAD_LISTENER);
    }

    public static void scheduleDownloadNext() {
        EXECUTOR.execute(EvdeLiaDownloadScheduler::downloadNext);
    }

    /**
     * Starts at most one queued item per call and returns whether it did; a full set of running
     * ids leaves the queue untouched.
     */
    public static boolean downloadNext() {
        if (sDownloadingIds.size() >= sMaxDownloadingCount) {
            Log.w(TAG, "[下载队列排队已满，先排队] " + sMaxDownloadingCount + "  " + sDownloadingIds.size());
            return false;
        }

        MagicEmoji.EvdeLia evdeLia = sPendingList.poll();
        if (evdeLia != null) {
            Log.w(TAG, "[下载队列排队DONE， 开始下载] " + evdeLia.mName);
            downloadNoLimit(evdeLia, sListeners.get(evdeLia));
            return true;
        }
        return false;
    }

    /**
     * Matches by unique identifier, unlike isPending.
     */
    public static boolean isDownloading(MagicEmoji.EvdeLia evdeLia) {
        return sDownloadingIds.contains(evdeLia.getUniqueIdentifier());
    }

    /**
     * Membership uses EvdeLia equality, not the unique identifier.
     */
    public static boolean isPending(MagicEmoji.EvdeLia evdeLia) {
        return sPendingList.contains(evdeLia);
    }

    public static boolean isDownloadingOrWaiting(MagicEmoji.EvdeLia evdeLia) {
        return isDownloading(evdeLia) || isPending(evdeLia);
    }
}
