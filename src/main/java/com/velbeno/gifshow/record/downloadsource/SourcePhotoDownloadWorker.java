/*
 * Downloads a feed's source video, then optional lyric and magic emoji resources, and reports
 * progress and outcome to a listener. start() either reuses an existing local file or exports the
 * video through an ExportMediaCacheTask, trying the CDN URLs in array order until one succeeds. A
 * successful export moves on to the extra resources, lyrics first and then the emoji. The terminal
 * callbacks onPrepareSuccess, onPrepareFailed and onPrepareCancel each call release(). mIsCanceled
 * and mIsDownloading are read from the caller's thread, task callbacks and executor threads.
 * setListener must be called before start(), since mListener is used without a null check.
 */
package com.velbeno.gifshow.record.downloadsource;

import com.kuaishou.android.model.mix.VideoMeta;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.cache.CacheManager;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.video.cache.CacheTask;
import com.kwai.video.hodor.ExportMediaCacheTask;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.KwaiFileUtil;
import com.velbeno.gifshow.util.http.HttpUtil;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import app.feed.cover3.VideoMetaUtils;
import app.cache.dir.AppDirManager;
import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;
import app.player.CacheFileNames;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 负责下载一个BaseFeed的视频资源
 * 成功后, 调用 {@link SourcePhotoDownloadListener#onSuccess(File)}
 */

public class SourcePhotoDownloadWorker {
    public static final String LOG = "SourcePhotoDownloadWorker";

    public BaseFeed mPhoto;
    /**
     * CDN candidates tried in array order; for a freshly recorded photo with only a local URL,
     * these are the mock origin URLs built in the constructor.
     */
    public CDNUrl[] mVideoCdn;
    /**
     * Set by cancel() and checked at the start of each stage, so later stages stop and success or
     * failure is no longer reported to the listener.
     */
    public boolean mIsCanceled;
    public SourcePhotoDownloadListener mListener;

    public volatile CacheTask mExportTask;
    /**
     * Holds the task for the current CDN attempt and is replaced on each retry; release() clears
     * it before cancelling it.
     */
    public volatile ExportMediaCacheTask mExportMediaTask;
    /**
     * True from start() until release(); it blocks re-entry into start() and decides whether
     * cancel() reports a cancel.
     */
    public boolean mIsDownloading;
    /**
     * Either the reused local file or the export target of the successful attempt; it is the file
     * passed to onSuccess.
     */
    public File mExportFile;
    /**
     * Selects the bizType for the export: 1 gives same_frame, 2 gives follow_shoot, and any other
     * value gives re_edit.
     */
    public int mAction;

    /**
     * -----放在cdn的额外资源
     */
    public List<CDNUrl> mExtraLyrics;
    public MagicEmoji.EvdeLia mExtraEvdeLia;

    /**
     * Falls back to mock origin URLs only when the meta has no video URLs but has a local URL, so
     * start() does not return early on an empty list.
     */
    public   SourcePhotoDownloadWorker(@NonNull BaseFeed photo, int action) {
        mPhoto = photo;
        mAction = action;
        mVideoCdn = mPhoto.get(VideoMeta.class).mVideoUrls;
        if (mVideoCdn == null && VideoMetaUtils.hasLocalUrl(mPhoto.get(VideoMeta.class))) {
            mVideoCdn = VideoMetaUtils.mockOriginUrls(mPhoto.get(VideoMeta.class));
        }
    }

    /**
     * Returns a file only when the meta reports a local URL and that file exists, otherwise null,
     * so callers fall back to downloading.
     */
    public static File getLocalFile(BaseFeed photo) {
        if (VideoMetaUtils.hasLocalUrl(photo.get(VideoMeta.class))) {
            File localUrl = KwaiFileUtil.getPhotoLocalFile(photo);
            if (localUrl != null && localUrl.exists()) {
                return localUrl;
            }
        }
        return null;
    }

    // 上报 cdn 质量
    private void logCdnStatEvent(final ExportMediaCacheTask.TaskInfo info) {
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                int loadStatus;
                int stopReason = info.getStopReason();
                switch (stopReason) {
                    case 1:
                        loadStatus = 1;
                        break;
                    case 2:
                        loadStatus = 2;
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    default:
                        loadStatus = 3;
                        break;
                }

                ClientStat.CdnResourceLoadStatEvent _event = new ClientStat.CdnResourceLoadStatEvent();
                _event.resourceType = 22;
                _event.loadSource = 1;
                _event.downloadedSize = info.getDownloadedBytes();
                _event.expectedSize = info.getExpectBytes();
                _event.totalFileSize = info.getTotalBytes();
                _event.url = TextUtils.emptyIfNull(info.getCurrentUrl());
                _event.host = TextUtils.emptyIfNull(info.getHost());
                _event.ip = TextUtils.emptyIfNull(info.getIp());
                _event.loadStatus = loadStatus;
                _event.networkCost = info.getTransferConsumeMs();
                _event.totalCost = info.getTransferConsumeMs();
                _event.kwaiSignature = TextUtils.emptyIfNull(info.getKwaiSign());
                _event.downloadType = 2;
                _event.xKsCache = TextUtils.emptyIfNull(info.getxKsCache());
                _event.cdnQosJson = TextUtils.emptyIfNull(info.getCdnStatJson());
                ClientStat.StatPackage pkg = new ClientStat.StatPackage();
                pkg.cdnResourceLoadStatEvent = _event;
                Singleton.get(ILogManager.class).logEvent(pkg);
            }
        });
    }

    /**
     * The flag is set first so in-flight stages stop; only a running download reports onCancel and
     * releases, while a cancel before start() just makes start() return.
     */
    public void cancel() {
        Log.i(LOG, "cancel");
        mIsCanceled = true;
        if (mIsDownloading) {
            onPrepareCancel();
        }
    }

    public void setExtraLyrics(List<CDNUrl> extraLyricsCDN) {
        mExtraLyrics = extraLyricsCDN;
    }

    public void setExtraEvdeLia(MagicEmoji.EvdeLia extraEvdeLiaCDN) {
        mExtraEvdeLia = extraEvdeLiaCDN;
    }

    public void setListener(SourcePhotoDownloadListener listener) {
        mListener = listener;
    }

    /**
     * Returns without calling onStart when already downloading, when there is no CDN URL, or after
     * a cancel.
     */
    public void start() {
        if (mIsDownloading || ArrayUtil.isEmpty(mVideoCdn)) return;
        if (mIsCanceled) return;
        mIsDownloading = true;
        mListener.onStart();

        // A local file skips the export entirely but still goes through the extra resource stages.
        File localFile = getLocalFile(mPhoto);
        if (localFile != null && localFile.exists()) {
            Log.i(LOG, "使用本地文件，可能是刚拍完的mock数据");
            mExportFile = localFile;
            downloadExtraResource();
            return;
        }

        // The export begins only when the first entry has a non-null mCdn; fileName is computed
        // only for the log line.
        CDNUrl firstUrl = mVideoCdn[0];
        if (firstUrl != null && firstUrl.mCdn != null) {
            String formatUrl = firstUrl.mCdn;
            String fileName =
                    CacheFileNames.fileNameFromUrl(formatUrl);
            Log.i(LOG, "firstUrl " + firstUrl + ", cacheKey " + fileName);
            exportVideo();
        }
    }

    // 视频就绪后，下载歌词、魔法表情等额外资源
    private void downloadExtraResource() {
        if (mIsCanceled) {
            return;
        }
        Log.i(LOG, "downloadExtraResource");
        final boolean hasLyric = !CollectionUtils.isEmpty(mExtraLyrics);
        final int hasEvdeLia = mExtraEvdeLia != null ? 1 : 0;
        // 没有需要下载的数据
        if (!hasLyric && hasEvdeLia == 0) {
            onPrepareSuccess();
        } else {
            if (hasLyric) {
                downLoadLyric();
            } else {
                downloadMagicEmoji();
            }
        }
    }


    /**
     * The cache key is the md5 hex of the first lyric URL; a cached non-empty file skips the
     * network, otherwise the download runs on TaskExecutor and the chain continues whatever its
     * outcome.
     */
    private void downLoadLyric() {
        if (mIsCanceled) {
            return;
        }
        // Extra resources report no byte counts, so the listener is switched to carousel progress.
        fakeRemainingProgress();
        Log.i(LOG, "downLoadLyric");

        // 字幕文件，使用cdn的md5 hex
        String cacheKey = DigestUtils.md5Hex(mExtraLyrics.get(0).getUrl());
        final File lyricFile = Singleton.get(CacheManager.class).get(cacheKey);
        if (lyricFile != null && lyricFile.exists() && lyricFile.length() > 0) {
            onDownloadLyricFinish();
        } else {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String[] lyricsUrls = CDNUtil.convertToUrls(mExtraLyrics, null);
                    downloadLyricFromUrls(lyricFile, lyricsUrls, 0);
                    onDownloadLyricFinish();
                }
            });
        }
    }

    /**
     * Recurses to the next URL on IOException and returns without downloading when the file is
     * already non-empty; with three URLs failing at indexes 0 and 1, index 2 is tried, and
     * reaching index 3 ends the attempt.
     */
    private void downloadLyricFromUrls(File localFile, String[] urls, int currentIndex) {
        if (currentIndex >= urls.length) {
            return; // 全部url都试过了, 返回  外面也不需要关注是否下载成功
        }

        try {
            if (!localFile.exists() || localFile.length() == 0) {
                HttpUtil.download(urls[currentIndex], localFile, null, 10000);
            }
        } catch (IOException e) {
            downloadLyricFromUrls(localFile, urls, currentIndex + 1);
        }
    }

    // 字幕下载完毕
    private void onDownloadLyricFinish() {
        Log.i(LOG, "onDownloadLyricFinish");
        // 继续下载其他文件
        if (mExtraEvdeLia != null) {
            downloadMagicEmoji();
        } else {
            onPrepareSuccess();
        }
    }

    /**
     * Both onError and onComplete lead to onPrepareSuccess, so an emoji failure does not fail the
     * prepare; the emitted progress values are ignored.
     */
    private void downloadMagicEmoji() {
        if (mIsCanceled) {
            return;
        }
        //魔法表情下载完毕后通知
        Log.i(LOG, "downloadMagicEmoji");
        fakeRemainingProgress();
        PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaDownloader().downloadEvdeLia(mExtraEvdeLia)
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(new Observer<Float>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Float aFloat) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onPrepareSuccess();
                    }

                    @Override
                    public void onComplete() {
                        // 表情下载完毕
                        onPrepareSuccess();
                    }
                });
    }

    /**
     * Posted to the UI thread; onProgress(0, 0, true) signals progress without byte counts.
     */
    private void fakeRemainingProgress() {
        Utils.runOnUiThread(() -> mListener.onProgress(0, 0, true));
    }

    private void exportVideo() {
        exportVideo(mVideoCdn, 0);
    }

    /**
     * Each attempt gets a fresh target file named from the current time in the dot cache
     * directory, and the cache key is derived from this attempt's URL.
     */
    private void exportVideo(String url, final Runnable failCallback) {
        Log.i(LOG, "exportVideo");
        if (mIsCanceled) {
            return;
        }

        String bizType = "re_edit";
        switch (mAction){
            case 1:
            {
                bizType = "same_frame";
                break;
            }
            case 2:
            {
                bizType = "follow_shoot";
                break;
            }
            default:
            {
                bizType = "re_edit";
            }
        }
        final File targetFile = new File(Singleton.get(AppDirManager.class).getDotCacheDir(), "source" + CommonUtil.now() + ".mp4");
        final String targetPath = targetFile.getAbsolutePath();

        //下载失败时，继续下一个cdn
        String cacheKey = CacheFileNames.fileNameFromUrl(url);
        mExportMediaTask = new ExportMediaCacheTask(url, null, cacheKey, targetPath);
        mExportMediaTask.setTaskQosClass(2);
        mExportMediaTask.setBizType(bizType);
        mExportMediaTask.setExportMediaCacheTaskCallback(new ExportMediaCacheTask.ExportMediaCacheTaskCallback() {

            // Per-attempt guard, so a fail, cancel or success state acts only once for this task.
            public boolean isDownloadFinished = false;

            @Override
            public void onCdnReport(ExportMediaCacheTask.TaskInfo taskInfo) {
                Log.i(LOG, "exportVideo on cdn report");
                logCdnStatEvent(taskInfo);

            }

            @Override
            public void onTaskStatusChanged(ExportMediaCacheTask.TaskInfo taskInfo) {
                // Progress is forwarded on each status change before the state is examined, on the
                // task's callback thread.
                mListener.onProgress((int) taskInfo.getProgressBytes(), (int) taskInfo.getTotalBytes(), false);
                switch (taskInfo.getTaskState()) {
                    case 0:
                        break;
                    case 4:
                        Log.i(LOG, "exportVideo paused");
                        break;
                    case 3:
                        Log.i(LOG, "exportVideo fail");
                        // Running failCallback moves on to the next CDN URL.
                        if (!isDownloadFinished && failCallback != null) {
                            isDownloadFinished = true;
                            failCallback.run();
                        }
                        break;

                    case 2:
                        Log.i(LOG, "exportVideo cancel");
                        if (!isDownloadFinished) {
                            isDownloadFinished = true;
                            // 已经取消; a cancel issued by release() has already been reported
                            if (mIsDownloading) {
                                onPrepareCancel();
                            }
                        }
                        break;
                    case 1:
                        Log.i(LOG, "exportVideo success");
                        // The export target becomes the file later handed to onSuccess.
                        mExportFile = targetFile; // 保存下载的文件
                        // 继续下载其他文件
                        if (!isDownloadFinished) {
                            isDownloadFinished = true;
                            downloadExtraResource();
                        }
                        break;
                    default:
                        Log.i(LOG, "exportVideo task state unknown");
                }
            }
        });
        mExportMediaTask.submit();
    }


    /**
     * Retries recurse through the fail callback: with two URLs that both fail, index 0 calls index
     * 1, which calls index 2, and 2 >= length triggers onPrepareFailed.
     */
    private void exportVideo(final CDNUrl[] cdnUrls, final int index) {
        if (cdnUrls == null || index >= cdnUrls.length) {
            onPrepareFailed(); // 全部url都试过了, 执行失败回调
            return;
        }
        final String formatUrl = cdnUrls[index].getUrl();

        exportVideo(formatUrl, new Runnable() {
            @Override
            public void run() {
                exportVideo(cdnUrls, index + 1);
            }
        });
    }

    /**
     * mIsDownloading is cleared before the task is cancelled, so the resulting cancel state skips
     * onPrepareCancel; the field is nulled first so the task reference is dropped before cancel().
     */
    private void release() {
        Log.i(LOG, "release");
        mIsDownloading = false;

        ExportMediaCacheTask exportMediaTask = mExportMediaTask;
        mExportMediaTask = null;
        if (exportMediaTask != null) {
            exportMediaTask.cancel();
        }
        SourcePhotoDownloadManager.onFinish();
    }

    /**
     * The listener is skipped after a cancel, but release() still runs.
     */
    private void onPrepareSuccess() {
        Log.i(LOG, "onPrepareSuccess");
        if (!mIsCanceled) {
            mListener.onSuccess(mExportFile);
        }
        release();
    }

    private void onPrepareFailed() {
        Log.i(LOG, "execute onPrepareFailed");
        if (!mIsCanceled) {
            mListener.onFailed();
        }
        release();
    }

    /**
     * Unlike success and failure, the cancel is reported without checking mIsCanceled.
     */
    private void onPrepareCancel() {
        Log.i(LOG, "execute onPrepareCancel");
        mListener.onCancel();
        release();
    }

    public interface SourcePhotoDownloadListener {

        void onStart();

        void onSuccess(File file);

        void onCancel();

        void onFailed();

        /**
         * carousel is true when the stage has no byte counts and current and total are both 0.
         */
        void onProgress(int current, int total, boolean carousel);

    }

}
