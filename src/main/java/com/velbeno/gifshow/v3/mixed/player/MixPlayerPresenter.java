/*
 * Sets up and drives the editor SDK preview player for the mix importer. onBind gives the view
 * model's SDK project a gray margin and padding color and initializes the player with the shared
 * edit session. It then subscribes to drag updates, fragment lifecycle events, next-step events
 * and splash-image requests. A drag seeks to the edge of the dragged track, and lifecycle events
 * store the position on stop and restore or rebuild the player on resume. A first-frame bitmap
 * with all effects is captured into the fragment's shared splash reference once after data first
 * loads and again after debounced requests.
 */
package com.velbeno.gifshow.v3.mixed.player;

import android.graphics.Bitmap;
import android.view.View;

import com.google.common.base.Preconditions;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.UnExpectedExceptionHandler;
import com.velbeno.gifshow.v3.mixed.MixImporterActivity;
import com.velbeno.gifshow.v3.mixed.MixImporterFragment;
import com.velbeno.gifshow.v3.mixed.model.DragStatus;
import com.velbeno.gifshow.v3.mixed.model.MixVideoTrack;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;

import androidx.annotation.NonNull;
import app.thread.TaskExecutor;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import g.s.c.e.d.VideoDetailViewModel;
import g.s.c.e.d.EditSessionHolder;

import java.util.concurrent.TimeUnit;

public class MixPlayerPresenter extends PresenterV2 implements CaptureListener {

    public static final String TAG = "MixPlayerPresenter";

    /*
     * 定义合成视频背景色，灰色
     */
    public static final float VIDEO_BG_RED = 0.0976f;
    public static final float VIDEO_BG_GREEN = 0.0976f;
    public static final float VIDEO_BG_BLUE = 0.117f;
    public static final float VIDEO_BG_ALPHA = 1.0f;


    /**
     * 调用生成编辑页首帧图
     */
    public static final long GENERATE_EDITOR_SPLASH_IMAGE_THROTTLE = 300;

    public MixImporterActivity mActivity;
    public MixImporterFragment mFragment;

    public VideoSDKPlayerView mPlayer;

    public PreviewEventListenerV2 mListener = new VideoSDKPlayerView.SimplePreviewEventListener() {

        // One-shot flag, so only the first onLoadedData triggers a capture; later captures come
        // from mGenerateEditorSplashImagePublisher.
        public boolean mNeedGenerateSplashImageAfterLoadedData = true;

        @Override public void onError(PreviewPlayer p) {
            EditorSdk2.EditorSdkError error = p.getError();
            if (error != null) {
                String msg = "code=" + error.code + ", type=" + error.type + ", msg=" + error.message;
                Logger.logCustomEvent("mix_import_fail", msg);
                Log.e("MixImport", "mix player error " + msg);
                UnExpectedExceptionHandler.report("mix_player_fail", error.message);
            }
            // The dialog is shown even when the player reports no error object.
            mFragment.showUnsupportedVideoDialog();
        }

        @Override
        public void onLoadedData(PreviewPlayer previewPlayer) {
            super.onLoadedData(previewPlayer);
            if (mNeedGenerateSplashImageAfterLoadedData) {
                // Runs off the UI thread. generateSplashImage is synchronized because the
                // debounced subscription can call it concurrently from RxJava's computation
                // scheduler.
                TaskExecutor.execute(() -> generateSplashImage());
                mNeedGenerateSplashImageAfterLoadedData = false;
            }
        }

        @Override
        public void onTimeUpdate(PreviewPlayer previewPlayer, double currentTime) {
            // Forwards each playback tick so the view model can track the playhead.
            mViewModel.mPlayStatus.onPlayTo(currentTime);
        }
    };
    /**
     * Shared with the fragment. It holds at most one bitmap here, because the old one is recycled
     * before a new one is stored.
     */
    public ValueProvider<Bitmap> mSplashImageBitmapRef;

