package com.velbeno.gifshow.camera.record.frame;

import app.ui.strings.BubbleAnimationHelper;
import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.camera.record.widget.AnimCameraView;
import com.velbeno.gifshow.camera.record.widget.CameraView;
import com.velbeno.gifshow.media.model.CameraPageConfig;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

import org.greenrobot.eventbus.EventBus;

import app.camera.sdk.util.FrameSize;

/**
 * The frame (picture ratio) of the recording: the preview size the camera opens with and the ratio
 * the preview shows at. Frame modes: 1 is 9:16, 2 is 3:4, 3 is 1:1 and 4 the whole screen. This
 * base keeps one mode; RecordFrameController lets the user switch it.
 */
public class FrameBaseController extends RecordController {

    public static final int FRAME_MODE_9_16 = 1;
    public static final int FRAME_MODE_3_4 = 2;
    public static final int FRAME_MODE_1_1 = 3;
    public static final int FRAME_MODE_FULL = 4;

    /** What the frame switch panel (FrameSwitchController) asks of the page's frame. */
    public interface FrameControllerContext {
        boolean isFrameSwitching();

        void changeFrameMode(int frameMode);

        CameraView getCameraView();

        boolean isNeedSwitchFrameShow();

        int getFrameMode();

        boolean hasRecorded();

        void onViewVisibilityChanged(int visibility, long duration);
    }

    public int mFrameMode;
    public boolean mIsFrameSwitching;
    /** Keep the preview's top edge under the page's top bar when the frame is shorter than the screen. */
    public boolean mNeedMemorizeCameraViewTopWithFrame;

    public FrameBaseController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment,
                               int frameMode) {
        super(cameraPageType, fragment);
        mFrameMode = frameMode;
        BubbleAnimationHelper.setFrameMode(frameMode);
    }

    public void setNeedMemorizeCameraViewTopWithFrame(boolean needMemorize) {
        mNeedMemorizeCameraViewTopWithFrame = needMemorize;
    }

    public int getFrameMode() {
        return mFrameMode;
    }

    public CameraPageConfig getPageConfig() {
        return mFragment instanceof RecordFragment ? ((RecordFragment) mFragment).getCameraPageConfig() : null;
    }

    public int getPreviewWidth() {
        CameraPageConfig config = getPageConfig();
        return config == null ? 0 : config.mPreviewWidth;
    }

    /** The preview's height for the frame mode at the page's preview width. */
    public int getPreviewHeight() {
        int width = getPreviewWidth();
        if (width <= 0) {
            return 0;
        }
        return Math.round(width / getFrameRatio(mHostFragment.getActivity(), mFrameMode));
    }

    public int getPreviewMaxSize() {
        return Math.max(getPreviewWidth(), getPreviewHeight());
    }

    /** Width over height of a frame mode; the whole screen's for FRAME_MODE_FULL. */
    public static float getFrameRatio(Activity activity, int frameMode) {
        switch (frameMode) {
            case FRAME_MODE_3_4:
                return 3f / 4f;
            case FRAME_MODE_1_1:
                return 1f;
            case FRAME_MODE_FULL:
                return getScreenRatio(activity);
            case FRAME_MODE_9_16:
            default:
                return 9f / 16f;
        }
    }

    /** The screen's short over long edge; 9:16 when unknown. */
    public static float getScreenRatio(Activity activity) {
        DisplayMetrics metrics = (activity != null ? activity.getResources() : Resources.getSystem()).getDisplayMetrics();
        int shortEdge = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longEdge = Math.max(metrics.widthPixels, metrics.heightPixels);
        return shortEdge <= 0 || longEdge <= 0 ? 9f / 16f : shortEdge / (float) longEdge;
    }

    /** Without a frame controller the preview fills the screen at the page's preview width. */
    public static int getDefaultPreviewWidth(Activity activity, CameraPageConfig config) {
        return config.mPreviewWidth;
    }

    public static int getDefaultPreviewHeight(Activity activity, CameraPageConfig config) {
        return Math.max(config.mPreviewHeight, Math.round(config.mPreviewWidth / getScreenRatio(activity)));
    }

    public static int getDefaultPreviewMaxSize(Activity activity, CameraPageConfig config) {
        return Math.max(config.mPreviewMaxEdgeSize, getDefaultPreviewHeight(activity, config));
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        applyFrameToCameraView();
    }

    public CameraView getCameraView() {
        AnimCameraView animCameraView = mFragment != null ? mFragment.getAnimCameraView() : null;
        return animCameraView != null ? animCameraView.getCameraView() : null;
    }

    /** Shows the preview at the frame's ratio (the whole view for the full screen frame). */
    public void applyFrameToCameraView() {
        CameraView cameraView = getCameraView();
        if (cameraView == null) {
            return;
        }
        if (cameraView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cameraView.getLayoutParams();
            params.gravity = mNeedMemorizeCameraViewTopWithFrame ? Gravity.TOP : Gravity.CENTER;
            cameraView.setLayoutParams(params);
        }
        cameraView.setRatio(mFrameMode == FRAME_MODE_FULL ? 0 : getFrameRatio(mHostFragment.getActivity(), mFrameMode));
    }

    /** Switches the frame: the camera gets the new preview size and the preview the new ratio. */
    public void changeFrameMode(int frameMode) {
        if (frameMode == mFrameMode || mIsFrameSwitching) {
            return;
        }
        mIsFrameSwitching = true;
        mFrameMode = frameMode;
        BubbleAnimationHelper.setFrameMode(frameMode);
        EventBus.getDefault().post(new FrameSwitchEvent(FrameSwitchEvent.FrameState.CHANGE_FRAME_MODE, frameMode));
        if (mCameraHelper != null && getPreviewWidth() > 0) {
            mCameraHelper.updatePreviewResolution(new FrameSize(getPreviewWidth(), getPreviewHeight()));
        }
        applyFrameToCameraView();
        EventBus.getDefault().post(new FrameSwitchEvent(FrameSwitchEvent.FrameState.ON_VIEW_ADJUST, frameMode));
        mIsFrameSwitching = false;
        EventBus.getDefault().post(new FrameSwitchEvent(FrameSwitchEvent.FrameState.END_FRAME_SWITCH, frameMode));
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        currentStatus.mIsFrameSwitching = mIsFrameSwitching;
    }
}
