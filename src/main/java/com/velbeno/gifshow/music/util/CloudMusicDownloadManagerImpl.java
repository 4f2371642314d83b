/*
 * Downloads cloud music files into a cache keyed by URL, optionally loading lyrics first. It
 * tracks downloads in progress with one CountDownLatch per cache file, kept in a static map.
 * downLoadMusicInner derives the cache file from the first URL and registers its latch. It then
 * either serves a valid cached file or starts a DownloadManager download that tries the URLs in
 * order. The completion and failure callbacks call countDown, which removes the file's latch and
 * releases it, so a latch obtained from getCountDownLatch opens and isDownloading turns false. For
 * BGM tracks, the lyrics step first refreshes the music URL from PublicApiService.
 */
package com.velbeno.gifshow.music.util;

import android.os.SystemClock;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.bugly.Bugly;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.SimpleDownloadListener;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.MusicDownloadUtils;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.retrofit.PublicApiService;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.KwaiFileUtil;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.thread.ThreadSchedulers;
import app.debug.diagnosis.DiagnosisLogger;

import g.u.s.a.j.toast.ToastHelper;

import app.music.download.CloudMusicListenerUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class CloudMusicDownloadManagerImpl implements CloudMusicDownloadManager {

    public static final String DEBUG_TAG = "ks://CloudMusicDownloadManagerImpl";
    /**
     * Keyed by cache file: a key that is present means a download into that file is under way. The
     * map is static, so all instances share it.
     */
    public static Map<File, CountDownLatch> sMusicDownLoadLatchs = new ConcurrentHashMap<>();

    /**
     * Creates at most one latch per file, so a second download of the same file shares the first
     * latch. Null files are not tracked.
     */
    private synchronized void addCountDownLatch(final File file) {
        if (file == null) {
            return;
        }
        if (!sMusicDownLoadLatchs.containsKey(file)) {
            sMusicDownLoadLatchs.put(file, new CountDownLatch(1));
        }
    }

    /**
     * For BGM, the music is fetched again by id and only its URL is copied onto the caller's
     * object. Other types pass through unchanged. In both cases lyrics are then loaded on the
     * computation scheduler, and the result is delivered on the default scheduler.
     */
    private Observable<Music> buildDownLoadLyricsObservable(Music music) {
        DiagnosisLogger.onEvent(DEBUG_TAG, "buildDownLoadLyricsObservable---------->start!");
        Observable<Music> observable;
        if (music.mType == MusicType.BGM) {

            observable = Singleton.get(PublicApiService.class)
                    .music(music.mId)
                    .map(new ResponseFunction<Music>())
                    .doOnNext(music1 -> music.mUrl = music1.mUrl);
            DiagnosisLogger.onEvent(DEBUG_TAG, "buildDownLoadLyricsObservable is bgm");

        } else {
            observable = Observable.just(music);
            DiagnosisLogger.onEvent(DEBUG_TAG, "buildDownLoadLyricsObservable is not bgm");
        }
        DiagnosisLogger.onEvent(DEBUG_TAG, "buildDownLoadLyricsObservable<----------end!");
        return observable.observeOn(ThreadSchedulers.computationScheduler)
                .doOnNext(music1 -> downLoadLyricIfNeed(music))
                .observeOn(ThreadSchedulers.defaultScheduler);
    }

    @Override
    public synchronized CountDownLatch getCountDownLatch(File file) {

        if (file == null || !file.isFile()) {
            return file == null ? null : sMusicDownLoadLatchs.get(file);
        }
        CountDownLatch countDownLatch = sMusicDownLoadLatchs.remove(file);
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        return null;
    }

    /**
     * Removes the latch before releasing it, so isDownloading is already false by the time any
     * waiter wakes.
     */
    final synchronized void countDown(final File file) {
        CountDownLatch countDownLatch = sMusicDownLoadLatchs.remove(file);
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    @Override
    public Music downLoadLyricIfNeed(Music music) {
        if (TextUtils.isEmpty(music.mLyrics)) {
            final File lyricsCacheFile = MusicURLUtils.getLyricsCacheFile(music);
            if (!FileUtils.isValidFile(lyricsCacheFile)) {
                MusicDownloadUtils.downloadLyricFromUrls(
                        0,
                        CDNUtil.convertToUrls(music.mLrcUrls, music.mLrcUrl),
                        music);
            } else {
                music.mLyrics = KwaiFileUtil.readLyricFile(lyricsCacheFile);
            }
        }
        return music;
    }

    private void downLoadMusicInner(final Music music, final String remoteUrl,
                                    final CDNUrl[] remoteUrlCdns,
                                    final DownLoadListener downLoadListener,
                                    boolean needLyrics,
                                    boolean useCache) {
        // The CDN list and the single URL are merged into one ordered array. An empty array or a
        // null music returns before any latch is added.
        final String[] remoteUrlArr = CDNUtil.convertToUrls(remoteUrlCdns, remoteUrl);
        if (music == null || ArrayUtil.isEmpty(remoteUrlArr)) {
            return;
        }
        // The cache name comes from the first URL only, so all fallback URLs write to the same
        // file.
        final String cacheFileName = MusicURLUtils.getCacheKeyFromUrl(remoteUrlArr.length > 0 ? remoteUrlArr[0] : "");
        final File file = MusicURLUtils.getCacheFileOrNull(cacheFileName);
        // marks the file as downloading until countDown is called for it
        addCountDownLatch(file);
        // useCache is false for downloadMusic and for the four-argument
        // downLoadMusicViaDownloadTask, so those calls always download, even when the file already
        // exists.
        if (useCache && FileUtils.isValidFile(file)) {
            Observable<Music> observable;
            if (needLyrics) {
                observable = buildDownLoadLyricsObservable(music);
            } else {
                observable = Observable.just(music);
            }
            observable.observeOn(ThreadSchedulers.defaultScheduler)
                    .subscribe(new Consumer<Music>() {
                        @Override
                        public void accept(Music cloudMusic) {
                            // On this path the latch is released before the listener is notified.
                            countDown(file);
                            if (downLoadListener != null) {
                                downLoadListener.onCompleted(file);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            countDown(file);
                            Bugly.log("downLoadLyrics error", Log.getStackTraceString(throwable));
                            // The toast is skipped only for an IllegalArgumentException when no
                            // CDN list was given and remoteUrl is non-empty and accepted by
                            // CDNUtil.isFile. Any other error shows the network failure toast.
                            if (!(throwable instanceof IllegalArgumentException) || remoteUrlCdns != null
                                    || TextUtils.isEmpty(remoteUrl)
                                    || !CDNUtil.isFile(remoteUrl)) {
                                ToastHelper.showToast(R.string.network_failed_tip);
                                DebugUtil.logError(throwable);
                            }
                        }
                    });

            return;
        }
        Observable<Music> observable;
        if (needLyrics) {
            observable = buildDownLoadLyricsObservable(music);
        } else {
            observable = Observable.just(music);
        }
        // The download starts only after the lyrics step emits. If that step fails, the error
        // consumer releases the latch and no download starts.
        observable.subscribe(music1 -> startDownloadMusicFileFromUrls(
                remoteUrlArr,
                0,
                file,
                new DownLoadListener() {
                    @Override
                    public void onCompleted(File file) {
                        // Unlike the cache path, here the caller is notified before the latch is
                        // released.
                        if (downLoadListener != null) {
                            downLoadListener.onCompleted(file);
                        }
                        // This file is the callback parameter, which
                        // startDownloadMusicFileFromUrls fills with the same cacheFile.
                        countDown(file);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        if (downLoadListener != null) {
                            downLoadListener.onFailed(t);
                        }
                        countDown(file);
                    }

                    @Override
                    public void onProgress(long complete, long total) {
                        if (downLoadListener != null) {
                            downLoadListener.onProgress(complete, total);
                        }
                    }

                    @Override
                    public void onProxyUrlBuilt(String proxyUrl) {
                        CloudMusicListenerUtils.onDownloadUrl(this, proxyUrl);
                    }
                },
                music
        ), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Applies the same toast rule as the error handler on the cache path.
                countDown(file);
                Bugly.log("downLoadMusicInner error", Log.getStackTraceString(throwable));
                if (!(throwable instanceof IllegalArgumentException) || remoteUrlCdns != null
                        || TextUtils.isEmpty(remoteUrl) || !CDNUtil.isFile(remoteUrl)) {
                    ToastHelper.showToast(R.string.network_failed_tip);
                    DebugUtil.logError(throwable);
                }
            }
        });

    }

    /**
     * Tries urlArr[index] and, on error, moves on to the next index; an index past the end stops
     * without any callback. The caller gets onCompleted from the first success and onFailed only
     * from the last URL's error. For example, with three URLs, failures at indices 0 and 1 just
     * advance, and the error at index 2 is reported.
     */
    private void startDownloadMusicFileFromUrls(String[] urlArr, int index, File cacheFile,
                                                DownLoadListener downLoadListener,
                                                Music cloudMusic) {
        if (urlArr == null || index >= urlArr.length) {
            return;
        }
        // The start time is passed to MusicLogger with each outcome so the download can be timed.
        long startTime = SystemClock.elapsedRealtime();
        downloadMusic(urlArr[index], cacheFile, new SimpleDownloadListener() {
            @Override
            public void completed(DownloadTask downloadTask) {
                super.completed(downloadTask);
                MusicLogger.logMusicDownLoadSucceed(downloadTask, startTime, cloudMusic);
                // Looks up the task by its URL and detaches this listener from it once the task
                // has finished.
                Integer taskId = DownloadManager.getInstance().getTaskId(urlArr[index]);
                if (taskId != null) {
                    DownloadManager.getInstance().removeListener(taskId, this);
                }
                if (downLoadListener != null) {
                    downLoadListener.onCompleted(cacheFile);
                }
            }

            @Override
            public void error(DownloadTask task, Throwable error) {
                super.error(task, error);
                MusicLogger.logMusicDownLoadFailed(task, error, startTime, cloudMusic);
                Integer taskId = DownloadManager.getInstance().getTaskId(urlArr[index]);
                if (taskId != null) {
                    DownloadManager.getInstance().removeListener(taskId, this);
                }
                // The next URL starts before any failure is reported. At the last index this call
                // returns at once, and onFailed follows.
                startDownloadMusicFileFromUrls(urlArr, index + 1, cacheFile, downLoadListener, cloudMusic);
                if (index == urlArr.length - 1 && downLoadListener != null) {
                    downLoadListener.onFailed(error);
                }
            }

            @Override
            public void progress(DownloadTask task, long complete, long total) {
                super.progress(task, complete, total);
                if (downLoadListener != null) {
                    downLoadListener.onProgress(complete, total);
                }
            }
        });
    }

    @Override
    public boolean isDownloading(Music music, String url, CDNUrl[] cdnUrls) {
        // A download counts as in progress when a latch exists for the cache file named from these
        // URLs. An empty key or a null file gives false.
        final String cacheFileName = MusicURLUtils.getCacheKeyFromUrls(url, cdnUrls);
        if (TextUtils.isEmpty(cacheFileName)) {
            return false;
        }

        final File file = MusicURLUtils.getCacheFileOrNull(cacheFileName);
        return file != null && sMusicDownLoadLatchs.containsKey(file);
    }

    @Override
    public void downloadMusic(Music music, String url, CDNUrl[] cdnUrls, DownLoadListener downLoadListener) {
        downLoadMusicInner(music, url, cdnUrls, downLoadListener, false, false);
    }

    @Override
    public void downLoadMusicViaDownloadTask(Music music, String url, CDNUrl[] cdnUrls,
                                             DownLoadListener downLoadListener) {
        downLoadMusicInner(music, url, cdnUrls, downLoadListener, true, false);
    }

    @Override
    public void downLoadMusicViaDownloadTask(Music music, String url, CDNUrl[] cdnUrls,
                                             DownLoadListener downLoadListener, boolean useCache) {
        downLoadMusicInner(music, url, cdnUrls, downLoadListener, true, useCache);
    }

    private void downloadMusic(String url, File destinationFile, SimpleDownloadListener
            downloadListener) {
        DownloadTask.DownloadRequest downloadRequest = new DownloadTask.DownloadRequest(url);
        // The destination is split into a directory and a file name for the request, so the file
        // lands exactly at the cache path.
        downloadRequest.setDestinationDir(destinationFile.getParent());
        downloadRequest.setDestinationFileName(destinationFile.getName());
        downloadRequest.setAllowedNetworkTypes(3);
        downloadRequest.setBizType("Cloud_Music_APK");
        DownloadManager.getInstance().start(downloadRequest, downloadListener);
    }
}
