/*
 * Connects the record controller's capture callbacks to multi-frame upload. Each callback updates
 * the record state through RecordControllerHelper and drives a lazily created FrameUploadManager,
 * whose CameraFrameTask calls back into onCapturePreview on every tick. Each tick grabs a scaled
 * preview frame. FetchFrameRunnable then rotates that frame on a worker executor and offers it to
 * the manager with its time offset and current mEvdeLia id. onCreate and onViewCreated must run
 * first, because they set the long side, task id and display layout that captures use.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.widget.AnimCameraView;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

import app.camera.controller.RecordControllerHelper;
import app.thread.TaskExecutor;

import java.util.concurrent.ThreadPoolExecutor;

public class CapturePreviewController extends RecordController implements MultipleFrameCapturePreviewListener {
    public static final String TAG = "CapturePreviewController";
    public String mTaskId;
    public DisplayLayout mDisplayLayout;
    public int mFrameUploadType;
    public float mScaledPreviewLongSide;
    /**
     * Frames are rotated and offered on this executor, not inside the capture callback.
     */
    public ThreadPoolExecutor mFetchFrameExecutor = TaskExecutor.createExecutor(TAG);

    public FrameUploadManager mFrameUploadManager;

    public CapturePreviewController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment) {
        this(pageType, fragment, 0);
    }

    public CapturePreviewController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment,
                                    int frameUploadType) {
        super(pageType, fragment);
        mFrameUploadType = frameUploadType;
    }

    @NonNull
    public static Bitmap rotateBitmap(@NonNull Bitmap source, int rotation) {
        // A zero angle returns the same instance. Any other angle creates a new filtered bitmap
        // and leaves the source unchanged.
        if (rotation == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @NonNull
    public static Bitmap rotateBitmapIfNeeded(@NonNull Bitmap source, int deviceRotation) {
        int rotation = 0;
        // Only 90, 180 and 270 rotate, each by its negated angle; for example, 270 gives -270. Any
        // other value, including -90 or 360, gives no rotation.
        switch (deviceRotation) {
            case 90:
                rotation = -90;
                break;
            case 180:
                rotation = -180;
                break;
            case 270:
                rotation = -270;
                break;
            default:
                break;
        }
        Log.d(TAG, "rotateBitmapIfNeeded rotation: " + rotation);
        return rotateBitmap(source, rotation);
    }

    @Override
    public void onCaptureFinish() {
        RecordControllerHelper.stopRecord(this);
        if (mFrameUploadManager != null) {
            mFrameUploadManager.finish();
        }
    }

    @Override
    public void onCapturePreview(final long tick) {
        // The start time is taken before the asynchronous capture, so the runnable measures the
        // whole fetch. Frames are requested at SCALED_PREVIEW_SHORT_SIDE and at the long side from
        // onCreate, truncated to int.
        final long startTime = Utils.now();
        mCameraHelper.capturePreview(
                bitmap -> mFetchFrameExecutor.execute(new FetchFrameRunnable(bitmap, tick, startTime)),
                FetchFrameTask.SCALED_PREVIEW_SHORT_SIDE,
                (int) mScaledPreviewLongSide,
                mDisplayLayout,
                CaptureImageMode.kCaptureLastFrame);
    }

    @Override
    public void onCaptureReset() {
        RecordControllerHelper.resumeRecord(this);
        if (mFrameUploadManager != null) {
            mFrameUploadManager.reset();
        }
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.cancelRecord(this);
        // The manager and its CameraFrameTask are created once and reused by later starts, with
        // this controller as the task's preview listener.
        if (mFrameUploadManager == null) {
            CameraFrameTask fetchFrameTask = new CameraFrameTask();
            fetchFrameTask.setPreviewListener(this);
            mFrameUploadManager = new FrameUploadManager(fetchFrameTask, mFrameUploadType, mTaskId);
        }
        mFrameUploadManager.start();
    }

    @Override
    public void onCaptureStop() {
        RecordControllerHelper.finishRecord(this);
        if (mFrameUploadManager != null) {
            mFrameUploadManager.stop();
        }
    }

    @Override
    public void onCreate(Intent activityIntent) {
        super.onCreate(activityIntent);
        // 1.0f forces float division so the preview aspect ratio is kept. For example, height 1280
        // and width 720 give 300 × 1280 / 720 ≈ 533.3, which is sent as 533.
        mScaledPreviewLongSide = FetchFrameTask.SCALED_PREVIEW_SHORT_SIDE * 1.0f *
                mFragment.getOpenCameraParameter().getPreviewHeight()
                / mFragment.getOpenCameraParameter().getPreviewWidth();

        mTaskId = mFragment.getOpenCameraParameter().mTaskId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFrameUploadManager != null) {
            mFrameUploadManager.destroy();
        }
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The preview layout is looked up in the root view first, then in the whole activity.
        AnimCameraView cameraPreviewLayout = (rootView != null) ? rootView.findViewById(R.id.camera_preview_layout) : null;
        if (cameraPreviewLayout == null) {
            cameraPreviewLayout = mActivity.findViewById(R.id.camera_preview_layout);
        }

        mDisplayLayout = cameraPreviewLayout.getCameraView().getSurfaceView().getDisplayLayout();
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo) {
        super.prepareIntentForPreviewActivityInWorkThread(builder, recordInfo);
        // Session data is copied only when both a record and a manager exist. The recommend params
        // are updated only if the builder already holds them, while the delay and session id are
        // set regardless.
        if (recordInfo != null && mFrameUploadManager != null) {
            MusicRecommendParams params = builder.getMusicRecommendParams();
            if (params != null) {
                params.mEditSessionId = mFrameUploadManager.getEditSessionId();
                params.mExtraInfo = mFrameUploadManager.getMusicRecoExtraInfo();
                builder.setMusicRecommendParams(params);
            }
            builder.setMusicRecoDelayMs(mFrameUploadManager.getMusicEditDelayMs())
                    .setEditSessionId(mFrameUploadManager.getEditSessionId());
        }
    }

    private class FetchFrameRunnable implements Runnable {
        public Bitmap mBitmap;
        public long mTick;
        public long mStartTime;

        public FetchFrameRunnable(Bitmap bitmap, long tick, long startTime) {
            mBitmap = bitmap;
            mTick = tick;
            mStartTime = startTime;
        }

        @Override
        public void run() {
            // A null bitmap is dropped before any cost is logged or any frame is offered.
            if (mBitmap == null) {
                return;
            }
            long timeCost = Utils.since(mStartTime);
            Log.d(TAG, "onCapturePreview timeCost: frame fetch: " + timeCost);
            // The device rotation is read when the runnable runs, not when the frame was captured.
            final Bitmap bitmap = rotateBitmapIfNeeded(mBitmap, mFragment.getViewRotator().getDeviceRotation());
            mFrameUploadManager.getLogger().addFrameCost(timeCost);

            if (mFrameUploadManager != null) {
                MagicEmoji.EvdeLia evdeLia = mFragment.getCurrentStatus().mEvdeLia;
                String evdeLiaId = evdeLia == null ? "" : evdeLia.mId;
                // The offset is the tick times the configured interval for this upload type; for
                // example, tick 4 with interval 500 gives 2000. A null mEvdeLia sends an empty id.
                mFrameUploadManager.offer(bitmap, mTick * FrameUploadManager.getFrameUpload(mFrameUploadType).mInterval,
                        evdeLiaId);
            }
        }
    }
}
