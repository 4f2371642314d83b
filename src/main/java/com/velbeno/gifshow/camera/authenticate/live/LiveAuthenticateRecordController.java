/*
 * Keeps the record button's drawables and enabled state in step with the capture lifecycle, and
 * reports each change to RecordControllerHelper. Reset and stop both show the red drawables and
 * enable the button; reset resumes the record and stop finishes it. Start cancels through the
 * helper, shows the yellow drawables and disables the button so it can't be pressed again during a
 * capture. The button is bound in onViewCreated, so these callbacks must run after it.
 */
package com.velbeno.gifshow.camera.authenticate.live;

import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.resources.view.binding.CaptureListener;
import app.camera.controller.RecordControllerHelper;

public class LiveAuthenticateRecordController extends RecordController implements CaptureListener {
    public View mRecordButton;

    public LiveAuthenticateRecordController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment cameraFragment) {
        super(pageType, cameraFragment);
    }

    public void doBindView(View root) {
        mRecordButton = ViewBindUtils.bindWidget(root, R.id.record_btn);
    }

    @Override
    public void onCaptureReset() {
        RecordControllerHelper.resumeRecord(this);
        // The disabled state reuses the red pressed drawable, so a disabled button looks pressed.
        mRecordButton.setBackground(new DrawableCreator.Builder()
                .setPressedDrawable(mRecordButton.getContext().getResources().getDrawable(R.drawable.shooting_btn_red_pressed)) // 设置按下状态
                .setUnEnabledDrawable(mRecordButton.getContext().getResources().getDrawable(R.drawable.shooting_btn_red_pressed)) // 设置不可用状态
                .setEnabledDrawable(mRecordButton.getContext().getResources().getDrawable(R.drawable.shooting_btn_red_normal)) // 设置可用状态
                .build());
        mRecordButton.setEnabled(true);
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.cancelRecord(this);
        // Only pressed and unpressed drawables are set here, not enabled and disabled ones, and
        // the button is disabled right after.
        mRecordButton.setBackground(new DrawableCreator.Builder()
                .setPressedDrawable(mRecordButton.getContext().getResources().getDrawable(R.drawable.shooting_btn_yellow_video_pressed)) // 设置按下状态
                .setUnPressedDrawable(mRecordButton.getContext().getResources().getDrawable(R.drawable.shooting_btn_yellow_video_normal)) // 设置未按下状态
                .build());
        mRecordButton.setEnabled(false);

    }

    @Override
    public void onCaptureStop() {
        // Uses the same drawables and enabled state as onCaptureReset. The two differ only in
        // calling finishRecord instead of resumeRecord.
        RecordControllerHelper.finishRecord(this);
        mRecordButton.setBackground(new DrawableCreator.Builder()
                .setPressedDrawable(mRecordButton.getContext().getResources().getDrawable(R.drawable.shooting_btn_red_pressed)) // 设置按下状态
                .setUnEnabledDrawable(mRecordButton.getContext().getResources().getDrawable(R.drawable.shooting_btn_red_pressed)) // 设置不可用状态
                .setEnabledDrawable(mRecordButton.getContext().getResources().getDrawable(R.drawable.shooting_btn_red_normal)) // 设置可用状态
                .build());
        mRecordButton.setEnabled(true);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        doBindView(view);
    }
}
