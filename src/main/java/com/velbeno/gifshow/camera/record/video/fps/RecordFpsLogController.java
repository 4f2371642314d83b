/*
 * Reports preview and record frame rates as analytics events tagged with the current effect,
 * beauty state, camera facing, preview size and encoder type, and optionally shows a camera debug
 * text overlay. Preview fps is sent at capture start while no record info exists, on every effect
 * update and on pause; record fps is sent once, when the edit page intent is prepared. No event is
 * sent until the preview size is known from onCameraOpened or setCameraHelper.
 */
package com.velbeno.gifshow.camera.record.video.fps;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.kwai.camerasdk.models.PreviewStats;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.CameraDebugInfoCallback;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.Utils;
import com.velbeno.utility.concurrent.SafeRunnable;

import androidx.annotation.NonNull;

import app.camera.controller.RecordControllerHelper;
import app.evdelia.bridge.EffectDescriptionBridge;
import app.thread.TaskExecutor;
import app.camera.sdk.util.FrameSize;
import app.util.feature.config.FeatureSwitch;

public class RecordFpsLogController extends RecordController implements EffectDescriptionUpdatedListener {
    /**
     * Read at capture start and reported later as encode_type in both kinds of event.
     */
    public boolean mIsHardwareEncode;
    public TextView mDebugInfoTv;
    public ViewStub mDebugLayoutViewStub;
    /**
     * The debug text is set on the UI thread; while recording, the stannis audio flag is appended
     * to it.
     */
    public CameraDebugInfoCallback mDebugInfoCallback = new CameraDebugInfoCallback() {
        @Override
        public void onDebugInfoCallback(String debugInfo) {
            if (mDebugInfoTv != null) {
                Utils.runOnUiThread(() -> mDebugInfoTv.setText(debugInfo
                        + (mCameraHelper != null && mCameraHelper.isRecording() ? "\n当前使用stannis录音：" + mCameraHelper.getCameraParameters().mEnableStannis : "")));
            }
        }
    };
    /**
     * Null until the camera opens or a helper is set while previewing; sendFpsLog drops events
     * while it is null.
     */
    public FrameSize mPreviewSize;

    public RecordFpsLogController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment cameraFragment) {
        super(cameraPageType, cameraFragment);
    }

    /**
     * Events with fps 0 or below are skipped; without an effect, emoji_id is -1 and emoji_name is
     * empty.
     */
    private void sendFpsLog(boolean isPreview, float fps, float minFps, float maxFps) {
        if (fps > 0 && mPreviewSize != null) {
            CurrentStatus status = mFragment.getCurrentStatus();
            MagicEmoji.EvdeLia evdeLia = status.mEvdeLia;
            Logger.onEvent("ks://record", isPreview ? "preview_fps" : "record_fps",
                    "min", minFps,
                    "max", maxFps,
                    "average", fps,
                    "emoji_id", evdeLia != null ? evdeLia.mId : -1,
                    "emoji_name", evdeLia != null ? evdeLia.mName : "",
                    "beauty", status.mBeautifyConfig != null,
                    "camera", status.mIsFront ? "front" : "back",
                    "width", mPreviewSize.getWidth(),
                    "height", mPreviewSize.getHeight(),
                    "encode_type", mIsHardwareEncode ? "hardware" : "ffmpeg");
        }
    }

    private void sendPreviewFpsLog() {
        if (mCameraHelper != null) {
            PreviewStats stats = mCameraHelper.getPreviewStats();
            if (stats != null) {
                sendFpsLog(true, stats.getAvgFps(), stats.getMinFps(), stats.getMaxFps());
            }
        }
    }

    private void sendRecordFpsLog(RecordInfo recordInfo) {
        float avgFps = recordInfo.mAverageFps;
        // Record info holds only an average, so it also fills min and max, e.g. 29.5 gives min,
        // max and average all 29.5.
        sendFpsLog(false, avgFps, avgFps, avgFps);
    }

    @Override
    public void onCameraOpened() {
        super.onCameraOpened();
        // Assumes the camera helper is already set when the camera opens.
        mPreviewSize = mCameraHelper.getPreviewSize();
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.cancelRecord(this);
        // Runs only while the camera reports no record info; the encoder type read here is kept
        // for the later record fps event.
        if (mCameraHelper != null && !mCameraHelper.hasRecordInfo()) {
            sendPreviewFpsLog();
            mIsHardwareEncode = mCameraHelper.isHardwareEncode();
        }
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
        sendPreviewFpsLog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted to TaskExecutor rather than run inside onPause.
        TaskExecutor.post(new SafeRunnable() {
            @Override
            public void doRun() {
                sendPreviewFpsLog();
            }
        });
    }

    @Override
    public void onViewCreated(View decorView) {
        super.onViewCreated(decorView);
        mDebugLayoutViewStub = decorView.findViewById(R.id.debug_info_stub);
        // The text view may already exist in the layout; if not, the stub is inflated later.
        mDebugInfoTv = decorView.findViewById(R.id.debug_info_tv);
        initAfterResume(() -> {
            // Deferred until after resume; nulling the stub makes the inflation happen at most
            // once.
            if (FeatureSwitch.isDebugInfoEnabled() && mDebugInfoTv == null && mDebugLayoutViewStub != null) {
                mDebugInfoTv = mDebugLayoutViewStub.inflate().findViewById(R.id.debug_info_tv);
                mDebugLayoutViewStub = null;
            }
        });
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder,
                                                            RecordInfo recordInfo) {
        // The record fps event is sent only when record info is present.
        super.prepareIntentForPreviewActivityInWorkThread(builder, recordInfo);
        if (recordInfo != null) {
            sendRecordFpsLog(recordInfo);
        }
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);
        // The debug callback is registered only when the debug info switch is on.
        if (FeatureSwitch.isDebugInfoEnabled()) {
            cameraHelper.setCameraDebugInfoCallback(mDebugInfoCallback);
        }
        // If preview is already running, the size is read now instead of waiting for
        // onCameraOpened.
        if (cameraHelper.isPreviewing()) {
            mPreviewSize = mCameraHelper.getPreviewSize();
        }
    }

    @Override
    public void afterEffectRestore(EffectDescription desc, EffectSlot effectSlot) {
        EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, desc, effectSlot);
    }
}
