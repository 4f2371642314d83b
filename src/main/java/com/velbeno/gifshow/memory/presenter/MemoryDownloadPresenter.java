/*
 * Drives the loading screen that waits for memory resources fetched through PublishPlugin, then
 * turns the downloaded data into a video editor project. onBind shows any placeholder image the
 * plugin already holds and starts the download with mDownloadListener. The listener's callbacks
 * update the progress views, show the splash image, or route to onError or downloadComplete.
 * downloadComplete builds the project on the IO scheduler, then on the main thread writes the
 * music and cover path into the injected providers and pushes the data to
 * mDownloadCompletePublisher. Progress runs from 0 to 95 during download, then 95 once resources
 * arrive and 99 after assembly; each retry tap re-runs the download with a mode chosen by the tap
 * count.
 */
package com.velbeno.gifshow.memory.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.share.DownloadListener;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.activity.share.model.MemoryDownloadData;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.memory.MemoryUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.widget.SectorProgressView;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import lib.mvps.injection.support.inject.annotation.Inject;

import com.common.async.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryDownloadPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "MemoryDownloadPresenter";

    /**
     * Percent reached when all resources are downloaded. Download fractions are scaled into 0..95,
     * so a fraction of 0.5 shows 47%.
     */
    public static final int RESOURCE_DOWNLOAD_COMPLETE_PROGRESS = 95;
    /**
     * Percent shown after the project is assembled and published; nothing in this class sets 100.
     */
    public static final int PROJECT_ASSEMBLE_COMPLETE_PROGRESS = 99;

    /**
     * Taps 1 and 2 retry with mode 0 in onTapToRetry.
     */
    public static final int USE_DEFAULT_MUSIC_RETRY_TIMES = 2;
    /**
     * Tap 3 retries with mode 1; every later tap uses mode 2.
     */
    public static final int USE_NO_MUSIC_RETRY_TIMES = 3;

    public View mBackgroundView;
    public LinearLayout mErrorRetry;
    public KwaiImageView mSplashImageView;
    public TextView mLoadingProgressTv;
    public SectorProgressView mSectorProgressView;

    /**
     * Counts retry taps for the presenter's lifetime. It is incremented before the mode is chosen
     * and is never reset in this class.
     */
    public int mMusicFailedRetryTimes = 0;

    /**
     * Receives the absolute cover image path, resolved against the resource root, once assembly
     * succeeds.
     */
    @Inject("MEMORY_COVER_PATH")
    public ValueProvider<String> mCoverPath;

    @Inject("TRACK_ASSET_INDEX_AEEFFECT_LIST")
    public List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings> mTrackAssetIndexAEEffectList;

    /**
     * Filled on the IO thread with the project converted from the downloaded data; a null result
     * fails the assembly.
     */
    @Inject("MEMORY_VIDEO_EDITOR_PROJECT")
    public ValueProvider<EditorSdk2.VideoEditorProject> mVideoEditorProject;

    /**
     * Set to the placeholder image path whenever that file is valid.
     */
    @Inject("MEMORY_FIRST_FRAME")
    public ValueProvider<String> mMemoryFirstFrame;

    @Inject("MEMORY_MUSIC")
    public ValueProvider<Music> mMusic;

    /**
     * Receives the downloaded MemoryDownloadData on the main thread once the project is ready; the
     * injector rejects a null subject.
     */
    @Inject("DOWNLOAD_COMPLETE_PUBLISHER")
    public PublishSubject<Object> mDownloadCompletePublisher;

    /**
     * One listener instance is handed to the start, retry and removeDownloadListener calls, so the
     * removal in onUnbind targets the same object that was registered.
     */
    public DownloadListener mDownloadListener = new DownloadListener<MemoryDownloadData>() {
        @Override
        public void onSuccess(MemoryDownloadData memoryDownloadData) {
            downloadComplete(memoryDownloadData);
        }

        @Override
        public void onFail(Throwable throwable) {
            onError(throwable);
        }

        @Override
        public void onProgress(float progress) {
            // Scales the download fraction into 0..95 and truncates it: 0.42 becomes 39.9, shown
            // as 39.
            onProjectUpdate((int) (progress * RESOURCE_DOWNLOAD_COMPLETE_PROGRESS));
            Log.i(TAG, "onBind progress:" + progress);
        }
        @Override
        public void onPlaceHolderImageDownloadComplete(String placeHolderImagePath) {
            showSplashImage(placeHolderImagePath);
            Log.i(TAG, "onPlaceHolderImageDownloadComplete: placeHolderImagePath: " + placeHolderImagePath);
        }
    };

    /**
     * Conversion and music caching run off the main thread; only the view and provider updates run
     * on MAIN. Any exception thrown in the callable, including the null-project check, reaches
     * onError and shows the retry layout. The subscription is handed to addToAutoDisposes.
     */
    private void downloadComplete(@NonNull MemoryDownloadData memoryDownloadData) {
        final long startTime = System.currentTimeMillis();
        // Sets the bar to exactly 95 before conversion starts, whatever fraction the listener last
        // reported.
        onProjectUpdate(RESOURCE_DOWNLOAD_COMPLETE_PROGRESS);

        addToAutoDisposes(Observable.fromCallable(() -> {
            mVideoEditorProject.set(MemoryUtils.memoryJsonDataConvertToVideoEditorProject(
                    memoryDownloadData, mTrackAssetIndexAEEffectList));

            // Reads the project back through the provider, so a failed conversion surfaces as an
            // error rather than a null project downstream.
            if (mVideoEditorProject.get() == null) {
                throw new RuntimeException("downloadComplete project is null");
            }

            // Music is moved out of the cache only when valid; invalid music is still passed to
            // mMusic below.
            if(MusicUtils.isValidMusic(memoryDownloadData.mMusic)) {
                MusicUtils.moveCacheToHistory(memoryDownloadData.mMusic);
            }
            return memoryDownloadData;
        }).subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.MAIN).subscribe(data -> {
            mMusic.set(data.mMusic);
            // The cover path from the JSON data is relative to the resource root folder; File
            // joins the two.
            mCoverPath.set(new File(memoryDownloadData.mResourceRootFilePath, data.mMemoryJsonData.getCoverPath()).getAbsolutePath());
            // Subscribers are notified before the bar moves to 99.
            mDownloadCompletePublisher.onNext(data);
            onProjectUpdate(PROJECT_ASSEMBLE_COMPLETE_PROGRESS);

            Log.i(TAG, "downloadComplete cost:" + Utils.since(startTime));
        }, this::onError));
    }

    /**
     * Swaps the progress views for the retry layout; onTapToRetry reverses these visibilities.
     */
    private void onError(Throwable throwable) {
        mErrorRetry.setVisibility(View.VISIBLE);
        mLoadingProgressTv.setVisibility(View.GONE);
        mSectorProgressView.setVisibility(View.GONE);
        DebugUtil.logError(throwable);
    }

    private void onProjectUpdate(int progress) {
        mLoadingProgressTv.setText(CommonUtil.string(R.string.generate_album_in_progress, progress + "%"));
        mSectorProgressView.setPercent(progress);
    }

    private void showSplashImage(String placeHolderImagePath) {
        // Empty paths and invalid files are ignored, so the splash and background keep their
        // current state.
        if(!TextUtils.isEmpty(placeHolderImagePath) && FileUtils.isValidFile(new File(placeHolderImagePath))) {
            mMemoryFirstFrame.set(placeHolderImagePath);
            mSplashImageView.bindFile(new File(placeHolderImagePath), 0, 0);
            mBackgroundView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mBackgroundView = ViewBindUtils.bindWidget(rootView, R.id.background_view);
        mErrorRetry = (LinearLayout) ViewBindUtils.bindWidget(rootView, R.id.error_retry);
        mSplashImageView = (KwaiImageView) ViewBindUtils.bindWidget(rootView, R.id.splash_image_view);
        mLoadingProgressTv = (TextView) ViewBindUtils.bindWidget(rootView, R.id.loading_progress_tv);
        mSectorProgressView = (SectorProgressView) ViewBindUtils.bindWidget(rootView, R.id.sector_progress);
        // Views are looked up from rootView here, so doBindView must run before any callback
        // touches them.
        ViewBindUtils.bindClickListener(rootView, v -> {
            onTapToRetry();
        }, R.id.tap_to_retry);
    }

    /**
     * Returns a new injector only for the tag "injector"; any other tag yields null.
     */
    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new MemoryDownloadPresenterInjector() : null;
    }

    /**
     * Same lookup as getObjectByTag, keyed by this class; a non-matching tag still gets an entry
     * with a null value.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap();
        if(tag.equals("injector")) {
            map.put(MemoryDownloadPresenter.class, new MemoryDownloadPresenterInjector());
        } else {
            map.put(MemoryDownloadPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Shows the placeholder path the plugin already holds, then starts the download with mode
        // 0.
        showSplashImage(PluginManager.get(PublishPlugin.class).getMemoryDownloadData().mPlaceHolderImageFilePath);
        PluginManager.get(PublishPlugin.class).startDownloadMemoryResource(mDownloadListener, 0);
    }

    /**
     * The counter is incremented first, so the first tap counts as 1: taps 1 and 2 pass mode 0,
     * tap 3 passes 1, and tap 4 onward pass 2.
     */
    public void onTapToRetry() {
        mMusicFailedRetryTimes++;
        mErrorRetry.setVisibility(View.GONE);
        mSectorProgressView.setVisibility(View.VISIBLE);
        mLoadingProgressTv.setVisibility(View.VISIBLE);
        if (mMusicFailedRetryTimes <= USE_DEFAULT_MUSIC_RETRY_TIMES) {
            PluginManager.get(PublishPlugin.class).retryDownloadMemoryResource(mDownloadListener, 0);
        } else if (mMusicFailedRetryTimes <= USE_NO_MUSIC_RETRY_TIMES) {
            PluginManager.get(PublishPlugin.class).retryDownloadMemoryResource(mDownloadListener, 1);
        } else {
            PluginManager.get(PublishPlugin.class).retryDownloadMemoryResource(mDownloadListener, 2);
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Detaches the listener so plugin callbacks no longer reach this presenter's views after
        // unbinding.
        PluginManager.get(PublishPlugin.class).removeDownloadListener(mDownloadListener);
    }
}
