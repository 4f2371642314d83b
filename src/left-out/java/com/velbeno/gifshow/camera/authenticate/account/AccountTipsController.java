/*
 * Shows which account authentication step the recording is in. onCreate takes the step list from
 * the launching intent, and onViewCreated binds the tips text and four step icons. After that,
 * each progress update and each reset turns the progress into a time and finds the step covering
 * it using the fragment's start time points. It then shows that step's text with a seconds
 * countdown and marks the icon of the step before it as done.
 */
package com.velbeno.gifshow.camera.authenticate.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.webview.bridge.JsVideoAuthenticationParams;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewBindUtils;

import androidx.annotation.NonNull;

import app.resources.view.binding.CaptureListener;
import app.camera.controller.RecordControllerHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountTipsController extends RecordController implements CaptureListener {
    /**
     * Same fragment handed to the base class, kept with its own type so the step timing can read
     * getStartTimePoints and getRecordDuration.
     */
    public AccountAuthenticateFragment mAccountAuthenticateFragment;
    public JsVideoAuthenticationParams mJsVideoAuthenticationParams;
    public TextView mShootTipsView;
    /**
     * Four step icons in layout order, so index 0 is step one; updateCurrentStep marks the icon at
     * the index before the current step.
     */
    public List<ImageView> mStepViews;

    public AccountTipsController(@NonNull CameraPageType cameraPageType, @NonNull AccountAuthenticateFragment fragment) {
        super(cameraPageType, fragment);
        mAccountAuthenticateFragment = fragment;
    }

    // Shows the text and remaining seconds of the step the progress falls into
    private void updateCurrentStep(float progress) {
        JsVideoAuthenticationParams jsVideoAuthenticationParams = this.mJsVideoAuthenticationParams;
        if (jsVideoAuthenticationParams != null && !CollectionUtils.isEmpty(this.mAccountAuthenticateFragment.getStartTimePoints())) {
            // Progress is a fraction of the fragment's record duration; for example 0.25 of 8000
            // ms gives 2000 ms.
            int progressInt = (int) (progress * this.mAccountAuthenticateFragment.getRecordDuration());
            // Cleared first, so when no step range holds the current time the tips stay empty.
            this.mShootTipsView.setText("");
            List<JsVideoAuthenticationParams.RecordStep> recordSteps = this.mJsVideoAuthenticationParams.mRecordSteps;
            for (int i = 0; i < recordSteps.size(); i++) {
                // Start points line up by index with the steps, and a step covers its start up to
                // start plus duration, with the end excluded.
                if (progressInt >= ((Long) this.mAccountAuthenticateFragment.getStartTimePoints().get(i)).longValue() && ((long) progressInt) < ((Long) this.mAccountAuthenticateFragment.getStartTimePoints().get(i)).longValue() + recordSteps.get(i).mDuration) {
                    int lastRecord = i - 1;
                    if (lastRecord >= 0) {
                        this.mStepViews.get(lastRecord).setImageResource(R.drawable.account_authenticate_icon_right);
                    }
                    // Remaining seconds use integer division plus one: start 2000, duration 3000
                    // and time 2500 give (5000 - 2500) / 1000 + 1 = 3, shown as the text followed
                    // by (3s).
                    this.mShootTipsView.setText(recordSteps.get(i).mText + " (" + ((int) ((((((Long) this.mAccountAuthenticateFragment.getStartTimePoints().get(i)).longValue() + recordSteps.get(i).mDuration) - ((long) progressInt)) / 1000) + 1)) + "s)");
                    return;
                }
            }
        }
    }

    public void doBindView(View view) {
        this.mShootTipsView = (TextView) ViewBindUtils.bindWidget(view, R.id.tv_shoot_tips);
        this.mStepViews = new ArrayList<>();
        this.mStepViews.add(ViewBindUtils.bindWidget(view, R.id.step_number_one));
        this.mStepViews.add(ViewBindUtils.bindWidget(view, R.id.step_number_two));
        this.mStepViews.add(ViewBindUtils.bindWidget(view, R.id.step_number_three));
        this.mStepViews.add(ViewBindUtils.bindWidget(view, R.id.step_number_four));
    }

    @Override
    public void onCaptureReset() {
        RecordControllerHelper.resumeRecord(this);
        // A reset shows the step covering time 0; at index 0 no earlier icon is marked.
        updateCurrentStep(0.0f);
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        if (intent != null) {
            // With a null intent the params stay null and updateCurrentStep does nothing.
            this.mJsVideoAuthenticationParams = (JsVideoAuthenticationParams) intent.getSerializableExtra(AccountAuthenticateCameraActivity.ARG_VIDEO_AUTHENTICATE);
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
        // Binding follows super.onViewCreated; the progress callbacks use the bound views, so they
        // rely on this having run.
        doBindView(view);
    }
}