    public MixedViewModel mViewModel;

    public MixPlayerPresenter(@NonNull MixImporterFragment fragment) {
        mFragment = fragment;
        mActivity = fragment.mActivity;
        mSplashImageBitmapRef = fragment.mSplashImageBitmapRef;
    }

    /**
     * Grabs the frame at time 0 with all effects applied. If the grab fails or yields an invalid
     * bitmap, the previous splash is kept, and exceptions are only logged.
     */
    private synchronized void generateSplashImage() {
        try {
            long time = System.currentTimeMillis();
            // 对视频首帧做截图
            Bitmap bitmap = mPlayer.getFrameAtTimeWithAllEffects(0.0, true,
                    0.001, null);
            if (BitmapUtil.isValid(bitmap)) {
                // The old bitmap is recycled to free its memory, so anyone still holding that
                // reference must not draw it afterwards.
                if (BitmapUtil.isValid(mSplashImageBitmapRef.get())) {
                    mSplashImageBitmapRef.get().recycle();
                    mSplashImageBitmapRef.set(null);
                    Log.i(TAG, "onBind recycle old bitmap");
                }
                mSplashImageBitmapRef.set(bitmap);
                Log.i(TAG, "onBind set new bitmap");
            }
            Log.i(TAG, "onBind call generate bitmap cost:" + Utils.since(time));
        } catch (Exception e) {
            DebugUtil.logError(e);
        }
    }

    private void initPlayer() {
        // The view model's project is changed in place, and the colors are set before it is handed
        // to the player.
        EditorSdk2.VideoEditorProject videoProject = mViewModel.getSdkProject();
        // 视频背景色，灰色
        videoProject.marginColor = EditorSdk2Utils.createRGBAColor(
                VIDEO_BG_RED, VIDEO_BG_GREEN, VIDEO_BG_BLUE, VIDEO_BG_ALPHA);

        videoProject.paddingColor = EditorSdk2Utils.createRGBAColor(
            VIDEO_BG_RED, VIDEO_BG_GREEN, VIDEO_BG_BLUE, VIDEO_BG_ALPHA);

        VideoDetailViewModel editSession = EditSessionHolder.getInstance().getEditSession();
        // The shared edit session must already have an SDK session; if it does not, checkNotNull
        // throws a NullPointerException with this message.
        mPlayer.initialize(Preconditions.checkNotNull(editSession.getSdkSession(), "EditSession should be initialized first"),
                editSession.getPlayer());
        mPlayer.setVideoProject(videoProject);
        mPlayer.setPage(mActivity.getPage());
        // Starts paused and looping. Playback begins only when the status becomes PREVIEWING and
        // MixPlayControlPresenter calls play.
        mPlayer.pause();
        mPlayer.setLoop(true);
        mPlayer.setPreviewEventListener(TAG, mListener);
    }

    private void onDragBegin(DragStatus status) {
        MixVideoTrack track = status.mTrack;
        mViewModel.setClip(track.mIndex, -1.0, -1.0);

        mViewModel.clearTranslations();
        // During a drag the seek target includes mClipStart. Example: mClipStart 2,
        // mBaseOffsetIgnoreSpeed 5, duration 3 seeks to 7 for the left edge and 10 for the right.
        double ttStart = track.mClipStart + track.mBaseOffsetIgnoreSpeed;
        double time = status.mIsLeft ? ttStart : ttStart + track.getDurationIgnoreSpeed();
        mPlayer.sendChangeToPlayer(false, time);
    }

    private void onDragChanged(DragStatus status) {
        if (status.mIsDragging) {
            onDragBegin(status);
        } else {
            onDragEnd(status);
        }
    }

