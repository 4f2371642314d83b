/*
 * Lazily created singleton that keeps the latest pass-through string in memory. startReceiveAsync
 * runs on TaskExecutor and first loads a per-user cache file, storing and posting any non-empty
 * content. It then requests a fresh value from the plugin's API service. A non-empty response
 * replaces the in-memory value, is posted as an event and is written back to the cache file.
 * Without a logged-in user, no cache file is read or written.
 */
package com.velbeno.gifshow.melrivan.util.magicPassThrough;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class MagicPassThroughReceiver {

    public static final String TAG = "MagicPassThroughReceiver";
    public static final String CACHE_FILE_NAME = "MagicPassThroughCache";

    /**
     * Volatile because it is written from background and computation threads and read by
     * subscribers on other threads; it is null until the first non-empty value arrives.
     */
    public volatile String mMagicPassThroughData;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        public static MagicPassThroughReceiver sMagicPassThroughReceiver = new MagicPassThroughReceiver();
    }

    public static MagicPassThroughReceiver getInstance() {
        return SingletonHolder.sMagicPassThroughReceiver;
    }

    public String getMagicPassThroughData() {
        return mMagicPassThroughData;
    }

    private String getCacheFileNameSuffix() {
        // Returns the user id only when a current user exists and is logged in; otherwise it
        // returns "".
        return QCurrentUser.me() != null && QCurrentUser.me().isLogined() ? QCurrentUser.me().getId() : "";
    }

    private String getCacheFileName() {
        String fileNameSuffix = getCacheFileNameSuffix();
        // For example, user id "123" gives "MagicPassThroughCache123"; no user gives "", which
        // both cache methods treat as "skip caching".
        return TextUtils.isEmpty(fileNameSuffix) ? "" : CACHE_FILE_NAME + fileNameSuffix;
    }

    /**
     * Returns "" when there is no user, when the file does not exist, or when reading fails;
     * callers treat "" as "no cached value".
     */
    private String getMagicPassThroughCache() {
        String fileName = getCacheFileName();
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        File cacheFile = new File(Singleton.get(AppDirManager.class).getDotCacheDir(), fileName);
        if (!cacheFile.exists()) {
            return "";
        }
        try {
            return IOUtils.read2String(cacheFile);
        } catch (IOException e) {
            Log.logCrashStackTrace(TAG, e);
        }
        return "";
    }

    private void saveMagicPassThroughtCache(String data) {
        String fileName = getCacheFileName();
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File cacheDir = Singleton.get(AppDirManager.class).getDotCacheDir();
        // If the cache directory is missing and cannot be created, the value is not saved and
        // nothing is reported.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        File cacheFile = new File(cacheDir, fileName);
        try {
            // Creates the file only when it does not exist yet; an existing file is overwritten by
            // the write below.
            if (!cacheFile.exists() && !cacheFile.createNewFile()) {
                return;
            }
            FileUtils.writeStringToFile(cacheFile, data);
        } catch (IOException e) {
            Log.logCrashStackTrace(TAG, e);
        }
    }

    private void startReceiveMagicPassThroughData() {
        Log.d(TAG, "read data from file");
        String magicPassThroughDataCache = getMagicPassThroughCache();
        if (!TextUtils.isEmpty(magicPassThroughDataCache)) {
            mMagicPassThroughData = magicPassThroughDataCache;
            Log.d(TAG, "data from file: " + magicPassThroughDataCache);
            // The cached value is posted before the network request, so subscribers get a value
            // early; a later server value arrives as a second event.
            EventBus.getDefault().post(new MagicPassThroughDataReceiveEvent(magicPassThroughDataCache));
        }

        Log.d(TAG, "read data from server");
        // The request both runs and delivers on the computation scheduler; errors are passed to an
        // empty consumer, so a failed request leaves the cached value in place.
        PluginManager.get(MagicEmojiPlugin.class).getApiService().getMagicPassThroughData()
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.computationScheduler)
                .subscribe(magicPassThroughData -> {
                    // An empty response neither clears the in-memory value nor overwrites the
                    // cache file.
                    if (TextUtils.isEmpty(magicPassThroughData)) {
                        return;
                    }
                    mMagicPassThroughData = magicPassThroughData;
                    Log.d(TAG, "data from server: " + magicPassThroughData);
                    EventBus.getDefault().post(new MagicPassThroughDataReceiveEvent(magicPassThroughData));
                    // The cache is written after the event is posted, so subscribers do not wait
                    // for file I/O.
                    saveMagicPassThroughtCache(magicPassThroughData);
                }, Functions.emptyConsumer());
    }

    /**
     * Public entry point; the file read and request setup run on TaskExecutor instead of the
     * caller's thread.
     */
    public void startReceiveAsync() {
        TaskExecutor.execute(() -> {
            startReceiveMagicPassThroughData();
        });
    }
}
