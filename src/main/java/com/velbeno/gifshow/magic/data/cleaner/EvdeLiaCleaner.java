/*
 * Keeps the magic-face resource folder under a size limit by deleting its least recently used
 * entries on a background executor. The use and download hooks record each entry's time in
 * sFileLastModified and on disk. startAutoClean then lists the folder oldest first by the later of
 * the recorded and on-disk times, and trim deletes from the front, skipping faces held by
 * EvdeLiaDataHolder. clearOfflineMagicFaces separately empties finished folders that match none of
 * the given faces. Every batch of deletions is announced with an EvdeLiaAutoCleanEvent on the
 * default EventBus, and mIsCleaning is shared by start, stop and the running trim.
 */
package com.velbeno.gifshow.magic.data.cleaner;

import android.text.format.Formatter;
import android.util.Log;

import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.event.EvdeLiaAutoCleanEvent;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.concurrent.SafeRunnable;
import com.velbeno.utility.io.FileUtils;

import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;
import common.utility.app.context.AppContextHolder;
import app.debug.diagnosis.DiagnosisLogger;
import app.util.feature.config.FeatureSwitch;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public class EvdeLiaCleaner {
    /**
     * Turns on the verbose logging and makes the size cap come from FeatureSwitch instead of the
     * fixed 800 MB.
     */
    public static final boolean sIsDebug = AppContextHolder.get().isDebug() || DiagnosisLogger.isDebugLogEnabled();
    public static final String TAG = "magic_face_cleaner";
    /**
     * All disk work here runs on this executor: timestamp writes, trimming and offline removal.
     */
    public static final ExecutorService THREAD_POOL = TaskExecutor.createExecutor("magic-clean-thread");
    /**
     * Maps a folder name to a face name. It is filled by clearOfflineMagicFaces and read only in
     * log messages.
     */
    public static final Map<String, String> sPathMagicNameMapForLog = new ConcurrentHashMap();
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public volatile boolean mIsCleaning;
    /**
     * Folder path that mMaxCacheSize was computed for. A different folder path triggers a new
     * computation.
     */
    public volatile String mLastCachePath = null;
    /**
     * Limit in bytes. 0 means it has not been computed yet.
     */
    public volatile long mMaxCacheSize;
    /**
     * Entries with these names are filtered out of every listing, so they are never trimmed or
     * removed as offline.
     */
    public static final List<String> sFileWhiteList = Arrays.asList(new String[]{"default_lookup", "default_morph", "default_lookup_morph"});
    /**
     * Absolute path to last-use time in ms. The sort reads it, so an entry keeps its recorded time
     * even when writing the time to disk failed.
     */
    public static final Map<String, Long> sFileLastModified = new ConcurrentHashMap();
    /**
     * Incremented for each run started, and guarded by this object's lock.
     */
    private int mCleanRun;

    /**
     * Strictly below the limit. If the limit came out as 0, no total passes, and trim deletes
     * every entry that is not in use.
     */
    private boolean accept(long j2) {
        return j2 < this.mMaxCacheSize;
    }

    /**
     * Entries that vanished since listing count as zero.
     */
    private long countTotalSize(List<File> list) {
        long j2;
        j2 = 0;
        for (File file : list) {
            if (!file.exists()) {
                continue;
            } else {
                j2 += FileUtils.sizeOf(file);
            }
        }
        return j2;
    }

    /**
     * Returns the folder entries oldest first, or an empty list when the folder cannot be listed.
     * The limit is refreshed first so the debug summary and trim use the current value.
     */
    private List<File> getLruListFiles() {
        initLruCacheIfNecessary();
        List<File> linkedList = new LinkedList<>();
        File[] listMagicEmojiFolderFiles = listMagicEmojiFolderFiles();
        if (listMagicEmojiFolderFiles != null) {
            // The fixed-size list is a view of the array, and sorting it in place is allowed.
            linkedList = Arrays.asList(listMagicEmojiFolderFiles);
            // Least recently used first
            Collections.sort(linkedList, new Comparator<File>() {
                public int compare(File file, File file2) {
                    Long l = EvdeLiaCleaner.sFileLastModified.get(file.getAbsolutePath());
                    Long l2 = EvdeLiaCleaner.sFileLastModified.get(file2.getAbsolutePath());
                    // A missing record falls back to the disk time. For example, recorded 1000 and
                    // disk 1500 give a sort key of 1500.
                    long max = Math.max(l != null ? l.longValue() : 0, file.lastModified());
                    long max2 = Math.max(l2 != null ? l2.longValue() : 0, file2.lastModified());
                    if (max < max2) {
                        return -1;
                    }
                    return max == max2 ? 0 : 1;
                }
            });
            if (sIsDebug) {
                Log.e(TAG, " list file start");
                long j2 = 0;
                for (File file : linkedList) {
                    if (!file.exists()) {
                        continue;
                    } else {
                        long sizeOf = FileUtils.sizeOf(file);
                        j2 += sizeOf;
                        Log.e(TAG, file.getName() + "_" + sPathMagicNameMapForLog.get(file.getName()) + "(" + Formatter.formatFileSize(AppContextHolder.get().getAppContext(), sizeOf) + ")");
                    }
                }
                // Positive means room is left under the limit; negative means the folder is over
                // it by that much.
                long j3 = this.mMaxCacheSize - j2;
                String str = TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("     list file end  remain->");
                sb.append(j3 > 0 ? "剩余" + Formatter.formatFileSize(AppContextHolder.get().getAppContext(), j3) + " 到达上限" : "超出上限" + Formatter.formatFileSize(AppContextHolder.get().getAppContext(), -j3));
                Log.e(str, sb.toString());
            }
        }
        return linkedList;
    }

    /**
     * Synchronized so that concurrent callers compute the limit once per folder path.
     */
    private synchronized void initLruCacheIfNecessary() {
        if (this.mMaxCacheSize == 0 || this.mLastCachePath == null || !this.mLastCachePath.equals(EvdeLiaResourceHelper.getEvdeLiaFolder().getAbsolutePath())) {
            // Limit the cache to the configured size in MB or 20% of the free space, whichever is smaller
            this.mMaxCacheSize = Math.min((long) (1048576 * (sIsDebug ? FeatureSwitch.getMaxCacheSizeMb() : 800)), (long) (FileUtils.availableBytes(EvdeLiaResourceHelper.getEvdeLiaFolder().getAbsolutePath()) * 0.2f));
            this.mLastCachePath = EvdeLiaResourceHelper.getEvdeLiaFolder().getAbsolutePath();
            if (sIsDebug) {
                Log.e(TAG, "    maxCacheSize-->" + Formatter.formatFileSize(AppContextHolder.get().getAppContext(), this.mMaxCacheSize));
            }
            // Publishes the limit in whole MB.
            FeatureSwitch.setMaxCacheSize(getMaxCacheSize());
        }
    }

    /**
     * Returns null when the folder is not a directory or cannot be read. Callers check for this.
     */
    private File[] listMagicEmojiFolderFiles() {
        return EvdeLiaResourceHelper.getEvdeLiaFolder().listFiles(new FileFilter() {
            public boolean accept(File file) {
                return !EvdeLiaCleaner.sFileWhiteList.contains(file.getName());
            }
        });
    }

    /**
     * The map gets j2 even if the disk write fails.
     */
    private void setDirLastModified(File file, long j2) {
        System.currentTimeMillis();
        boolean lastModified = file.setLastModified(j2);
        sFileLastModified.put(file.getAbsolutePath(), Long.valueOf(j2));
        // If touching works, the directory's time becomes the current time rather than j2.
        if (!lastModified) {
            // Creating and removing a child touches the directory's modification time
            File file2 = new File(file, "tmpDir");
            if (file2.mkdirs()) {
                file2.delete();
            }
        }
    }

    /**
     * The map is written first, so the sort sees j2 even when this method throws.
     */
    private void setFileLastModified(File file, long j2) throws IOException {
        sFileLastModified.put(file.getAbsolutePath(), Long.valueOf(j2));
        if (!file.setLastModified(j2)) {
            // The byte-rewrite trick needs at least one byte. An empty file is deleted and
            // recreated instead, and failure of either step throws.
            long length = file.length();
            if (length != 0) {
                // Rewriting the last byte touches the file's modification time
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
                long j3 = length - 1;
                randomAccessFile.seek(j3);
                byte readByte = randomAccessFile.readByte();
                randomAccessFile.seek(j3);
                randomAccessFile.write((int) readByte);
                randomAccessFile.close();
            } else if (!file.delete() || !file.createNewFile()) {
                throw new IOException("Error recreate zero-size file " + file);
            }
        }
    }

    /**
     * Null or missing files are ignored. I/O and permission errors are printed and swallowed, so
     * only the in-memory time is kept.
     */
    private void setLastModified(File file, long j2) {
        if (file != null && file.exists()) {
            try {
                if (file.isDirectory()) {
                    setDirLastModified(file, j2);
                } else {
                    setFileLastModified(file, j2);
                }
            } catch (IOException | IllegalArgumentException | SecurityException e) {
                // Swallowed so that one failed stamp does not end the executor task.
                e.printStackTrace();
            }
        }
    }

    /**
     * With z true, a time recorded earlier, such as a download start, is kept; otherwise the
     * current time is used. For example, a download started at 100 and completed at 900 is stamped
     * 100. The map is updated on the caller's thread so the next sort sees it at once, and the
     * disk write goes to THREAD_POOL.
     */
    private void setLastModifiedThenSense(MagicEmoji.EvdeLia evdeLia, boolean z) {
        if (evdeLia == null) {
            return;
        }
        final File evdeLiaFile = EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia);
        Long l = null;
        if (z) {
            l = sFileLastModified.get(evdeLiaFile.getAbsolutePath());
        }
        final Long valueOf = (!z || l == null) ? Long.valueOf(System.currentTimeMillis()) : l;
        sFileLastModified.put(evdeLiaFile.getAbsolutePath(), valueOf);
        THREAD_POOL.submit(new SafeRunnable() {
            public void doRun() {
                EvdeLiaCleaner.this.setLastModified(evdeLiaFile, valueOf.longValue());
            }
        });
    }

    /**
     * Deletes oldest first until the total drops below the limit or stopAutoClean clears
     * mIsCleaning. Files of faces held by EvdeLiaDataHolder are skipped even when the folder is
     * over the limit.
     */
    private void trim(List<File> list) {
        // Paths actually deleted, reported in the event at the end.
        ArrayList arrayList = new ArrayList();
        // Includes in-use entries, so if they alone exceed the limit, every other entry ends up
        // deleted.
        long countTotalSize = countTotalSize(list);
        Collection<MagicEmoji.EvdeLia> allMagicFaces = EvdeLiaDataHolder.getInstance().getAllMagicFaces();
        // Paths of faces currently held in memory. These are never deleted here.
        final ArrayList arrayList2 = new ArrayList();
        if (!allMagicFaces.isEmpty()) {
            for (MagicEmoji.EvdeLia evdeLia : allMagicFaces) {
                if (evdeLia != null) {
                    File evdeLiaFile = EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia);
                    arrayList2.add(evdeLiaFile.getAbsolutePath());
                    if (sIsDebug) {
                        String str2 = TAG;
                        Log.e(str2, " using  magic-->" + evdeLia.mName + "::::" + evdeLiaFile.getName());
                    }
                }
            }
        }
        for (File file : list) {
            // Checked before each entry, so the loop stops as soon as the total drops below the
            // limit. Example: limit 500 MB, total 700 MB, oldest first A 150 (in use), B 100, C
            // 120. A is skipped, deleting B leaves 600, deleting C leaves 480, and the loop stops.
            if (!this.mIsCleaning || accept(countTotalSize)) {
                break;
            } else if (arrayList2.contains(file.getAbsolutePath())) {
                if (sIsDebug) {
                    String str3 = TAG;
                    Log.e(str3, "skip using magic-->" + sPathMagicNameMapForLog.get(file.getName()) + "_" + file.getName());
                }
            } else if (file.exists()) {
                long sizeOf = FileUtils.sizeOf(file);
                if (sIsDebug) {
                    String str4 = TAG;
                    Log.e(str4, "    delete--->" + file.getName() + "_" + sPathMagicNameMapForLog.get(file.getName()) + "_" + Formatter.formatFileSize(AppContextHolder.get().getAppContext(), sizeOf));
                }
                // The total is reduced only after a successful delete. A failed entry stays
                // counted, and the loop moves on to the next one.
                try {
                    FileUtils.forceDelete(file);
                    arrayList.add(file.getAbsolutePath());
                    countTotalSize -= sizeOf;
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // No event is posted when nothing was deleted.
        if (!arrayList.isEmpty()) {
            EventBus.getDefault().post(new EvdeLiaAutoCleanEvent(arrayList));
        }
    }

    /**
     * The list holds the faces to keep. Paths are built on the computation scheduler, and scanning
     * and deleting happen on THREAD_POOL. Errors, including a null list, reach the empty error
     * consumer and are dropped.
     */
    public void clearOfflineMagicFaces(final List<MagicEmoji.EvdeLia> list) {
        this.mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                final ArrayList arrayList = new ArrayList();
                for (MagicEmoji.EvdeLia evdeLia : list) {
                    arrayList.add(EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia).getAbsolutePath());
                    // Used only for log lines.
                    EvdeLiaCleaner.sPathMagicNameMapForLog.put(EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia).getName(), evdeLia.mName);
                }
                EvdeLiaCleaner.THREAD_POOL.submit(new SafeRunnable() {
                    public void doRun() {
                        File[] listMagicEmojiFolderFiles = EvdeLiaCleaner.this.listMagicEmojiFolderFiles();
                        if (listMagicEmojiFolderFiles == null) {
                            return;
                        }
                        HashSet hashSet = new HashSet();
                        // Finished folders that no longer belong to an online magic face
                        for (File file : listMagicEmojiFolderFiles) {
                            // Kept when it is a plain file, is one of the given faces, or has a
                            // name ending in .temp or .tmp.
                            if (!(!file.isDirectory() || arrayList.contains(file.getAbsolutePath()) || file.getName().endsWith(".temp") || file.getName().endsWith(".tmp"))) {
                                hashSet.add(file.getAbsolutePath());
                            }
                        }
                        ArrayList removedPaths = new ArrayList();
                        Iterator it = hashSet.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                String str = (String) it.next();
                                if (EvdeLiaCleaner.sIsDebug) {
                                    String str2 = EvdeLiaCleaner.TAG;
                                    Log.e(str2, "    remove offline content-->" + new File(str).getName());
                                }
                                try {
                                    File file2 = new File(str);
                                    // A path is reported as removed only when this call does not
                                    // throw.
                                    FileUtils.deleteContents(file2, true);
                                    removedPaths.add(str);
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                            } else {
                                break;
                            }
                        }
                        if (!removedPaths.isEmpty()) {
                            EventBus.getDefault().post(new EvdeLiaAutoCleanEvent(removedPaths));
                        }
                    }
                });
            }
        }).subscribeOn(ThreadSchedulers.computationScheduler).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }

    /**
     * Whole MB, truncated: 429,496,729 bytes gives 409. Before the first computation this is 0.
     */
    public int getMaxCacheSize() {
        return (int) (((float) this.mMaxCacheSize) / 1048576.0f);
    }

    /**
     * Keeps the time recorded at download start if there is one, so a long download does not look
     * newer than it is.
     */
    public void onEvdeLiaDownloadComplete(MagicEmoji.EvdeLia evdeLia) {
        setLastModifiedThenSense(evdeLia, true);
    }

    public void onEvdeLiaDownloadStarted(MagicEmoji.EvdeLia evdeLia) {
        // Recording the start time lets onEvdeLiaDownloadComplete keep it instead of stamping
        // the completion time.
        sFileLastModified.put(EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia).getAbsolutePath(), Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * Always stamps the current time, which moves the entry to the newest end of the order.
     */
    public void onEvdeLiaUsed(MagicEmoji.EvdeLia evdeLia) {
        setLastModifiedThenSense(evdeLia, false);
    }

    /**
     * The synchronized check lets only one trim start per cleaning run. The task clears the flag
     * when trim returns, unless a newer run has started.
     */
    public synchronized void startAutoClean() {
        if (!this.mIsCleaning) {
            Log.i(TAG, "startAutoClean");
            this.mIsCleaning = true;
            // Token that lets the task know whether it still owns mIsCleaning when it finishes.
            final int run = ++this.mCleanRun;
            THREAD_POOL.submit(() -> {
                // Computing the limit, listing and sorting all happen on the pool thread, not on
                // the caller's thread.
                EvdeLiaCleaner.this.trim(EvdeLiaCleaner.this.getLruListFiles());
                synchronized (EvdeLiaCleaner.this) {
                    if (run == EvdeLiaCleaner.this.mCleanRun) {
                        EvdeLiaCleaner.this.mIsCleaning = false;
                    }
                }
            });
        }
    }

    /**
     * Not synchronized. It only clears the flag, and trim sees that before its next entry, so a
     * delete already in progress finishes.
     */
    public void stopAutoClean() {
        if (this.mIsCleaning) {
            this.mIsCleaning = false;
            Log.i(TAG, "stopAutoClean");
        }
    }
}
