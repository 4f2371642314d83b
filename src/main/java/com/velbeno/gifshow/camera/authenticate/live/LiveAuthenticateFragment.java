/*
 * Runs one fixed-length video capture for live authentication and passes the recording to an
 * encode helper for building and upload. onCreate reads the capture parameters from the host
 * activity's intent and creates that helper, so every later use of mEncodeHelper depends on it
 * having run. The record button starts the capture, a progress update ends it, and onBuildFinish
 * hands the files on. onPause and onResume reset the capture state, and a back press finishes the
 * activity with a cancelled result.
 */
package com.velbeno.gifshow.camera.authenticate.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.option.OptionBarController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.camera.record.video.progress.ProgressController;
import com.velbeno.gifshow.melrivan.CameraParameters;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.webview.bridge.JsVideoCaptureParams;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.resources.view.binding.CaptureListener;
import app.cache.dir.AppDirManager;
import g.u.s.a.j.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveAuthenticateFragment extends RecordFragment implements CaptureListener {

    public View mRecordView;
    public View mPersonOutlineView;
    public JsVideoCaptureParams mJsVideoCaptureParams;
    /**
     * Starts true, so the first open uses the front camera. onCameraOpened overwrites it with the
     * camera actually opened, and getOpenCameraParameter reads it on every open.
     */
    public boolean mIsFrontFacing = true;

    /**
     * Created in onCreate. onBackPressed and onBuildFinish use it without a null check.
     */
    public LiveAuthenticateEncodeHelper mEncodeHelper;

    @Override
    public List<ICameraController> buildControllers() {
        List<ICameraController> result = new ArrayList<>();
        result.add(new OptionBarController(getPageType(), this));
        result.add(new LiveAuthenticateController(getPageType(), this));
        result.add(new ProgressController(getPageType(), this, null));
        result.add(new LiveAuthenticateRecordController(getPageType(), this));
        result.add(new LiveAuthenticateOptionBarController(getPageType(), this));
        return result;
    }

    @Override
    public void doBindView(View root) {
        mRecordView = ViewBindUtils.bindWidget(root, R.id.record_btn);
        mPersonOutlineView = ViewBindUtils.bindWidget(root, R.id.person_outline);

        ViewBindUtils.bindClickListener(root, view -> onClickRecordButton(), R.id.record_btn);
    }

    @Override
    public CameraParameters getOpenCameraParameter() {
        CameraParameters cameraParameters = new CameraParameters();
        cameraParameters.mIsFront = mIsFrontFacing;
        cameraParameters.mHardwareEncoder = false;
        // 软编码一定按照录制参数打开摄像头
        cameraParameters.setSoftwareRecordingTargetFps(mEncodeConfig.getSoftwareRecordFps());
        cameraParameters.setSoftwareRecordMaxPixels(mEncodeConfig.getSoftwareRecordMaxSize());
        return cameraParameters;
    }

    @Override
    public CameraPageType getPageType() {
        return CameraPageType.VIDEO;
    }

    @Override
    public int getRecordDuration() {
        // A fixed value, the same for every capture on this page.
        return 10500;
    }

    @Override
    public float getRecordSpeed() {
        return 1.0f;
    }

    @Override
    public long getAvSyncPosition() {
        return 0;
    }

    @Override
    public boolean isSupportSectionRecord() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The parent's handling runs first, but this method always returns true. The press
        // therefore counts as consumed, and the activity is finished here with RESULT_CANCELED and
        // an errorCode extra taken from mEncodeHelper.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.putExtra("errorCode", mEncodeHelper.getErrorCode());
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        getActivity().finish();
        return true;
    }

    @Override
    public void onBuildFinish(RecordInfo recordInfo) {
        super.onBuildFinish(recordInfo);
        // A null recordInfo and a null or empty mVideoFiles array take the same path: a toast and
        // no upload.
        String[] videoFiles = null;
        if (recordInfo != null) {
            videoFiles = recordInfo.mVideoFiles;
        }

        if (videoFiles == null || videoFiles.length <= 0) {
            ToastHelper.show(R.string.no_photo_captured);
            return;
        }

        mEncodeHelper.buildAndUpload(recordInfo);
    }

    @Override
    public void onCameraOpened() {
        super.onCameraOpened();
        mIsFrontFacing = mCameraHelper.isFrontCamera();
    }

    public void onClickRecordButton() {
        // The start-type tag is set only when it is absent, so a tag already on the view is kept.
        if (mRecordView.getTag() == null) {
            // 设置录制类型标签
            mRecordView.setTag(CameraLogger.VideoRecStartType.SingleClickRecord);
        }
        startCapture();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra may be missing, which leaves this field null. onViewCreated checks for null
        // before reading it, while the helper below receives the value as it is.
        mJsVideoCaptureParams = (JsVideoCaptureParams) getActivity().getIntent().getSerializableExtra("arg_video_capture");

        // The helper gets this fragment, the capture parameters, the shared encode config, and a
        // file made from the app files directory and the suffix .mp4.
        mEncodeHelper = new LiveAuthenticateEncodeHelper(
                this,
                mJsVideoCaptureParams,
                mEncodeConfig,
                FileUtils.newFile(Singleton.get(AppDirManager.class).getFilesDir(), ".mp4")
        );

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return KwaiLayoutInflater.inflate(inflater, R.layout.fragment_live_authenticate_camera, container, false);
    }

    @Override
    public void onPause() {
        // The reset runs before the parent pauses, and onResume runs it again after the parent
        // resumes. The capture state is therefore reset on both sides of leaving the page.
        onCaptureReset();
        super.onPause();
    }

    @Override
    public void onProgressUpdate(int recordTimeMs, float duration) {
        super.onProgressUpdate(recordTimeMs, duration);
        // Once the duration argument reaches 1 or more, the capture is finished from this
        // callback.
        if (duration >= 1f) {
            onCaptureFinish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onCaptureReset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mJsVideoCaptureParams != null) {
            // With no parameters, the person outline keeps its layout visibility. Otherwise
            // mShowUserPortrait chooses between VISIBLE and GONE.
            mPersonOutlineView.setVisibility(mJsVideoCaptureParams.mShowUserPortrait ? View.VISIBLE : View.GONE);
        }

        // Both sides are cast to float before dividing. A 720 by 1280 preview gives 0.5625, where
        // integer division would give 0.
        float ratio = (float) getCameraPageConfig().mPreviewWidth / (float) getCameraPageConfig().mPreviewHeight;
        mAnimCameraView.getCameraView().setRatio(ratio);
        mAnimCameraView.requestLayout();
    }

    @Override
    public String getUrl() {
        return "ks://live/auth/record";
    }
}
