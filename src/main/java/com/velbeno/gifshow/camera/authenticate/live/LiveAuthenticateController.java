/*
 * Shows the live authentication step tips while recording. onCreate reads the capture params from
 * the intent, and onViewCreated binds the tips text. Every progress update or reset maps the
 * progress onto a fixed 10500 ms timeline and shows the text of the step whose start time and
 * duration cover that moment.
 */
package com.velbeno.gifshow.camera.authenticate.live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.webview.bridge.JsVideoCaptureParams;
import com.velbeno.utility.ViewBindUtils;

import androidx.annotation.NonNull;

import app.resources.view.binding.CaptureListener;
import app.camera.controller.RecordControllerHelper;

public class LiveAuthenticateController extends RecordController implements CaptureListener {
    /**
     * Fixed span in milliseconds that the 0 to 1 progress is scaled against.
     */
    public static final int MAX_RECORD_DURATION = 10500;
    public JsVideoCaptureParams mJsVideoCaptureParams;
    public TextView mShootTipsView;

    public LiveAuthenticateController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    // Shows the text of the step whose time range contains the current progress
    private void updateCurrentStep(float progress) {
        JsVideoCaptureParams jsVideoCaptureParams = this.mJsVideoCaptureParams;
        if (jsVideoCaptureParams != null && jsVideoCaptureParams.mRecordSteps != null) {
            // For example, progress 0.5 gives 5250 ms, which falls in a step starting at 5000 with
            // duration 2000, since a step covers its start up to start plus duration, with the end
            // excluded.
            int progressInt = (int) (progress * ((float) MAX_RECORD_DURATION));
            // Cleared first, so when no step matches the tips stay empty; when ranges overlap, the
            // first step in list order wins.
            this.mShootTipsView.setText("");
            for (JsVideoCaptureParams.RecordStep recordStep : this.mJsVideoCaptureParams.mRecordSteps) {
                long progressTime = (long) progressInt;
                if (progressTime < recordStep.mStartTime || progressTime >= recordStep.mStartTime + recordStep.mDuration) {
                    continue;
                }
                this.mShootTipsView.setText(recordStep.mText);
                return;
            }
        }
    }

    public void doBindView(View view) {
        this.mShootTipsView = (TextView) ViewBindUtils.bindWidget(view, R.id.tv_shoot_tips);
    }

    @Override
    public void onCaptureReset() {
        RecordControllerHelper.resumeRecord(this);
        // A reset shows the step that covers time 0.
        updateCurrentStep(0.0f);
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        if (intent != null) {
            // Same key the camera activity writes; a missing extra leaves the params null, and
            // updateCurrentStep then does nothing.
            this.mJsVideoCaptureParams = (JsVideoCaptureParams) intent.getSerializableExtra("arg_video_capture");
        }
    }

    @Override
    public void onProgressUpdate(int milliSeconds, float progress) {
        RecordControllerHelper.setZoom(this, milliSeconds, progress);
        updateCurrentStep(progress);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        doBindView(view);
    }
}