    private void onDragEnd(DragStatus status) {
        MixVideoTrack track = status.mTrack;
        // apply clip
        mViewModel.setClip(track.mIndex, track.mClipStart, track.getDurationIgnoreSpeed());
        mViewModel.applyTranslations();
        // Once the clip is applied, mClipStart is no longer added. With the same example the
        // player seeks to 5 for the left edge or 8 for the right.
        double ttStart = track.mBaseOffsetIgnoreSpeed;
        double time = status.mIsLeft ? ttStart : ttStart + track.getDurationIgnoreSpeed();
        // send to player
        mPlayer.sendChangeToPlayer(false, time);
    }

    /**
     * Entering edit mode keeps the view model's status in line with the paused player.
     */
    private void onFragmentPause() {
        if (mPlayer != null) {
            mPlayer.pause();
            mViewModel.enterEditMode();
        }
    }

    /**
     * Both START and RESUME route here, so this can run twice in a row. mPlayPositionOnStop is 0
     * until a stop or a next-step event records a position.
     */
    private void onFragmentResume() {
        if (mPlayer != null) {
            // A shared player is taken back and paused, while a released one is rebuilt from
            // scratch with initPlayer.
            if (mPlayer.isSharingPlayer()) {
                mPlayer.restorePlayer();
                mPlayer.pause();
            } else if (mPlayer.isReleased()) {
                initPlayer();
            }
            mPlayer.seekTo(mPlayPositionOnStop);
        }
    }

    public double mPlayPositionOnStop;

    /**
     * The position is read before stop so resume can seek back to it.
     */
    private void onFragmentStop() {
        if (mPlayer != null && !mPlayer.isReleased()) {
            mPlayPositionOnStop = mPlayer.getCurrentTime();
            mPlayer.pause();
            mPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mPlayer = ViewBindUtils.bindWidget(rootView, R.id.player);
    }

    @Override public void onBind() {
        mViewModel = mFragment.getViewModel();
        initPlayer();
        // Drag events are delivered while the fragment is active, and errors are logged instead of
        // crashing.
        addToAutoDisposes(RxObservableUtils.observeOnFragment(mViewModel.mDragStatus, mFragment)
                .subscribe(this::onDragChanged,
                        Log::logCrashStackTrace));
        // Pushes the newly set project to the player once the drag subscription is in place.
        mPlayer.sendChangeToPlayer();

        // The subscription ends at DESTROY, so lifecycle callbacks never reach a released player
        // after onDestroy.
        addToAutoDisposes(mFragment.lifecycle().compose(RxLifecycle.bindUntilEvent(mFragment.lifecycle(), FragmentEvent.DESTROY))
                .subscribe(event -> {
                    if (event == FragmentEvent.STOP) {
                        onFragmentStop();
                    } else if (event == FragmentEvent.PAUSE) {
                        onFragmentPause();
                    } else if (event == FragmentEvent.RESUME || event == FragmentEvent.START) {
                        onFragmentResume();
                    }
                }, Log::logCrashStackTrace));

        // Records the playhead before leaving for the next step, so onFragmentResume returns to
        // that point.
        mViewModel.mNextStepPublisher.observe(mFragment, r -> {
            savePlayerProgress();
        });

        // Bursts of requests collapse into one capture. Example: requests at 0, 100 and 250 ms
        // yield a single capture about 300 ms after the last one, around 550 ms.
        addToAutoDisposes(mViewModel.mGenerateEditorSplashImagePublisher
                .debounce(GENERATE_EDITOR_SPLASH_IMAGE_THROTTLE, TimeUnit.MILLISECONDS)
                .subscribe((v) -> {
                    generateSplashImage();
                    Log.i(TAG, "mGenerateEditorSplashImagePublisher");
                }, DebugUtil::logError));
    }

    @Override public void onUnbind() {
        mPlayer.pause();
        // Detaches the listener so error, load and time callbacks stop reaching this presenter and
        // the view model.
        mPlayer.setPreviewEventListener(TAG, null);
    }

    private void savePlayerProgress() {
        if (mPlayer != null && !mPlayer.isReleased()) {
            mPlayPositionOnStop = mPlayer.getCurrentTime();
        }
    }
}
