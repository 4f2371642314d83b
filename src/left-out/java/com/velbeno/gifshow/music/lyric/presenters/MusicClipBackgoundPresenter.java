/*
 * Shows the backdrop behind the music clip screen, either as a looping muted video preview built
 * from an editor project held in OnceDataHub, or as an image. onBind chooses the video path when
 * the intent carries a project key. If no project is stored, or the editor SDK throws, it falls
 * back to the image path. That path waits for layout and then binds a local background file, a
 * blurred default drawable or the music's blurred CDN images. The shared caller context's
 * mAudioStarted flag gates playback, the replay publisher drives seeks, and the activity lifecycle
 * and onUnbind pause, resume and release the player.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.media.util.EditorVideoHelper;
import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.util.transformation.BlurPostprocessor;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.lifecycle.rx.CameraUnitSession;
import app.imaging.view.controller.BaseControllerListener;
import app.imaging.pipeline.image.ImageInfo;

import io.reactivex.Observable;
import reactive.core.android.schedulers.MainThreadSchedulers;

import app.thread.ThreadSchedulers;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicClipBackgoundPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Same value as the literal blur radius passed to BlurPostprocessor in bindImageBackground.
     */
    public static final int BLUR_RADIUS = 60;
    /**
     * Same value as the 150 ms delay literal used between background-file retries.
     */
    public static final int LOAD_BACKGROUND_DELAY = 150;
    /**
     * Same value as the literal retry limit in bindImageBackground.
     */
    public static final int MAX_LOAD_BACKGROUND_RETRY_COUNT = 10;
    /**
     * Same value as the 1000.0 factor that scales the player's display duration into
     * mDisplayClipDuration.
     */
    public static final int MILLS = 1000;
    public KwaiImageView mBackgroundView;
    public MusicClipCallerContext mCallerContext;
    public MusicClipActivityArgsIntentFetcher mIntentFetcher;
    public VideoEditorSession mSession;
    public PublishSubject<Long> mVideoPlayerReplayPublisher;
    public ViewStub mVideoPlayerViewStub;
    public VideoSDKPlayerView mVideoSDKPlayerView;
    /**
     * Counts the delayed retries made while the background file is missing. It is never reset, so
     * the limit covers the presenter's whole life.
     */
    public int mLoadBackgroundRetryCount = 0;

    /**
     * Ties the player to the activity until DESTROY. On RESUME it restarts playback only once
     * audio has started, on PAUSE it pauses only a playing view, and on DESTROY it releases the
     * view. It is called from the project subscription, so it runs only after a video project has
     * loaded.
     */
    private void bindActivityLifeCycle() {
        GifshowActivity gifshowActivity = (GifshowActivity) getActivity();
        gifshowActivity.lifecycle().compose(CameraUnitSession.bindUntilEvent(gifshowActivity.lifecycle(), ActivityEvent.DESTROY)).subscribe(activityEvent -> {
            switch (activityEvent) {
                case RESUME:
                    if (MusicClipBackgoundPresenter.this.mVideoSDKPlayerView != null && MusicClipBackgoundPresenter.this.mCallerContext.mAudioStarted) {
                        MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.onResume();
                        MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.play();
                        return;
                    }
                    return;
                case PAUSE:
                    if (MusicClipBackgoundPresenter.this.mVideoSDKPlayerView != null && MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.isPlaying()) {
                        MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.onPause();
                        return;
                    }
                    return;
                case DESTROY:
                    if (MusicClipBackgoundPresenter.this.mVideoSDKPlayerView != null) {
                        MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.release();
                        return;
                    }
                    return;
                default:
                    return;
            }
        });
    }

    /**
     * Reads the view size at call time, so it must run after layout; initImageBackground ensures a
     * nonzero width or waits for layout. The failure listener replaces a failed load with the
     * blurred default drawable at that size.
     */
    private void bindImageBackground() {
        int width = this.mBackgroundView.getWidth();
        int height = this.mBackgroundView.getHeight();
        final BlurPostprocessor blurPostprocessor = new BlurPostprocessor(60);
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                MusicClipBackgoundPresenter.this.mBackgroundView.bindResId(R.drawable.tab_image_bg, width, height, blurPostprocessor, null);
            }
        };
        Music music = this.mCallerContext.mMusic;
        // A background file path from the intent takes priority over the music's images and is
        // bound without blur.
        if (!TextUtils.isEmpty(this.mIntentFetcher.getBackground())) {
            File file = new File(this.mIntentFetcher.getBackground());
            // The background file may not exist yet; retry a limited number of times.
            if (!file.isFile() && this.mLoadBackgroundRetryCount++ < 10) {
                // Because of the post-increment, calls that see counts 0 through 9 retry, giving
                // at most 10 retries 150 ms apart (about 1.5 s). On the eleventh pass with the
                // file still missing, the URI is bound anyway and the failure listener covers it.
                // If the file exists, the check short-circuits and the count stays as it is.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicClipBackgoundPresenter.this.bindImageBackground();
                    }
                }, 150L);
                return;
            }
            this.mBackgroundView.bindUri(SafetyUriCalls.getUriFromFile(file), width, height, null, controllerListener);
            return;
        }
        // Local music, or music with neither a single image URL nor a URL list, gets the blurred
        // default drawable with no failure listener.
        if (music.mType == MusicType.LOCAL || (TextUtils.isEmpty(music.mImageUrl) && ArrayUtil.isEmpty(music.mImageUrls))) {
            this.mBackgroundView.bindResId(R.drawable.tab_image_bg, width, height, blurPostprocessor, null);
            return;
        }
        // CDNUtil merges the URL list and the single URL into one array, which is passed to
        // bindUrls with blur and the fallback listener.
        List urls = Arrays.asList(CDNUtil.convertToUrls(music.mImageUrls, music.mImageUrl));
        this.mBackgroundView.bindUrls(urls, width, height, blurPostprocessor, controllerListener);
    }

    /**
     * Binds at once when the view already has a width and otherwise waits for the next global
     * layout. The listener removes itself first, so the bind runs once even if layout repeats.
     */
    private void initImageBackground() {
        if (this.mBackgroundView.getWidth() > 0) {
            bindImageBackground();
        } else {
            this.mBackgroundView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MusicClipBackgoundPresenter.this.mBackgroundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    MusicClipBackgoundPresenter.this.bindImageBackground();
                }
            });
        }
    }

    /**
     * Looks up the project stored under the intent's key and uses the image background if none is
     * found. The stub is inflated only when it is non-null, and the preview is capped at 720p.
     */
    private void initVideoBackground() {
        EditorSdk2.VideoEditorProject videoEditorProject = OnceDataHub.getInstance().getData(this.mIntentFetcher.getDeliverVideoProjectKey(), EditorSdk2.VideoEditorProject.class);
        if (videoEditorProject == null) {
            initImageBackground();
            return;
        }
        try {
            this.mSession = new VideoEditorSession();
            if (this.mVideoPlayerViewStub != null) {
                this.mVideoSDKPlayerView = (VideoSDKPlayerView) this.mVideoPlayerViewStub.inflate();
            }
            this.mVideoSDKPlayerView.initialize(this.mSession, null, EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P);
            this.mVideoSDKPlayerView.setCoverPath(this.mIntentFetcher.getBackground());
            // The copy is made on the computation scheduler and the result is handled on the main
            // thread. Adding the chain to auto-disposes ends it with the presenter.
            addToAutoDisposes(Observable.just(videoEditorProject).observeOn(ThreadSchedulers.computationScheduler).map(project -> {
                // Work on a copy with the original audio muted.
                EditorSdk2.VideoEditorProject mutedProject = EditorSdk2.VideoEditorProject.parseFrom(MessageNano.toByteArray(project));
                // The round trip through bytes leaves the stored project's volumes unchanged.
                // Setting both the background-music and track volumes to 0 makes the video
                // background silent.
                EditorVideoHelper.updateBgmVolume(mutedProject, 0.0f);
                EditorVideoHelper.updateTrackVolume(mutedProject, 0.0f);
                return mutedProject;
            }).observeOn(MainThreadSchedulers.mainThreadScheduler()).subscribe(project -> {
                // Lifecycle handling starts only here, once the player has a project it can
                // resume.
                MusicClipBackgoundPresenter.this.bindActivityLifeCycle();
                MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.setVideoProject(project);
                MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.setLoop(true);
                // Each emitted value is a seek position that restarts the loop from that point.
                // Values that arrive before audio has started are ignored.
                MusicClipBackgoundPresenter.this.addToAutoDisposes(MusicClipBackgoundPresenter.this.mVideoPlayerReplayPublisher.subscribe(l -> {
                    if (MusicClipBackgoundPresenter.this.mCallerContext.mAudioStarted) {
                        MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.seekTo(l.longValue());
                        MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.play();
                    }
                }, Throwable::printStackTrace));
                // A request duration of -1 skips this step. Otherwise the display duration is
                // multiplied by 1000 and truncated to a long, so 12.345 becomes 12345.
                if (MusicClipBackgoundPresenter.this.mIntentFetcher.getRequestDuration() != -1) {
                    MusicClipBackgoundPresenter.this.mCallerContext.mDisplayClipDuration = (long) (MusicClipBackgoundPresenter.this.mVideoSDKPlayerView.getDisplayDuration() * 1000.0d);
                }
            }, throwable -> {
                // Failures while copying or applying the project are reported and logged, and no
                // image fallback follows.
                Bugly.postCatchedException(throwable);
                Log.logCrashStackTrace(throwable);
            }));
        } catch (EditorSdk2InternalErrorException e) {
            // Thrown while setting up the session or player, in which case the image background
            // replaces the video. A session created before the failure stays in mSession until
            // onUnbind releases it.
            Log.logCrashStackTrace(e);
            initImageBackground();
        }
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        // Both views are looked up by id from the bound root view. The stub is inflated only on
        // the video path.
        this.mVideoPlayerViewStub = (ViewStub) ViewBindUtils.bindWidget(view, R.id.video_player_view_stub);
        this.mBackgroundView = (KwaiImageView) ViewBindUtils.bindWidget(view, R.id.background);
    }

    @Override
    public Object getObjectByTag(String str) {
        // Any tag other than injector yields null.
        return str.equals("injector") ? new MusicClipBackgoundPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        // The map always holds one entry keyed by this class, whose value is a new injector for
        // the injector tag and null otherwise.
        Map<Class, Object> hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(MusicClipBackgoundPresenter.class, new MusicClipBackgoundPresenterInjector());
        } else {
            hashMap.put(MusicClipBackgoundPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // An empty project key goes straight to the image path. A non-empty key can still end
        // there if no project is stored under it.
        if (TextUtils.isEmpty(this.mIntentFetcher.getDeliverVideoProjectKey())) {
            initImageBackground();
        } else {
            initVideoBackground();
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Releases the player under the view's own lock after a second null check. The session is
        // then released and set to null, so a later unbind skips it.
        if (this.mVideoSDKPlayerView != null) {
            synchronized (this.mVideoSDKPlayerView) {
                if (this.mVideoSDKPlayerView != null) {
                    this.mVideoSDKPlayerView.release();
                }
            }
        }
        if (this.mSession != null) {
            this.mSession.release();
            this.mSession = null;
        }
    }
}
