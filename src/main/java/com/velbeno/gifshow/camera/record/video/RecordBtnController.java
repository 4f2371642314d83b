/*
 * Drives both buttons from the page's capture callbacks: start, stop, interruption, segment
 * removal, reset and draft recovery each set the record button's state and animation and decide
 * whether the finish button shows. That decision uses hasRecorded, which reads the page's segment
 * list. It relies on RecordFragment updating that list before telling its controllers, as
 * startCapture, removal and reset do. Each step skips a view the layout lacks.
 */
package com.velbeno.gifshow.camera.record.video;

import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.widget.record.BaseRecordButton;

/**
 * The record button and the finish button of the video page: the record button shows whether a
 * segment is being recorded (the page itself takes its clicks), and the finish button, shown once
 * a segment is kept, finishes the recording through the page and goes on to editing.
 */
public class RecordBtnController extends RecordController {

    public BaseRecordButton mRecordButton;
    public View mFinishView;

    public RecordBtnController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        View button = rootView.findViewById(R.id.record_btn_layout);
        mRecordButton = button instanceof BaseRecordButton ? (BaseRecordButton) button : null;
        if (mRecordButton != null) {
            mRecordButton.doBindView(rootView);
            mRecordButton.onRecordInit();
        }
        mFinishView = rootView.findViewById(R.id.finish_record_layout);
        if (mFinishView != null) {
            mFinishView.setOnClickListener(v -> onFinishClick());
            mFinishView.setVisibility(View.GONE);
        }
    }

    public void onFinishClick() {
        // Nothing happens when nothing is recorded. RecordFragment.onCaptureFinish stops a segment
        // still running and builds the RecordInfo once the recorder has ended it.
        if (mFragment instanceof RecordFragment && hasRecorded()) {
            ((RecordFragment) mFragment).onCaptureFinish();
        }
    }

    public boolean hasRecorded() {
        return mHasRecoverRecord || (mCameraHelper != null && mCameraHelper.hasRecordInfo())
                || (mFragment instanceof RecordFragment && !((RecordFragment) mFragment).mSegmentFiles.isEmpty());
    }

    @Override
    public void onCaptureStart() {
        super.onCaptureStart();
        if (mRecordButton != null) {
            mRecordButton.onRecording();
            mRecordButton.startRecordingAnimator();
        }
        setFinishVisible(false);
    }

    @Override
    public void onCaptureStop() {
        super.onCaptureStop();
        pauseButton();
        // The segment's file was added to the list when it started, so on a RecordFragment this is
        // true after the first stop; e.g. one kept segment shows the button.
        setFinishVisible(hasRecorded());
    }

    @Override
    public void onCaptureInterrupted() {
        super.onCaptureInterrupted();
        // The finish button is left as it was, so the segments kept earlier still decide it.
        pauseButton();
    }

    @Override
    public void onRemoveLastSegment() {
        super.onRemoveLastSegment();
        // RecordFragment drops the segment before telling its controllers. Removing the only
        // segment therefore hides the button unless a recovered draft or the camera's record info
        // still counts.
        setFinishVisible(hasRecorded());
    }

    @Override
    public void onCaptureReset() {
        super.onCaptureReset();
        if (mRecordButton != null) {
            mRecordButton.onRecordInit();
            mRecordButton.startRecordPauseAnimator(true, true);
        }
        // The page cleared its segments first, so the button shows here only when a recovered
        // draft is held.
        setFinishVisible(mHasRecoverRecord);
    }

    @Override
    public void recoverCamera(WorkspaceDraft draft) {
        super.recoverCamera(draft);
        // A recovered draft always has something to finish, so the button shows without asking
        // hasRecorded.
        setFinishVisible(true);
    }

    private void pauseButton() {
        if (mRecordButton != null) {
            mRecordButton.onRecordPause();
            mRecordButton.startRecordPauseAnimator(true, false);
        }
    }

    private void setFinishVisible(boolean visible) {
        if (mFinishView != null) {
            mFinishView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
