/*
 * Runs background pre-downloads of effect items, one at a time, when a feature switch allows it
 * and the device is on Wi-Fi or free traffic. Triggers from opening the panel (top three hot
 * items), a hand-picked item (the one after it) and a promoted slot all call preDownload.
 * preDownload filters each item and adds it to sPendingList. downloadNext takes one item and holds
 * the sDownloadingId slot until PRELOAD_LISTENER reports the end, then schedules the next.
 * Pre-downloaded ids are saved to preferences as a comma-joined string and restored by start,
 * while a manual pick moves the id into sManuallyDownloadIds and empties the queue.
 */
package com.velbeno.gifshow.magic.data.download;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.magic.data.datahub.MagicEmojiDataHub;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.history.EvdeLiaHistoryManager;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaFragment;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magic.util.log.MagicDownloadLogger;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.persistent.Preferences;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import com.google.common.base.Splitter;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import common.service.plugin.traffic.DownloadNotifierArg;
import switchconfig.SwitchConfigManager;
import app.thread.TaskExecutor;
import app.util.feature.config.FeatureSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;

public final class EvdeLiaPreDownloadHelper implements IEvdeLiaPreDownloader {
    /**
     * Preference key holding sPreDownloadIds joined with commas; written by savePreDownloadIds and
     * read back by start.
     */
    public static final String PREF_KEY_PRE_DOWNLOAD_IDS = "pre_download_ids";
    public static final String TAG = "EvdeLiaPreDownload";

    public static final int NO_INDEX = -1;
    /**
     * Upper bound used by findTop3Hot; a hot tab with only two items yields two.
     */
    public static final int MAX_HOT_MAGIC_COUNT = 3;
    /**
     * preDownloadByVersionIfNeeded only queues an item when its mVersion is found in this array.
     */
    public static final int[] PRELOAD_VERSION = {5};

    // 下载任务排队执行。每次finish后，再下一个。
    public static final ThreadPoolExecutor EXECUTOR = TaskExecutor.newExecutor("magicpre");
    // 待下载的任务队列
    public static Queue<MagicEmoji.EvdeLia> sPendingList = new ConcurrentLinkedQueue<>();
    /**
     * Ids whose pre-download was started and has not failed or been taken over by a manual pick;
     * this is the set that is persisted.
     */
    public static Set<String> sPreDownloadIds = Sets.newConcurrentHashSet();
    /**
     * Ids the user picked by hand in this session; queued entries with these ids are skipped and
     * never report as pre-downloaded, until stop clears the set.
     */
    public static Set<String> sManuallyDownloadIds = Sets.newConcurrentHashSet();
    // 正在下载的魔表 id
    public static volatile String sDownloadingId;
    // UID - Time
    public static Map<String, Long> sDownloadBeginTimes = Maps.newConcurrentMap();
    /**
     * Null until the first isEnable call, which caches the result here; this class never resets
     * it.
     */
    public static Boolean sEnabled;
    // 动态控制预下载开关变量
    public static volatile boolean sIsEnableDownloadNextByPage;
    public static volatile boolean sIsEnableDownloadHotByPage;

    public static final EvdeLiaPreDownloadHelper sInstance = new EvdeLiaPreDownloadHelper();

    public static final MagicDownloadListener PRELOAD_LISTENER = new MagicDownloadListener() {
        @Override
        public void onProgress(@NonNull MagicEmoji.EvdeLia evdeLia, int percent, int speed) {

        }

        // Shared end-of-download step for success and failure: drop a still-queued copy of the
        // item, free the slot if it is the current one, then try the next.
        private void onFinish(MagicEmoji.EvdeLia evdeLia) {
            // 无论下载成功失败，都从等待队列移除
            sPendingList.remove(evdeLia);
            // Only the item that holds the slot releases it, so a callback for another item cannot
            // let a second download start alongside the current one.
            if (TextUtils.equals(evdeLia.getUniqueIdentifier(), sDownloadingId)) {
                // 仅当当前的任务才当作下载完毕
                sDownloadingId = null;
            }
            scheduleDownloadNext();
        }

        @Override
        public void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia) {
            // Work is posted to EXECUTOR so that set updates and the slot release are ordered with
            // downloadNext, which also runs there.
            EXECUTOR.execute(() -> {
                // If markDownloadManually removed the id while the download ran, the success is
                // not reported as pre-download event 7 and is only logged.
                if (sPreDownloadIds.contains(evdeLia.getUniqueIdentifier())) {
                    Log.w(TAG, "[预下载调度][预下载成功] " + evdeLia.mName);
                    MagicDownloadLogger.logEvdeLiaDownloadEvent(7,
                            Logger.getCurrentUrl(), evdeLia,
                            getDuration(evdeLia), EvdeLiaFragment.sColumnCount, false);
                } else {
                    Log.w(TAG, "[预下载调度][下载成功但已经不算在预下载队列了] " + evdeLia.mName);
                }
                onFinish(evdeLia);
            });
        }

