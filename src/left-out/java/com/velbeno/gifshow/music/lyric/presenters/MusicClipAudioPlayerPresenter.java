/*
 * Plays the selected music for the clip screen and keeps the lyrics, seek bar and video in step
 * with it. onBind registers the audio start subscriber, then bindPlayer picks a source (the
 * music's own path, a cached file, a content-URI file or remote URLs), sometimes starting a
 * background download into the cache file. preparePlayer builds the player and prepares it
 * asynchronously; the prepared callback fills in timing UI and publishes the trimmed clip start.
 * Each event on mAudioPlayerPublisher starts playback and the periodic tick, which highlights
 * lyrics, loops the clip window and moves the seek bar. State is shared with other presenters
 * through mCallerContext, and onDestroy releases the player and any pending download.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.player.multisource.PlaySourceSwitcher;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.KsMediaPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.SimpleDownloadListener;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.lyric.MusicClipHelper;
import com.velbeno.gifshow.music.lyric.MusicClipUtils;
import com.velbeno.gifshow.music.lyric.MusicSeekParameter;
import com.velbeno.gifshow.music.lyric.views.ClipAreaLyricsView;
import com.velbeno.gifshow.music.player.kwaiPlayer.MusicCDNUrlsMultiSourceInternalPlayerBuilder;
import com.velbeno.gifshow.music.player.kwaiPlayer.MusicCdnLoggerFactoryImpl;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.util.MusicModuleUtils;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.music.utils.MusicViewHelper;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.ScheduleHandler;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.uri.UriUtil;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import common.utility.app.context.AppContextHolder;
import player.multisource.PlaySourceHelper;
import player.multisource.PlaySourceSwitchListener;
import player.multisource.impl.MultiSourcePlayer;
import player.multisource.impl.PlayerBuilder;
import app.player.source.dns.DnsPlaySourceSwitcher;
import g.u.s.a.j.toast.ToastHelper;
import app.thread.TaskExecutor;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class MusicClipAudioPlayerPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Passed to ScheduleHandler as the interval between ticks of mHandler.
     */
    public static final int UPDATE_PROGRESS_INTERVAL = 100;
    public static final String TAG = "MusicClipPlayer";

    public MusicClipCallerContext mCallerContext;

    public MusicClipActivityArgsIntentFetcher mIntentFetcher;

    public PublishSubject<Long> mVideoPlayerReplayPublisher;

    public PublishSubject<MusicSeekParameter> mLrcPublisher;

    public PublishSubject<MusicSeekParameter> mAudioPlayerPublisher;

    public SeekBar mPlayerSeekBar;

    public SeekBar mClipSeekBar;

    public SeekBar mClipSeekBarFake;

    public TextView mStartTimeView;

    public TextView mEndTimeView;

    public ClipAreaLyricsView mLrcView;

    public View mLrcContainer;

    public MultiSourcePlayer mPlayer;
    public Music mMusic;
    /**
     * Filled in stages and sent once per info code 10002: id, name and file type on bind, URL and
     * load mode in bindPlayer, duration on prepare, and loading time in logMusicLoadingStatistics.
     */
    public final ClientContent.MusicLoadingStatusPackage mMusicLoadingStatusPackage = new ClientContent.MusicLoadingStatusPackage();
    /**
     * Wall-clock time set in onBind; for example, binding at 1000 and logging at 1450 gives a
     * loadingDuration of 450.
     */
    public long mPrepareStartMills = 0;
    /**
     * Each tick does nothing while the player is paused or while the clip start is still -1;
     * otherwise it highlights, loops back if past the clip end, then updates progress.
     */
    public ScheduleHandler mHandler = new ScheduleHandler(UPDATE_PROGRESS_INTERVAL, () -> {
        if (!mPlayer.isPlaying()) {
            return;
        }

        if (mCallerContext.mClipStartTimeMills == -1) {
            return;
        }

        highlightLyric();
        restartIfNeed();
        updatePlayProgress();
    });
    /**
     * Runs when asynchronous preparation finishes and is ignored once the activity is gone or
     * finishing.
     */
    public IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            TipsUtils.hideTips(mLrcContainer, TipsType.LOADING_LYRICS);
            fillInDurationInfo(iMediaPlayer.getDuration());
            // The clip start is trimmed against the player before publishing, so the lyric side
            // receives a start the player can actually reach.
            long startTimeMills = MusicClipHelper.trimClipStartMills(mPlayer, mCallerContext.mClipStartTimeMills);
            mLrcPublisher.onNext(new MusicSeekParameter(startTimeMills, true));
            mLrcView.setTotalDuration(iMediaPlayer.getDuration());
            mLrcView.align();
            mEndTimeView.setText(MusicViewHelper.formatTime(iMediaPlayer.getDuration()));

            // The lyric view and clip seek bar become usable only after a duration is known.
            mLrcView.setEnabled(true);
            mClipSeekBar.setEnabled(true);

            // Preparation can finish while the activity is paused, so the player is paused here to
            // keep audio from starting in the background.
            if (mCallerContext.mActivityPaused) {
                iMediaPlayer.pause();
            }

            // The PCM listener is attached only after preparation, so its first buffer marks real
            // audio output.
            if (mPlayer.getMediaPlayer() != null) {
                mPlayer.getMediaPlayer().setOnAudioProcessPCMAvailableListener(mOnAudioProcessPCMListener);
            }
        }
    };
    /**
     * Only info code 10002 triggers the loading log, and the listener returns false for every
     * code.
     */
    public final IMediaPlayer.OnInfoListener mOnInfoListener = (iMediaPlayer, what, arg) -> {
        if (what == 10002) {
            logMusicLoadingStatistics();
        }
        return false;
    };
    /**
     * Looping is turned off in preparePlayer, so at track end playback restarts from the clip
     * start; if the clip start is 30000 and duration 25000, playback stays stopped.
     */
    public IMediaPlayer.OnCompletionListener mOnCompletionListener = (mp) -> {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        long duration = mp.getDuration();
        if (mCallerContext.mClipStartTimeMills < duration) {
            mPlayer.seekTo(mCallerContext.mClipStartTimeMills);
            mPlayer.start();
        }
    };
    /**
     * Called per PCM buffer, but only the first buffer after mAudioStarted is cleared publishes 0
     * to replay the video; the subscriber clears the flag on every start.
     */
    public KsMediaPlayer.OnAudioProcessPCMListener mOnAudioProcessPCMListener = new KsMediaPlayer.OnAudioProcessPCMListener() {
        @Override
        public void onAudioProcessPCMAvailable(IMediaPlayer mp, ByteBuffer buffer, long ts, int channels, int sampleRate, int samplePerSec) {
            if (!mCallerContext.mAudioStarted) {
                mCallerContext.mAudioStarted = true;
                mVideoPlayerReplayPublisher.onNext(0L);
            }
        }
    };
    /**
     * Switching progress is relayed to PlaySourceHelper; a failed switch shows a toast, releases
     * the player and reports to the caller's failure callback.
     */
    public PlaySourceSwitchListener mPsSwitchListener = new PlaySourceSwitchListener() {
        @Override
        public void onSwitching(int index) {
            PlaySourceHelper.notifySwitching(this, index);
        }

        @Override
        public void onSwitched(PlaySourceSwitcher.PlaySource from) {

        }

        @Override
        public void onSwitchedFailed(int index) {
            Log.i(TAG, "switch fail");
            handleFailed();
        }

        private void handleFailed() {
            ToastHelper.show(R.string.fail_download);
            release();

            // The callback is optional and receives a plain Exception without the switch details.
            MusicClipCallerContext.LoadMusicFailedCallback callback = mCallerContext.mLoadMusicFailedCallback;
            if (callback != null) {
                callback.onLoadMusicFailed(new Exception());
            }
        }
    };

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mPlayerSeekBar = ViewBindUtils.bindWidget(rootView, R.id.play_seek_bar);
        mLrcContainer = ViewBindUtils.bindWidget(rootView, R.id.lrc_container);
        mStartTimeView = ViewBindUtils.bindWidget(rootView, R.id.time_start);
        mEndTimeView = ViewBindUtils.bindWidget(rootView, R.id.time_end);
        mClipSeekBar = ViewBindUtils.bindWidget(rootView, R.id.clip_seek_bar);
        mLrcView = (ClipAreaLyricsView) ViewBindUtils.bindWidget(rootView, R.id.lrc_view);
        mClipSeekBarFake = ViewBindUtils.bindWidget(rootView, R.id.clip_seek_bar_fake);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the tag "injector" yields an injector; any other tag gives null, and
        // getObjectsByTag maps the class to null in that case.
        if (tag.equals("injector")) {
            return new MusicClipAudioPlayerPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> obj = new HashMap<>();
        if (tag.equals("injector")) {
            obj.put(MusicClipAudioPlayerPresenter.class, new MusicClipAudioPlayerPresenterInjector());
        } else {
            obj.put(MusicClipAudioPlayerPresenter.class, null);
        }
        return obj;
    }

    @Override
    public void onBind() {
        // The subscriber is registered before bindPlayer so start events are handled once the
        // player exists; an IOException from bindPlayer finishes the activity and reports the
        // error.
        super.onBind();
        mMusic = mCallerContext.mMusic;
        mPrepareStartMills = System.currentTimeMillis();
        fillInBasicMusicInfo();
        registerAudioPlayerSubscriber();

        try {
            bindPlayer();
        } catch (IOException e) {
            e.printStackTrace();
            getActivity().finish();
            ExceptionHandler.handlePendingActivityException(AppContextHolder.get().getAppContext(), e);
        }
    }

    /**
     * The cache key reaches the source factory; bindPlayer passes null for local and cached-file
     * sources.
     */
    private MultiSourcePlayer buildMultiSourceMusicMediaPlayer(String cdnCacheKey) {
        PlayerBuilder playerBuilder = new PlayerBuilder();
        playerBuilder.setSourceFactory(new MusicCDNUrlsMultiSourceInternalPlayerBuilder(getContext(), cdnCacheKey));
        playerBuilder.setMode(1);
        playerBuilder.setDescriber(new MusicCdnLoggerFactoryImpl(mMusic));
        return playerBuilder.build();
    }

    /**
     * Saves into the directory and file name of mCallerContext.mMusicFilePath, so bindPlayer must
     * set that path first.
     */
    private void downloadMusic(final String url, SimpleDownloadListener listener) {
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url);
        request.setDestinationDir(new File(mCallerContext.mMusicFilePath).getParent());
        request.setDestinationFileName(new File(mCallerContext.mMusicFilePath).getName());
        request.setAllowedNetworkTypes(3);
        request.setBizType("Music_Download");

        final long timeStart = SystemClock.elapsedRealtime();
        // The first listener clears the stored task id and forwards errors to the caller's
        // listener, and is released with the activity; the second only logs the outcome using
        // timeStart.
        mCallerContext.mDownloadTaskId = DownloadManager.getInstance().start(request,
            new SimpleDownloadListener(){
                @Override
                public void completed(DownloadTask task) {
                    int taskId = DownloadManager.getInstance().getTaskId(url);
                    DownloadManager.getInstance().removeListener(taskId, this);
                    mCallerContext.mDownloadTaskId = 0;
                }

                @Override
                public void error(DownloadTask task, Throwable e) {
                    ToastHelper.show(R.string.fail_download);

                    int taskId = DownloadManager.getInstance().getTaskId(url);
                    DownloadManager.getInstance().removeListener(taskId, this);
                    mCallerContext.mDownloadTaskId = 0;

                    if (listener != null) {
                        listener.error(task, e);
                    }
                }
            }.releaseOnDestroy((RxFragmentActivity)getActivity()),
            new SimpleDownloadListener() {
                @Override
                public void completed(DownloadTask task) {
                    MusicLogger.logMusicDownLoadSucceed(task, timeStart, mMusic);
                }

                @Override
                public void error(DownloadTask task, Throwable e) {
                    MusicLogger.logMusicDownLoadFailed(task, e, timeStart, mMusic);
                }
            });
    }

    /**
     * With a URL list, URLs are tried in order from index 0; otherwise the single mUrl is tried
     * once without retry.
     */
    private void downloadMusicFile() {
        if (mMusic.mUrls != null && mMusic.mUrls.length > 0) {
            startDownloadMusicFileFromUrls(0);
        } else {
            downloadMusic(mMusic.mUrl, null);
        }
    }

    private void fillInBasicMusicInfo() {
        mMusicLoadingStatusPackage.musicId = TextUtils.emptyIfNull(mMusic.mId);
        mMusicLoadingStatusPackage.musicName = TextUtils.emptyIfNull(mMusic.mName);
        mMusicLoadingStatusPackage.musicFileType = 1;
    }

    private void fillInDurationInfo(long duration) {
        mMusicLoadingStatusPackage.musicDuration = duration;
    }

    /**
     * Load modes used here are "local", "native_cache" and "liulishuo", as bindPlayer passes them.
     */
    private void fillInLoadUrlInfo(String url, String loadMode) {
        mMusicLoadingStatusPackage.downloadUrl = TextUtils.emptyIfNull(url);
        mMusicLoadingStatusPackage.musicLoadingMode = loadMode;
    }

    private void highlightLyric() {
        // Lyrics before the clip start are not highlighted.
        if (mPlayer.getCurrentPosition() >= mCallerContext.mClipStartTimeMills) {
            mLrcView.hightlightLyric(mPlayer.getCurrentPosition());
        }
    }

    private void logMusicLoadingStatistics() {
        mMusicLoadingStatusPackage.loadingDuration = System.currentTimeMillis() - mPrepareStartMills;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.musicLoadingStatusPackage = mMusicLoadingStatusPackage;
        LogEventBuilder.TaskEventBuilder taskEventBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(1, "CLIP_LOADING_STATISTICS");
        taskEventBuilder.setContentPackage(contentPackage);
        Logger.logEvent(taskEventBuilder);
    }

    private void preparePlayer(DnsPlaySourceSwitcher playSourceSwitcher, String cacheKey) {
        // The volume is set on both channels, and all listeners are added before prepareAsync so
        // no prepared or info callback is missed.
        mPlayer = buildMultiSourceMusicMediaPlayer(cacheKey);
        mPlayer.getStatistics().setType(2);

        Activity activity = getActivity();
        if (activity instanceof GifshowActivity) {
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            mPlayer.getStatistics().setUrlPackage(gifshowActivity.getKwaiPageLogger().buildUrlPackageWithParams());
        }
        // The player is shared through the caller context so other code can reach the same
        // instance.
        mCallerContext.mPlayer = mPlayer;
        float volume = MusicClipUtils.transformVolume(mIntentFetcher.getMusicVolume());
        mPlayer.setVolume(volume, volume);
        mPlayer.setLooping(false);
        mPlayer.addOnCompletionListener(mOnCompletionListener);
        mPlayer.init(playSourceSwitcher, mCallerContext.mClipStartTimeMills);
        mPlayer.addListener(mPsSwitchListener);
        mPlayer.addOnPreparedListener(mOnPreparedListener);
        mPlayer.addOnInfoListener(mOnInfoListener);
        mPlayer.prepareAsync();
    }

    /**
     * Each start event clears mAudioStarted so the PCM listener replays the video again, seeks
     * unless the event came from preparation, then starts the player and ticking; events after
     * release are ignored because mHandler is null.
     */
    private void registerAudioPlayerSubscriber() {
        addToAutoDisposes(mAudioPlayerPublisher.subscribe((param) -> {
            if (mHandler == null) {
                return;
            }
            mCallerContext.mAudioStarted = false;
            if (!param.mFromPrepared) {
                Log.d(TAG, "seekTo " + param.mSeekStartTime);
                mPlayer.seekTo(param.mSeekStartTime);
            }

            mPlayer.start();
            mHandler.start();
        }));
    }

    private void release() {
        // The player is released on a background executor and any error from it is swallowed.
        TaskExecutor.execute(() -> {
            try {
                mPlayer.releaseAsync(null);
            } catch (Throwable ignored) {
            }
        });
        // Nulling the handler stops ticks and makes the start subscriber ignore later events.
        if (mHandler != null) {
            mHandler.stop();
            mHandler = null;
        }
    }

    private void restartIfNeed() {
        // The clip ends at the shorter of start plus display length and track length: start 10000,
        // display 15000 and duration 20000 give an end of 20000, at which point playback seeks
        // back to 10000.
        long endTimeMills = Math.min(mCallerContext.mClipStartTimeMills + mCallerContext.mDisplayClipDuration,
            mPlayer.getDuration());
        if (mPlayer.getCurrentPosition() >= endTimeMills) {
            mPlayer.seekTo(mCallerContext.mClipStartTimeMills);
            mPlayer.start();
        }
    }

    /**
     * Each failed download moves on to index plus one; with three URLs, errors at 0, 1 and 2 lead
     * to index 3, which stops the chain.
     */
    private void startDownloadMusicFileFromUrls(final int index) {
        // When there is no URL list, total is 1 and index 0 uses mUrl.
        int total = (mMusic.mUrls == null || mMusic.mUrls.length == 0) ? 1 : mMusic.mUrls.length;
        if (index >= total) {
            return;
        }
        String url = (mMusic.mUrls == null || mMusic.mUrls.length == 0) ? mMusic.mUrl : mMusic.mUrls[index].getUrl();
        downloadMusic(url, new SimpleDownloadListener() {
            @Override
            public void error(DownloadTask task, Throwable e) {
                super.error(task, e);
                startDownloadMusicFileFromUrls(index + 1);
            }
        });
    }

    private void updatePlayProgress() {
        // Progress is left alone while the user drags, so the bar does not jump under the finger.
        if (mCallerContext.mIsTrackingTouch) {
            return;
        }

        long currenttime = mPlayer.getCurrentPosition();
        if (mPlayer.getDuration() > 0) {
            // Progress is scaled to 0 to 10000: position 4500 of 18000 gives 2500; a zero duration
            // skips the update.
            int progress = (int) ((currenttime * 1.0f / mPlayer.getDuration()) * 10000);
            mPlayerSeekBar.setProgress(progress);
        }
    }

    public void bindPlayer() throws IOException {
        DnsPlaySourceSwitcher multiSourceProducer;
        String cacheKey = null;
        // Local or still-uploading music plays straight from its path, which also becomes the file
        // path for cleanup.
        if (mMusic.mType == MusicType.LOCAL || mMusic.isUploadingOrNotTranscoding()) {
            fillInLoadUrlInfo(mMusic.mPath, "local");
            multiSourceProducer = new DnsPlaySourceSwitcher(CDNUtil.makeCndUrls(mMusic.mPath));
            mCallerContext.mMusicFilePath = mMusic.mPath;
        } else {
            File cacheFile = MusicURLUtils.getMusicCacheFile(mMusic);
            // An empty path when there is no cache file makes onDestroy skip file cleanup.
            mCallerContext.mMusicFilePath = cacheFile != null ? cacheFile.getPath() : "";
            if (MusicModuleUtils.checkMusicFile(cacheFile)) {
                multiSourceProducer = new DnsPlaySourceSwitcher(CDNUtil.makeCndUrls(SafetyUriCalls.getUriFromFile(cacheFile).toString()));
                // When the cache file passes the check but does not exist yet, the first URL is
                // logged and a download into it is started.
                if (cacheFile.exists()) {
                    fillInLoadUrlInfo(cacheFile.getAbsolutePath(), "local");
                } else {
                    fillInLoadUrlInfo(CDNUtil.convertToUrls(mMusic.mUrls, mMusic.mUrl)[0], "liulishuo");
                    downloadMusicFile();
                }
            } else {
                // With a URL list, playback streams from those URLs using the music's cache key.
                if (!ArrayUtil.isEmpty(mMusic.mUrls)) {
                    fillInLoadUrlInfo(mMusic.mUrls[0].getUrl(), "native_cache");
                    multiSourceProducer = new DnsPlaySourceSwitcher(mMusic.mUrls);
                    cacheKey = MusicURLUtils.getMusicCacheKey(mMusic);
                } else {
                    // Without a URL list, mUrl is resolved as a content URI; an existing file at
                    // that path is played locally and becomes the file path.
                    String privateLocalFilePath =
                        TextUtils.isEmpty(mMusic.mUrl)
                            ? null
                            : UriUtil.getRealPathFromUri(
                                getActivity().getContentResolver(),
                                SafetyUriCalls.parseUriFromString(mMusic.mUrl));

                    if (privateLocalFilePath != null && new File(privateLocalFilePath).exists()) {
                        mCallerContext.mMusicFilePath = privateLocalFilePath;
                        multiSourceProducer = new DnsPlaySourceSwitcher(CDNUtil.makeCndUrls(privateLocalFilePath));
                        fillInLoadUrlInfo(privateLocalFilePath, "local");
                    } else {
                        String[] urls = CDNUtil.convertToUrls(mMusic.mUrls, mMusic.mUrl);
                        if (!ArrayUtil.isEmpty(urls)) {
                            fillInLoadUrlInfo(urls[0], "native_cache");
                        }
                        // Otherwise playback streams from mUrl with the cache key, and the first
                        // converted URL, if any, is logged.
                        multiSourceProducer = new DnsPlaySourceSwitcher(CDNUtil.makeCndUrls(mMusic.mUrl));
                        cacheKey = MusicURLUtils.getMusicCacheKey(mMusic);
                    }
                }
            }
        }
        preparePlayer(multiSourceProducer, cacheKey);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        release();

        // A zero-length file at the music path is deleted; File.length also returns 0 for a
        // missing file.
        if (!TextUtils.isEmpty(mCallerContext.mMusicFilePath)) {
            File file = new File(mCallerContext.mMusicFilePath);
            if (file.length() == 0) {
                file.delete();
            }
        }
        // A nonzero task id means a download is still running, so it is cancelled and its
        // listeners cleared.
        if (mCallerContext.mDownloadTaskId != 0) {
            DownloadManager.getInstance().cancel(mCallerContext.mDownloadTaskId);
            DownloadManager.getInstance().clearListener(mCallerContext.mDownloadTaskId);
        }
    }

}
