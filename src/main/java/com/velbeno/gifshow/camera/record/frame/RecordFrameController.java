package com.velbeno.gifshow.camera.record.frame;

import app.ui.strings.BubbleAnimationHelper;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.utility.IntentUtils;

/**
 * The frame of a plain recording: it opens in the mode the intent asks for ("frame_mode", 9:16
 * when none) and can be switched (FrameControllerContext) until the first segment is recorded.
 */
public class RecordFrameController extends FrameBaseController
        implements FrameBaseController.FrameControllerContext {

    public RecordFrameController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment, FRAME_MODE_9_16);
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        mFrameMode = readFrameMode(intent);
        BubbleAnimationHelper.setFrameMode(mFrameMode);
    }

    private static int readFrameMode(Intent intent) {
        int mode = intent == null ? FRAME_MODE_9_16 : IntentUtils.getIntExtra(intent, "frame_mode", FRAME_MODE_9_16);
        return mode >= FRAME_MODE_9_16 && mode <= FRAME_MODE_FULL ? mode : FRAME_MODE_9_16;
    }

    @Override
    public boolean isFrameSwitching() {
        return mIsFrameSwitching;
    }

    @Override
    public void changeFrameMode(int frameMode) {
        if (hasRecorded() || (mCameraHelper != null && mCameraHelper.isRecording())) {
            return;
        }
        super.changeFrameMode(frameMode);
    }

    @Override
    public boolean isNeedSwitchFrameShow() {
        return isVideoMode();
    }

    @Override
    public boolean hasRecorded() {
        return mHasRecoverRecord || (mCameraHelper != null && mCameraHelper.hasRecordInfo())
                || (mFragment instanceof RecordFragment && !((RecordFragment) mFragment).mSegmentFiles.isEmpty());
    }

    /** The frame panel opened or closed; the preview's clicks are the panel's own to lock. */
    @Override
    public void onViewVisibilityChanged(int visibility, long duration) {
    }
}