        @Override
        public void onFailed(@NonNull MagicEmoji.EvdeLia evdeLia, Throwable throwable) {
            EXECUTOR.execute(() -> {
                if (sPreDownloadIds.contains(evdeLia.getUniqueIdentifier())) {
                    Log.w(TAG, "[预下载调度][预下载失败] " + evdeLia.mName, throwable);
                    MagicDownloadLogger.logEvdeLiaDownloadEvent(8,
                            Logger.getCurrentUrl(), evdeLia,
                            getDuration(evdeLia), EvdeLiaFragment.sColumnCount, false);
                } else {
                    Log.w(TAG, "[预下载调度][下载失败但已经不算在预下载队列了] " + evdeLia.mName, throwable);
                }
                onFinish(evdeLia);

                // 失败时，删除预下载标记
                sPreDownloadIds.remove(evdeLia.getUniqueIdentifier());
                savePreDownloadIds();
            });
        }
    };

    public static void clearPendingTask() {
        Log.i(TAG, "用户手动选择了魔表，中止所有的预下载");
        // Runs on the executor, so only items still waiting are dropped; a download already
        // started goes on.
        EXECUTOR.execute(() -> {
            Log.i(TAG, "中止所有的预下载前，排队任务个数： " + sPendingList.size());
            sPendingList.clear();
        });
    }

    /**
     * Starts at most one download: it returns while sDownloadingId is set, and otherwise polls the
     * queue head. For example, with the queue [A, B] and A picked by hand, A is discarded and the
     * recursive call starts B. Recursion depth is bounded by the queue length.
     */
    public static void downloadNext() {
        if (!isEnable()) {
            return;
        }

        if (sDownloadingId != null) {
            // 正在下载，等待完成。
            return;
        }

        MagicEmoji.EvdeLia first = sPendingList.poll();
        if (first == null) {
            // 当前没有排队的预下载任务
            return;
        }

        Log.w(TAG, "[预下载调度][预下载队列排队DONE， 开始下载] " + first.mName);
        String magicId = first.getUniqueIdentifier();
        if (sManuallyDownloadIds.contains(magicId)) {
            // 已经做出了选择
            Log.w(TAG, "[预下载调度][已经触发了手动下载，skip] " + first.mName);
            downloadNext();
            return;
        }

        // The slot and the persisted mark are set before the download starts, so a downloadNext
        // call during it returns early and a restart still knows the id.
        sDownloadingId = magicId;
        sPreDownloadIds.add(first.getUniqueIdentifier());
        savePreDownloadIds();

        MagicDownloadLogger.logEvdeLiaDownloadEvent(1,
                Logger.getCurrentUrl(), first, 0L, EvdeLiaFragment.sColumnCount, false);
        // Start time read later by getDuration for the finish, fail and cancel events.
        sDownloadBeginTimes.put(first.getUniqueIdentifier(), CommonUtil.now());
        EvdeLiaDownloadScheduler.download(first);
    }

    // 找本页面下一个魔表
    public static MagicEmoji.EvdeLia findNext(@NonNull MagicEmoji.EvdeLia evdeLia) {
        Log.i(TAG, "找当前魔表的下一个魔表： 当前魔表" + evdeLia.mName);
        if (EvdeLiaResourceHelper.isMultiSubMagic(evdeLia)) {
            Log.i(TAG, "当前魔表是多合一的子魔表 " + evdeLia.mName);
            MagicEmoji.EvdeLia parentFace = EvdeLiaResourceHelper.getMultiMagic(evdeLia);
            return findNextSubInMulti(parentFace, evdeLia);
        } else if (MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia)) {
            Log.i(TAG, "当前魔表是多合一父魔表，下载子魔表的第二个");
            MagicEmoji.EvdeLia second = EvdeLiaController.getMultiMagicFirstItem(evdeLia);
            second = findNextSubInMulti(evdeLia, second);
            return second;
        } else {
            Log.i(TAG, "当前魔表不是多合一的子魔表 " + evdeLia.mName);
            return findNextIgnoreMulti(evdeLia);
        }
    }

    // 找本tab下一个魔表
    public static MagicEmoji.EvdeLia findNextIgnoreMulti(@NonNull MagicEmoji.EvdeLia evdeLia) {
        // Finds the item's tab by mGroupId and matches by mId in a copy of its list. Returns null
        // when the tab is missing or empty, the item is not found, or the item is last. A multi
        // parent found next is replaced by its first child.
        MagicEmoji magicEmoji = MagicEmojiDataHub.getInstance().get(evdeLia.mGroupId);
        if (magicEmoji == null || CollectionUtils.isEmpty(magicEmoji.mMagicFaces)) {
            Log.i(TAG, "没有找到魔表所在的tab " + (magicEmoji == null ? "null" : magicEmoji.mName));
            return null;
        }

        List<MagicEmoji.EvdeLia> list = new ArrayList<>(magicEmoji.mMagicFaces);
        int currentIndex = Iterables.indexOf(list, input -> TextUtils.equals(input.mId, evdeLia.mId));
        if (currentIndex == -1) {
            Log.i(TAG, "没有找到tab下的魔表位置 " + magicEmoji.mName);
            return null;
        }

        boolean isLast = currentIndex == list.size() - 1;
        if (isLast) {
            Log.i(TAG, "没有找魔表所在的tab " + magicEmoji.mName);
            return null;
        }

        MagicEmoji.EvdeLia next = list.get(currentIndex + 1);
        return getSelfOrFirstChild(next);
    }

    // 找多合一中的下一个子魔表
    public static MagicEmoji.EvdeLia findNextSubInMulti(@NonNull MagicEmoji.EvdeLia parentFace, @NonNull MagicEmoji.EvdeLia subFace) {
        Log.i(TAG, "尝试在多合一里找下一个子魔表。父魔表" + parentFace.mName + " ，当前子魔表" + subFace.mName);
        List<MagicEmoji.EvdeLia> list = parentFace.mEvdeLiaList;
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        // After the last child the search moves on to the item after the parent in its tab, so for
        // children [c1, c2] and current c2 the result comes from findNextIgnoreMulti(parentFace).
        int currentIndex = Iterables.indexOf(list, input -> TextUtils.equals(input.mId, subFace.mId));
        if (currentIndex == -1) {
            Log.i(TAG, "没有找到父魔表下的子魔表位置 " + subFace.mName);
            return null;
        }

        boolean isLast = currentIndex == list.size() - 1;
        if (!isLast) {
            MagicEmoji.EvdeLia nextSub = list.get(currentIndex + 1);
            Log.i(TAG, "不是最后一个子魔表，返回多合一里下一个子魔表 " + nextSub.mName);
            return nextSub;
        }

        return findNextIgnoreMulti(parentFace);
    }

    // 找当前热门下的前3个魔表
    public static List<MagicEmoji.EvdeLia> findTop3Hot() {
        // The hot tab is the first tab from the data hub whose mTabType is 0; without one the
        // result is an empty list.
        MagicEmoji hotEmoji = Iterables.tryFind(MagicEmojiDataHub.getInstance().all(), magic -> magic.mTabType == 0).orNull();
        if (hotEmoji == null) {
            return Lists.newArrayList();
        }

        List<MagicEmoji.EvdeLia> result = Lists.newArrayList();
        for (int index = 0; index < MAX_HOT_MAGIC_COUNT && index < hotEmoji.mMagicFaces.size(); ++index) {
            MagicEmoji.EvdeLia evdeLia = hotEmoji.mMagicFaces.get(index);
            evdeLia = getSelfOrFirstChild(evdeLia);
            Log.i(TAG, "热门下前三个魔表： " + evdeLia.mName);
            result.add(evdeLia);
        }

        return result;
    }

    /**
     * Milliseconds since downloadNext recorded the start, or 0 if this item was never started by
     * it. Entries are removed only by stop.
     */
    public static long getDuration(@NonNull MagicEmoji.EvdeLia evdeLia) {
        if (sDownloadBeginTimes.containsKey(evdeLia.getUniqueIdentifier())) {
            return CommonUtil.since(sDownloadBeginTimes.get(evdeLia.getUniqueIdentifier()));
        }
        return 0;
    }

    public static EvdeLiaPreDownloadHelper getInstance() {
        return sInstance;
    }

    // 多合一父魔表返回它的第一个子魔表，否则返回自己。
    public static MagicEmoji.EvdeLia getSelfOrFirstChild(MagicEmoji.EvdeLia evdeLia) {
        if (MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia)) {
            Log.i(TAG, "下一个是多合一的父魔表，返回多合一的第一个子魔表" + evdeLia.mName);
            evdeLia = EvdeLiaController.getMultiMagicFirstItem(evdeLia);
        } else {
            Log.i(TAG, "下一个不是多合一的父魔表，直接返回" + evdeLia.mName);
        }

        return evdeLia;
    }

    public static boolean isEnable() {
        if (sEnabled != null) {
            return sEnabled;
        }

        // The forced local switch wins; otherwise pre-download is on unless the remote flag
        // "forbidenEvdeLiaPreDownload" is true, and a missing flag counts as false.
        sEnabled = FeatureSwitch.isEvdeLiaPreDownloadForced()
                || !SwitchConfigManager.getInstance().getBoolean("forbidenEvdeLiaPreDownload", false);

        return sEnabled;
    }

    /**
     * Checks run from cheapest to most costly. An item passes only with resource type 0 or 3, when
     * it is not already downloading, when it still needs a download, and on Wi-Fi or when
     * DownloadNotifierArg reports free traffic.
     */
    public static boolean isPreDownloadAllowed(MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia == null) {
            return false;
        }

        if (!isEnable()) {
            return false;
        }

        // 仅支持资源类型 0 和 3 的预下载
        boolean supportedType = evdeLia.mResourceType == 0
                || evdeLia.mResourceType == 3;
        if (!supportedType) {
            return false;
        }

        if (EvdeLiaController.getEvdeLiaDownloader().isDownloading(evdeLia)) {
            return false;
        }

        if (!EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia)) {
            return false;
        }

        boolean wifiConnected = NetworkUtils.isWifiConnected(CommonUtil.context())
                || (Singleton.get(DownloadNotifierArg.class) != null && Singleton.get(DownloadNotifierArg.class).isFreeTraffic());
        if (!wifiConnected) {
            return false;
        }

        return true;
    }

    /**
     * The checks run when the item is queued, not again when it is polled; scheduling goes through
     * the executor even when this already runs there.
     */
    public static void preDownload(@NonNull MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia == null) {
            return;
        }

        if (!isPreDownloadAllowed(evdeLia)) {
            Log.i(TAG, "不符合预下载条件，skip " + evdeLia.mName);
            return;
        }

        Log.w(TAG, "[预下载调度][加入预下载队列] " + evdeLia.mName);
        sPendingList.offer(evdeLia);
        scheduleDownloadNext();
    }

    public static void preDownloadByVersionIfNeeded(MagicEmoji.EvdeLia evdeLia) {
        // Queuing is posted to the executor, so the allow-checks run off the caller's thread.
        if (ArrayUtil.search(PRELOAD_VERSION, evdeLia.mVersion) >= 0) {
            // 当前魔表版本支持被预下载
            EXECUTOR.execute(() -> preDownload(evdeLia));
        }
    }

    public static void preDownloadNext(@NonNull MagicEmoji.EvdeLia evdeLia) {
        if (!sIsEnableDownloadNextByPage) {
            // 只有当前页面允许才完成预下载的操作
            return;
        }
        if (!isEnable()) {
            return;
        }

        Log.i(TAG, "手动选中一个魔表" + evdeLia.mName + "，预下载后1个魔表");
        // findNext and the queueing run on the executor; a null result is ignored by preDownload.
        EXECUTOR.execute(() -> {
            MagicEmoji.EvdeLia next = findNext(evdeLia);
            preDownload(next);
        });
    }

    public static void savePreDownloadIds() {
        // The ids are joined when the task runs, so several saves in a row each write the set as
        // it is then; apply() writes asynchronously.
        EXECUTOR.execute(() -> {
            Preferences prefs = EvdeLiaHistoryManager.getEvdeLiaPreference();
            if (prefs != null) {
                String value = Joiner.on(',').join(sPreDownloadIds);
                prefs.edit().putString(PREF_KEY_PRE_DOWNLOAD_IDS, value).apply();
            }
        });
    }

    public static void scheduleDownloadNext() {
        // Every trigger goes through the executor so that downloadNext runs in order with the
        // listener's state updates.
        EXECUTOR.execute(EvdeLiaPreDownloadHelper::downloadNext);
    }

    @Override
    public MagicDownloadListener getPreloadListener() {
        return PRELOAD_LISTENER;
    }

    @Override
    public boolean isPreDownloaded(@NonNull MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia == null) {
            return false;
        }

        if (!isEnable()) {
            return false;
        }

        String id = evdeLia.getUniqueIdentifier();
        // A manual pick overrides the mark, so an id in both sets reports false.
        return sPreDownloadIds.contains(id) && !sManuallyDownloadIds.contains(id);
    }

    @Override
    public boolean isPreDownloaderEnable() {
        return isEnable();
    }

    @Override
    public boolean markDownloadManually(@NonNull MagicEmoji.EvdeLia evdeLia) {
        if (!isEnable()) {
            return false;
        }
        Log.i(TAG, "[预下载调度]手动点击魔表 " + evdeLia.mName + " group:" + evdeLia.mGroupId);
        String id = evdeLia.getUniqueIdentifier();
        boolean previousResult = sPreDownloadIds.contains(id);
        sPreDownloadIds.remove(id);
        sManuallyDownloadIds.add(evdeLia.getUniqueIdentifier());
        savePreDownloadIds();
        clearPendingTask();

        // If this item holds the slot, the slot is freed and cancel event 9 is logged. The later
        // completion callback finds the id gone from sPreDownloadIds and is not counted as a
        // pre-download.
        if (TextUtils.equals(evdeLia.getUniqueIdentifier(), sDownloadingId)) {
            Log.i(TAG, "[预下载调度]手动点击魔表 " + evdeLia.mName + ", 这个魔表不再计入预下载计数");
            // 有可能正在下载，又刚好一瞬间已点击了他
            // 排除在统计之外
            sDownloadingId = null;
            MagicDownloadLogger.logEvdeLiaDownloadEvent(9,
                    Logger.getCurrentUrl(), evdeLia,
                    getDuration(evdeLia), EvdeLiaFragment.sColumnCount, false);
        }

        // The slot may have just been freed, so the next item can start while the manual download
        // of this one goes on.
        preDownloadNext(evdeLia);

        return previousResult;
    }

    @Override
    public void preDownloadEvdeLia(@NonNull MagicEmoji.EvdeLia evdeLia) {
        // 仅当当前页面允许才完成预下载的操作
        if (!sIsEnableDownloadHotByPage) {
            return;
        }
        if (!isEnable()) {
            return;
        }
        Log.i(TAG, "魔表运营位，配置一个魔表，但这个魔表不需要直接应用，则走预下载");
        EXECUTOR.execute(() -> preDownload(evdeLia));
    }

    @Override
    public void preDownloadTop3Hot() {
        // 仅当当前页面允许才完成预下载的操作
        if (!sIsEnableDownloadHotByPage) {
            return;
        }
        if (!isEnable()) {
            return;
        }
        Log.i(TAG, "打开魔表面板，预下载热门前3个魔表");
        EXECUTOR.execute(() -> {
            for (MagicEmoji.EvdeLia face : findTop3Hot()) {
                preDownload(face);
            }
        });
    }

    @Override
    public void start() {
        EXECUTOR.execute(() -> {
            if (!isEnable()) {
                return;
            }
            String defaultValue = "";
            Preferences prefs = EvdeLiaHistoryManager.getEvdeLiaPreference();
            if (prefs != null) {
                String history = prefs.getString(PREF_KEY_PRE_DOWNLOAD_IDS, defaultValue);
                // Empty pieces are omitted and pieces are trimmed, so " a, ,b" restores {a, b}.
                // These ids are added to any already in the set.
                Splitter splitter = Splitter.on(',').omitEmptyStrings();
                Iterable<String> iter = splitter.trimResults().split(history);
                sPreDownloadIds.addAll(Sets.newHashSet(iter));
            }
        });
    }

    @Override
    public void stop() {
        // Clears only session state; the persisted sPreDownloadIds, the cached switch and the page
        // flags are kept.
        sManuallyDownloadIds.clear();
        sDownloadBeginTimes.clear();
        sPendingList.clear();
        sDownloadingId = null;
    }

    @Override
    public void updatePreDownloadConfig(boolean enableDownloadByHot, boolean enableDownloadByNext) {
        Log.i(TAG, "页面是否允许预下载？ " + enableDownloadByNext + "  " + enableDownloadByHot);
        sIsEnableDownloadNextByPage = enableDownloadByNext;
        sIsEnableDownloadHotByPage = enableDownloadByHot;
    }
}
