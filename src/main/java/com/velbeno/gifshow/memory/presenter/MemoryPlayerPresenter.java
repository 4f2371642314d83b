/*
 * Shows the memory video preview, with a splash image, a sector progress and a text label covering
 * the player until the edited project is loaded, then fading out on the first rendered frame.
 * Loading starts when DOWNLOAD_COMPLETE_PUBLISHER emits: the project is reloaded at a 720p preview
 * limit on the IO scheduler, and its preview size is stored on the main thread. initPlayerView
 * sizes and starts the player, but it returns early until both that size and the display size are
 * non-zero, so it is tried both after the download and on the first global layout. Fragment resume
 * and pause events drive play and pause, and on resume they take back a player that
 * MemoryPublishPresenter shared away.
 */
package com.velbeno.gifshow.memory.presenter;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.memory.MemoryUtils;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.widget.SectorProgressView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.common.async.AppSchedulers;
import app.resources.view.binding.CaptureListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import lib.mvps.injection.support.inject.annotation.Inject;
import lib.post.animation.ProgressInterpolator;
import g.s.c.e.d.EditSessionHolder;
import g.s.c.e.d.VideoDetailViewModel;

import java.util.HashMap;
import java.util.Map;

public class MemoryPlayerPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String TAG = "MemoryPlayerPresenter";
    public SectorProgressView mSectorProgressView;
    public KwaiImageView mSplashImageView;
    public TextView mLoadingProgressTv;
    public View mBackgroundView;
    public VideoSDKPlayerView mPlayerView;
    /**
     * Preview size of the loaded project. Both stay 0 until the download-complete handler fills
     * them, which keeps initPlayerView from doing anything before the project exists.
     */
    public int mPreviewAssetWidth;
    public int mPreviewAssetHeight;

    /**
     * Fallback project for resume: if a returned shared player holds a different project, the
     * player is switched back to this one.
     */
    @Inject("TEMP_VIDEO_EDITOR_PROJECT")
    public ValueProvider<EditorSdk2.VideoEditorProject> mTempVideoEditorProject;

    @Inject("MEMORY_VIDEO_EDITOR_PROJECT")
    public ValueProvider<EditorSdk2.VideoEditorProject> mVideoEditorProject;

    @Inject("MEMORY_FRAGMENT")
    public BaseFragment mFragment;

    /**
     * Playback position written by MemoryPublishPresenter just before it opens the share page, and
     * read back here when the shared player is restored.
     */
    @Inject("SAVED_SEEK_TIME")
    public ValueProvider<Double> mSavedSeekTime;

    @Inject("DOWNLOAD_COMPLETE_PUBLISHER")
    public PublishSubject<Object> mDownloadCompletePublisher;

    /**
     * Removes itself after the first frame that passes its check, so the splash fade runs at most
     * once per bind.
     */
    public VideoSDKPlayerView.SimplePreviewEventListener mPlayListener = new VideoSDKPlayerView.SimplePreviewEventListener() {
        @Override
        public void onFrameRender(PreviewPlayer player, double currentTime, long[] effectIds) {
            super.onFrameRender(player, currentTime, effectIds);
            // Acts only while the splash is fully opaque. The animation starts at 0.99, so once it
            // begins, any later frame no longer matches.
            if (mSplashImageView.getVisibility() == View.VISIBLE && mSplashImageView.getAlpha() == 1.0f) {
                mLoadingProgressTv.setText(CommonUtil.string(R.string.generate_album_in_progress, 100 + "%"));
                mSectorProgressView.setPercent(100f);

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.99f, 0.0f);
                valueAnimator.setDuration(400);
                valueAnimator.setInterpolator(new ProgressInterpolator());
                valueAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    mSplashImageView.setAlpha(value);
                    mSectorProgressView.setAlpha(value);
                    mLoadingProgressTv.setAlpha(value);
                    mBackgroundView.setAlpha(value);
                    // Views switch to GONE only when the animated value is exactly 0, the
                    // animator's end value; until then they stay VISIBLE with reduced alpha.
                    if (value == 0.f) {
                        mSplashImageView.setVisibility(View.GONE);
                        mSectorProgressView.setVisibility(View.GONE);
                        mLoadingProgressTv.setVisibility(View.GONE);
                        mBackgroundView.setVisibility(View.GONE);
                    }
                });
                valueAnimator.start();

                mPlayerView.setPreviewEventListener(TAG, null);
            }
        }
    };

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mSectorProgressView = ViewBindUtils.bindWidget(rootView, R.id.sector_progress);
        mSplashImageView = ViewBindUtils.bindWidget(rootView, R.id.splash_image_view);
        mLoadingProgressTv = ViewBindUtils.bindWidget(rootView, R.id.loading_progress_tv);
        mBackgroundView = ViewBindUtils.bindWidget(rootView, R.id.background_view);
        mPlayerView = ViewBindUtils.bindWidget(rootView, R.id.player_view);
    }

    /**
     * Returns a new injector for the tag "injector" and null for any other tag. The tag must not
     * be null, because equals is called on it.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MemoryPlayerPresenterInjector();
        }
        return null;
    }

    /**
     * Keyed by this class. For any tag other than "injector", the map still holds the class key,
     * mapped to null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MemoryPlayerPresenter.class, new MemoryPlayerPresenterInjector());
        } else {
            map.put(MemoryPlayerPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        VideoDetailViewModel editSession = EditSessionHolder.getInstance().getEditSession();
        // The shared edit session must already hold an SDK session; otherwise checkNotNull throws
        // with this message and the rest of onBind does not run.
        mPlayerView.initialize(Preconditions.checkNotNull(editSession.getSdkSession(), "EditSession should be initialized first"), editSession.getPlayer());
        mPlayerView.setPreviewEventListener(TAG, mPlayListener);
        addToAutoDisposes(mFragment.lifecycle().subscribe(event -> {
            switch (event) {
                case RESUME:
                    // A sharing player was handed off by the publish presenter. Taking it back,
                    // reverting to the temporary project if the share page left another one, and
                    // seeking to the saved time resumes where publishing left off.
                    if (mPlayerView.isSharingPlayer()) {
                        mPlayerView.restorePlayer();
                        if (!MessageNano.messageNanoEquals(mTempVideoEditorProject.get(), mPlayerView.getVideoProject())) {
                            mPlayerView.setVideoProject(mTempVideoEditorProject.get());
                            Log.i(TAG, "onBind revert to tmp project");
                        }
                        mPlayerView.seekTo(mSavedSeekTime.get());
                        Log.i(TAG, "RESUME sharing player restored");
                    }
                    // Runs after the restore, so a returned player is resumed too. A player with
                    // no project yet is left for initPlayerView to start.
                    if (mPlayerView.getVideoProject() != null && !mPlayerView.isPlaying()) {
                        mPlayerView.onResume();
                        mPlayerView.play();
                        Log.i(TAG, "RESUME player resume");
                    }
                    break;
                case PAUSE:
                    if (mPlayerView.getVideoProject() != null && mPlayerView.isPlaying()) {
                        mPlayerView.pause();
                        mPlayerView.onPause();
                        Log.i(TAG, "RESUME player pause");
                    }
                    break;
                default:
                    break;
            }
        }, DebugUtil::logError));


        // Each download-complete event reloads MEMORY_VIDEO_EDITOR_PROJECT off the main thread
        // with a 720p limit, then on the main thread stores the result, records its preview size
        // and tries initPlayerView. The inner subscription is also registered with
        // addToAutoDisposes.
        addToAutoDisposes(mDownloadCompletePublisher.subscribe((Object o) -> addToAutoDisposes(Observable
                .fromCallable(() -> EditorSdk2Utils.loadProjectWithSizeLimitation(mVideoEditorProject.get(), EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P))
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.MAIN)
                .subscribe(project -> {
                    mVideoEditorProject.set(project);
                    mPreviewAssetWidth = PostEditorSdkUtil.getProjectComputedWidthForPreview(mVideoEditorProject.get());
                    mPreviewAssetHeight = PostEditorSdkUtil.getProjectComputedHeightForPreview(mVideoEditorProject.get());
                    initPlayerView();
                    Log.i(TAG, "mDownloadCompletePublisher source downloaded start init player mPreviewAssetWidth:" + mPreviewAssetWidth + ",mPreviewAssetHeight:" + mPreviewAssetHeight);
                }, DebugUtil::logError)), DebugUtil::logError));
        // The listener removes itself after its first call, so this layout-based attempt happens
        // once. It does nothing if the download has not yet filled the preview size.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initPlayerView();
                mPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.i(TAG, "onGlobalLayout player view layout complete start init player");
            }
        });
    }


    @Override
    public void onUnbind() {
        super.onUnbind();
        mPlayerView.release();
        mPlayerView.setPreviewEventListener(TAG, null);
    }

    private void initPlayerView() {
        int screenWidth = ViewUtil.getDisplayWidth(getActivity());
        int screenHeight = ViewUtil.getDisplayHeight(getActivity());
        Log.i(TAG, "initPlayerView screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",mPreviewAssetWidth:" + mPreviewAssetWidth + ",mPreviewAssetHeight:" + mPreviewAssetHeight);
        // Any zero size stops setup here, which also keeps the aspect-ratio division below from
        // dividing by zero.
        if (mPreviewAssetHeight == 0 || mPreviewAssetWidth == 0 || screenWidth == 0 || screenHeight == 0) {
            Log.i(TAG, "initPlayerView player view or player not ready");
            return;
        }
        MemoryUtils.adjustMemoryMainView(mPlayerView, screenWidth);
        mPlayerView.setLoop(true);

        // Margins and padding are made fully transparent (all RGBA components 0) before the
        // project goes to the player.
        mVideoEditorProject.get().marginColor = EditorSdk2Utils.createRGBAColor(0, 0, 0, 0);
        mVideoEditorProject.get().paddingColor = EditorSdk2Utils.createRGBAColor(0, 0, 0, 0);
        // asset is narrower than the screen: change how every track is positioned
        if ((mPreviewAssetWidth * 1.0 / mPreviewAssetHeight) < (screenWidth * 1.0 / screenHeight)) {
            // Reached only for a narrower asset, and the 1.0 factors keep the ratios in floating
            // point. A 720x1600 asset gives 0.45 against a 1080x2340 screen at about 0.4615, so
            // every track asset is changed. A 720x1280 asset gives 0.5625 and is left as is. In
            // integer division both ratios would be 0.
            EditorSdk2.TrackAsset[] assets = mVideoEditorProject.get().trackAssets;
            for (EditorSdk2.TrackAsset asset : assets) {
                asset.positioningMethod = 2;
            }
        }

        mPlayerView.setVideoProject(mVideoEditorProject.get());
        mPlayerView.setVisibility(View.VISIBLE);
        // Playback starts here only if the fragment is already resumed; otherwise the RESUME
        // branch of the lifecycle subscription starts it.
        if (mFragment.isResumed()) {
            mPlayerView.onResume();
            mPlayerView.play();
        }
    }
}
