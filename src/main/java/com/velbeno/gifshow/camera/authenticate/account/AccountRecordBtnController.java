/*
 * Switches the account authentication screen between its start layout and its recording layout and
 * sets the four step icons, driven by the capture start, reset and finish callbacks. Each callback
 * first calls a RecordControllerHelper method on this controller and then updates views bound in
 * onViewCreated, so the callbacks need that binding to have run.
 */
package com.velbeno.gifshow.camera.authenticate.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.ViewBindUtils;

import androidx.annotation.NonNull;

import app.resources.view.binding.CaptureListener;
import app.camera.controller.RecordControllerHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordBtnController extends RecordController implements CaptureListener {
    public View mShootStartView;
    public View mShootStepView;
    public TextView mShootTipsView;
    public View mRecordButton;
    public List<ImageView> mStepViews;

    public AccountRecordBtnController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    // true shows the step numbers, false marks every step as done
    private void updateStepViewsStatus(boolean isRecording) {
        for (ImageView view : this.mStepViews) {
            if (isRecording) {
                // indexOf gives the view's position in the bound list; positions past 3 keep their
                // current image.
                switch (this.mStepViews.indexOf(view)) {
                    case 0:
                        view.setImageResource(R.drawable.account_authenticate_number_one);
                        break;
                    case 1:
                        view.setImageResource(R.drawable.account_authenticate_number_two);
                        break;
                    case 2:
                        view.setImageResource(R.drawable.account_authenticate_number_three);
                        break;
                    case 3:
                        view.setImageResource(R.drawable.account_authenticate_number_four);
                        break;
                    default:
                        break;
                }
            } else {
                view.setImageResource(R.drawable.account_authenticate_icon_right);
            }
        }
    }

    public void doBindView(View view) {
        this.mRecordButton = ViewBindUtils.bindWidget(view, R.id.record_start);
        this.mShootTipsView = (TextView) ViewBindUtils.bindWidget(view, R.id.tv_shoot_tips);
        this.mShootStartView = ViewBindUtils.bindWidget(view, R.id.record_start_layout);
        this.mShootStepView = ViewBindUtils.bindWidget(view, R.id.recording_layout);
        // Order matters: list index 0 to 3 picks the number one to four images in
        // updateStepViewsStatus.
        this.mStepViews = new ArrayList<>();
        this.mStepViews.add(ViewBindUtils.bindWidget(view, R.id.step_number_one));
        this.mStepViews.add(ViewBindUtils.bindWidget(view, R.id.step_number_two));
        this.mStepViews.add(ViewBindUtils.bindWidget(view, R.id.step_number_three));
        this.mStepViews.add(ViewBindUtils.bindWidget(view, R.id.step_number_four));
    }

    @Override
    public void onCaptureFinish() {
        RecordControllerHelper.stopRecord(this);
        updateStepViewsStatus(false);
        // After the stop call, the tips line switches to the finish text and every step icon shows
        // the done image.
        this.mShootTipsView.setText(R.string.living_verify_finish);
        for (ImageView view : this.mStepViews) {
            view.setImageResource(R.drawable.account_authenticate_icon_right);
        }
    }

    @Override
    public void onCaptureReset() {
        RecordControllerHelper.resumeRecord(this);
        // 0 and 8 are View.VISIBLE and View.GONE: a reset brings back the start layout, restores
        // the step numbers and hides the recording layout.
        this.mShootStartView.setVisibility(0);
        updateStepViewsStatus(true);
        this.mShootStepView.setVisibility(8);
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.cancelRecord(this);
        // Starting a capture swaps the layouts the other way, hiding the start layout and showing
        // the recording one; the step icons are left as they are.
        this.mShootStartView.setVisibility(8);
        this.mShootStepView.setVisibility(0);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        doBindView(view);
    }
}
