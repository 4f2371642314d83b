/*
 * Moves a magic gift's files from a source directory to a destination directory as a Runnable
 * task. The task reports progress, completion or failure to its listeners, always posting the
 * calls to the UI thread. The manager is a lazily held singleton, and tasks are tracked in a
 * static concurrent map keyed by gift id, whose entries SimpleListener removes once a task ends.
 */
package com.velbeno.gifshow.magic.gift;

import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.FileUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MagicGiftMigrationManager {

    /**
     * Keyed by the gift's mId; a concurrent map because entries are removed from listener
     * callbacks while other threads may read the map.
     */
    public static Map<String, MagicGiftMigrationTask> sMigrationTaskMap = new ConcurrentHashMap<>();

    /**
     * Holder idiom: the instance is created when InstanceHolder is first loaded, and class
     * initialization makes that step thread-safe.
     */
    public static MagicGiftMigrationManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private MagicGiftMigrationManager() {}

    static class MagicGiftMigrationTask implements Runnable {
        /**
         * A successful move is reported as a single step, with progress 100 out of 100.
         */
        public static final int MAX_PROGRESS = 100;

        public MagicEmoji.EvdeLia mMagicGift;
        public String mSrcDirPath;
        public String mDstDirPath;
        /**
         * Volatile so a thread polling isDone sees the write made in run's finally block.
         */
        public volatile boolean mIsDone;
        public List<MagicDownloadListener> mListeners = new ArrayList<>();
        /**
         * Each callback is posted to the UI thread and fanned out to mListeners. Completion and
         * failure clear the list after notifying, so each listener hears the final outcome once,
         * while progress leaves the list intact.
         */
        public MagicDownloadListener mListenerWrapper = new MagicDownloadListener() {
            @Override
            public void onCompleted(@NonNull MagicEmoji.EvdeLia face) {
                Utils.runOnUiThread(() -> {
                    for (MagicDownloadListener listener : mListeners) {
                        listener.onCompleted(face);
                    }
                    clearListeners();
                });
            }

            @Override
            public void onFailed(@NonNull MagicEmoji.EvdeLia face, Throwable throwable) {
                Utils.runOnUiThread(() -> {
                    for (MagicDownloadListener listener : mListeners) {
                        listener.onFailed(face, throwable);
                    }
                    clearListeners();
                });
            }

            @Override
            public void onProgress(@NonNull MagicEmoji.EvdeLia face, int progress, int total) {
                Utils.runOnUiThread(() -> {
                    for (MagicDownloadListener listener : mListeners) {
                        listener.onProgress(face, progress, total);
                    }
                });
            }
        };

        public MagicGiftMigrationTask(MagicEmoji.EvdeLia magicGift, String srcDirPath, String dstDirPath) {
            mMagicGift = magicGift;
            mSrcDirPath = srcDirPath;
            mDstDirPath = dstDirPath;
        }

        /**
         * Listeners added after a completion or failure has cleared the list get no callbacks from
         * this task.
         */
        public void addListener(MagicDownloadListener listener) {
            mListeners.add(listener);
        }

        public void clearListeners() {
            mListeners.clear();
        }

        public boolean isDone() {
            return mIsDone;
        }

        @Override
        public void run() {
            File srcDir = new File(mSrcDirPath);
            File dstDir = new File(mDstDirPath);
            // Checked before the move so the cleanup on failure deletes only a destination
            // directory that did not exist beforehand.
            boolean dstExisted = dstDir.exists();
            try {
                FileUtils.moveDirectory(srcDir, dstDir);
                mListenerWrapper.onProgress(mMagicGift, MAX_PROGRESS, MAX_PROGRESS);
                mListenerWrapper.onCompleted(mMagicGift);
            } catch (NullPointerException | IOException | SecurityException e) {
                // On a caught failure, a destination directory that did not exist before the move
                // is deleted after listeners are notified. A failed delete is only printed.
                mListenerWrapper.onFailed(mMagicGift, e);
                if (!dstExisted) {
                    try {
                        FileUtils.deleteDirectory(dstDir);
                    } catch (IOException ignore) {
                        ignore.printStackTrace();
                    }
                }

            } finally {
                // Set even when the move throws; because callbacks are posted to the UI thread,
                // this can be true before listeners have been notified.
                mIsDone = true;
            }
        }
    }

    static class InstanceHolder {
        public static MagicGiftMigrationManager sInstance = new MagicGiftMigrationManager();
    }

    /**
     * Removes the task entry for the gift's id on completion or failure and ignores progress.
     */
    static class SimpleListener implements MagicDownloadListener {

        @Override
        public void onCompleted(@NonNull MagicEmoji.EvdeLia face) {
            sMigrationTaskMap.remove(face.mId);
        }

        @Override
        public void onFailed(@NonNull MagicEmoji.EvdeLia face, Throwable throwable) {
            sMigrationTaskMap.remove(face.mId);
        }

        @Override
        public void onProgress(@NonNull MagicEmoji.EvdeLia face, int progress, int total) {

        }
    }
}
