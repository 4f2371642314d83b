/*
 * Captures the unedited video frame at the chosen cover time into the cover draft, and on request
 * renders the final cover bitmap with an optional crop and the draft's text. When bound, it
 * registers a listener on the shared cover listener registry and, if the draft lacks an original
 * frame file, attaches a frame-render callback to the player view. That callback works out the
 * cover time once and caches it in mCoverPosition. When a rendered timestamp falls near that time,
 * it dumps the next original frame on the computation scheduler and detaches itself. Each cover
 * generation publishes a boolean on mGenerateCoverResponse, and onUnbind detaches the player
 * before removing the listener.
 */
package com.velbeno.gifshow.v3.editor.cover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kuaishou.edit.draft.Cover;
import com.kuaishou.edit.draft.VideoCoverParam;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditCoverDrawAssetUtils;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.CropImageTaskManager;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.previewer.listener.VideoEditorCoverListener;
import com.velbeno.gifshow.v3.previewer.player.data.KwaiRef;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class VideoCoverGeneratePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "VideoCoverGeneratePresenter";

    public CoverDraft mCoverDraft;
    public WorkspaceDraft mWorkspace;

    public EditorContext mEditorContext;

    /**
     * Read from the launching activity's intent in onBind. While true, the next cover position is
     * taken from the project's computed duration. It is cleared once that position has been
     * written to the draft.
     */
    public boolean mNeedSetLastFrame;

    /**
     * One manager is reused across generateCover calls and is cleared before each new crop task is
     * queued.
     */
    public CropImageTaskManager mCropTaskManager = new CropImageTaskManager();

    /**
     * Cached cover time, in the same unit as the render timestamps. The value -1 means not yet
     * resolved, and getCoverPosition returns the cached value as soon as it is non-negative.
     */
    public double mCoverPosition = -1;

    // one frame at 30 fps, computed in float precision
    public static final double FRAME_DURATION = 1.0f / 30;

    public VideoSDKPlayerView mVideoSDKPlayerView;

    public Fragment mFragment;

    /**
     * True from attachPlayer until detachPlayer. The render callback checks it so that a frame
     * arriving after detach does not trigger a second dump, and onUnbind uses it to decide whether
     * to detach.
     */
    public boolean mPlayerAttached;

    public ListenerRegistry<VideoEditorCoverListener> mVideoEditorCoverListeners;

    /**
     * Receives false when no cover bitmap could be produced; otherwise it receives the result of
     * saving the cover to the draft.
     */
    public PublishSubject<Boolean> mGenerateCoverResponse;

    /**
     * Routes requests from the registry into this presenter. It is added in onBind and removed in
     * onUnbind, so it only acts while the presenter is bound.
     */
    public VideoEditorCoverListener mDefaultVideoEditPreviewListener = new VideoEditorCoverListener() {
        @Override
        public void generateCoverRequest() {
            generateCover();
        }

        @Override
        public void attachPlayerOriginalFrame(boolean attach) {
            if (attach) {
                attachPlayer();
            } else {
                detachPlayer();
            }
        }
    };

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        mVideoSDKPlayerView = ViewBindUtils.bindWidget(view, R.id.player);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onBind() {
        super.onBind();
        mVideoEditorCoverListeners.addListener(mDefaultVideoEditPreviewListener);

        Intent intent = mFragment.getActivity() == null ?
                null : mFragment.getActivity().getIntent();
        // A missing activity, intent or extra all yield false.
        mNeedSetLastFrame = intent != null && IntentUtils.getBooleanExtra(intent, "USE_LAST_FRAME_AS_COVER", false);

        Cover cover = mCoverDraft.getFirstMessage();

        // KTV song workspaces attach only when a cover message exists but has no original frame
        // file. Other workspaces also attach when no cover message exists yet.
        if (mWorkspace.getType() == Workspace.Type.KTV_SONG) {
            if (cover != null && TextUtils.isEmpty(cover.getOriginalFrameFile())) {
                attachPlayer();
            }
        } else {
            if (cover == null || TextUtils.isEmpty(cover.getOriginalFrameFile())) {
                attachPlayer();
            }
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (mPlayerAttached) {
            detachPlayer();
        }
        mVideoEditorCoverListeners.removeListener(mDefaultVideoEditPreviewListener);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new VideoCoverGeneratePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object > infoMap = new HashMap<>();
        if (tag.equals("injector")) {
            infoMap.put(VideoCoverGeneratePresenter.class, new VideoCoverGeneratePresenterInjector());
        } else {
            infoMap.put(VideoCoverGeneratePresenter.class, null);
        }
        return infoMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void attachPlayer() {
        // For these workspace types and sources no render listener is set and mPlayerAttached
        // stays false, so onUnbind skips detachPlayer.
        if (mWorkspace.getType() == Workspace.Type.KUAISHAN
                || mWorkspace.getSource() == Workspace.Source.KUAI_SHAN
                || EditUtils.isPhotoMovieWithKsTheme(mWorkspace)
                || mWorkspace.getType() == Workspace.Type.AI_CUT) {
            return;
        }
        Log.d(TAG, "attachPlayer");
        mPlayerAttached = true;
        // Registered under TAG, so detachPlayer can clear exactly this listener by setting null
        // under the same key.
        mVideoSDKPlayerView.setPreviewEventListener(TAG, new VideoSDKPlayerView.SimplePreviewEventListener() {
            @Override
            public void onFrameRender(PreviewPlayer previewPlayer, double timestamp, long[] highResolutionTimestamps) {
                double coverPosition = getCoverPosition(previewPlayer);
                // A negative position is left uncached by getCoverPosition, so the lookup is
                // retried on the next rendered frame.
                if (coverPosition < 0) {
                    return;
                }
                // Accepts timestamps from two frames before to one frame after the cover time. For
                // example, a cover at 1.0 gives a frame of about 0.0333, so the window is roughly
                // 0.933 to 1.033.
                if (mPlayerAttached && timestamp >= 0 && timestamp >= coverPosition - FRAME_DURATION * 2 && timestamp <= coverPosition + FRAME_DURATION) {
                    dumpOriginalFrame(previewPlayer, coverPosition);
                    // Detaching right after scheduling the dump means each attach produces at most
                    // one dump.
                    detachPlayer();
                }
            }
        });
    }

    private void detachPlayer() {
        Log.d(TAG, "detachPlayer");
        mPlayerAttached = false;
        mVideoSDKPlayerView.setPreviewEventListener(TAG, null);
    }

    /**
     * 抽出原始帧在另外的线程中, 全部搞定后再搞成draft
     */
    private void dumpOriginalFrame(PreviewPlayer previewPlayer, double coverPosition) {
        Log.i(TAG, "dumpOriginalFrame at " + coverPosition);
        addToAutoDisposes(Observable.create(emitter -> {
                long t = SystemClock.elapsedRealtime();
                // Runs on the computation scheduler. A null frame is turned into an error that
                // DebugUtil::logError receives, and the draft is left unchanged.
                Bitmap originalFrame = previewPlayer.dumpNextOriginalFrame();
                Log.d("EditCost", "dumpNextOriginalFrame 耗时 " + (SystemClock.elapsedRealtime() - t));
                if (originalFrame == null) {
                    Log.e(TAG, "Failed to dumpNextOriginalFrame at " + coverPosition);
                    emitter.onError(new RuntimeException("Failed to dumpNextOriginalFrame at " + coverPosition));
                } else {
                    emitter.onNext(originalFrame);
                    emitter.onComplete();
                }


        }).subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(coverFile -> {
                    // On the default scheduler, opens an edit, gets the first cover builder (the
                    // initializer sets the VIDEO type and appends the cover time point), stores
                    // the registered bitmap as the original frame file, and commits.
                    mCoverDraft.startEdit();
                    mCoverDraft.ensureFirstBuilder(cover -> cover.setType(Cover.Type.VIDEO).setVideoCoverParam(VideoCoverParam.newBuilder()
                                    .addTimePoints(coverPosition)))
                            .setOriginalFrameFile(mCoverDraft.registerBitmap((Bitmap)coverFile));
                    mCoverDraft.commitEdit(false);
                }, DebugUtil::logError));
    }

    /**
     * Resolves the cover time in this order: the cached value, then the last-frame request, then
     * the draft's first time point, then 0.
     */
    private double getCoverPosition(PreviewPlayer previewPlayer) {

        if (mCoverPosition >= 0) {
            return mCoverPosition;
        }

        if (mNeedSetLastFrame) {
            // Uses the total computed duration of the player's project, so the render window later
            // matches the frames at the end of the video.
            mCoverPosition = EditorSdk2Utils.getComputedDuration(previewPlayer.mProject);

            if (mCoverPosition < 0) {
                return mCoverPosition;
            } else {
                Log.i(TAG, "Set last frame at " + mCoverPosition + " as cover.");
            }
            // The flag is cleared and the draft updated only after a non-negative duration is
            // known, so the time point is written once.
            mNeedSetLastFrame = false;
            mCoverDraft.startEdit();
            mCoverDraft.ensureFirstBuilder().setType(Cover.Type.VIDEO).setVideoCoverParam(VideoCoverParam.newBuilder()
                    .addTimePoints(mCoverPosition));
            mCoverDraft.commitEdit(false);
        } else if (mCoverDraft.getFirstMessage() == null || mCoverDraft.getFirstMessage().getVideoCoverParam().getTimePointsCount() <= 0) {
            mCoverPosition = 0;
        } else {
            // Only the first time point is used, even if the draft holds several.
            mCoverPosition = mCoverDraft.getFirstMessage().getVideoCoverParam().getTimePoints(0);
        }

        return mCoverPosition;
    }

    /**
     * Builds the cover from the draft and player view. Uncropped covers, or cropped covers without
     * crop data, go straight to text drawing; otherwise the bitmap is cropped first. Every path
     * that has a bitmap ends in addTextToCover.
     */
    private void generateCover() {
        Bitmap bitmap = VideoCoverUtils.generateCoverBitmap(mCoverDraft, mVideoSDKPlayerView);
        if (null != bitmap) {
            if (!VideoCoverUtils.isCoverCropped(mCoverDraft)) {
                addTextToCover(bitmap);
            } else {
                CropImageTaskManager.CropImageData imageData = VideoCoverUtils.generateCropImageDataFromDraft(mCoverDraft, new Size(mVideoSDKPlayerView.getVideoWidth(), mVideoSDKPlayerView.getVideoHeight()));
                if (imageData == null) {
                    addTextToCover(bitmap);
                } else {
                    imageData.setBitmap(bitmap);
                    // The crop manager is set up and the task queued on the UI thread. On success,
                    // the cropped file is decoded from the task's result path. On error, the
                    // uncropped bitmap is used and the error is logged, so a response is still
                    // published.
                    Utils.runOnUiThread(() -> {
                        mCropTaskManager.clear();
                        mCropTaskManager.setWorkerThreadCropListener(task -> {
                            Log.i(TAG, "generateCover: crop success");
                            addTextToCover(BitmapUtil.decodeFile(task.getResultPath()));
                        });
                        mCropTaskManager.setErrorConsumer(throwable -> {
                            Log.i(TAG, "generateCover: crop failed");
                            addTextToCover(bitmap);
                            DebugUtil.logError(throwable);
                        });
                        mCropTaskManager.addTask(imageData);
                    });
                }
            }
        } else {
            // A null bitmap skips cropping and saving and reports failure straight away.
            mGenerateCoverResponse.onNext(false);
        }
    }

    /**
     * Wraps the bitmap in a reference and draws the draft text on it, using the video size and the
     * timeline's asset transform proportion at index 0. The bitmap read back from the reference is
     * then saved into the draft, and the save result is published.
     */
    private void addTextToCover(Bitmap bitmap) {
        KwaiRef<Bitmap> videoBitmap = new KwaiRef<>(bitmap);
        EditCoverDrawAssetUtils.drawDraftTextToVideoBitmap(mCoverDraft,
                videoBitmap,
                new Size(mVideoSDKPlayerView.getVideoWidth(), mVideoSDKPlayerView.getVideoHeight()),
                mEditorContext.getTimelineSavedData().computeAssetTransformProportion(0));
        boolean saved = EditUtils.saveCoverToDraft(mCoverDraft, videoBitmap.getValue());
        mGenerateCoverResponse.onNext(saved);
    }
}
