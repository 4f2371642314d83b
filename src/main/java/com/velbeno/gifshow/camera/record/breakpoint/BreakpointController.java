/*
 * Runs the breakpoint feature of video recording: it stops capture once overall progress passes
 * the configured breakpoint, and keeps the shared BreakpointConfig, entry button, ring indicator,
 * panel and previewer in step. Camera callbacks (progress, reset, start, segment removal, duration
 * change) each rebind mConfig to the fragment's current status, change it, then call
 * onConfigChanged so every view redraws from the same state. The panel is inflated lazily from its
 * stub on first showPanelIfNeeded, and its drag callbacks feed back into mConfig. onViewCreated
 * must run before the capture callbacks, because they use mIndicator without a null check.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;

import com.kwai.video.player.KsMediaPlayer;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.base.IPreviewController;
import com.velbeno.gifshow.camera.record.sidebar.AbsRecordSideBarViewBinder;
import com.velbeno.gifshow.camera.record.sidebar.ISideBarControllerOwner;
import com.velbeno.gifshow.camera.record.sidebar.SideBarController;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.ColorUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.camera.controller.RecordControllerHelper;

public class BreakpointController extends RecordController {
    public static final String LOG_TAG = "breakpoint";
    /**
     * 达到该进度即视为录制已满
     */
    public static final float REACH_COMPLETED_PROGRESS = 0.9921875F;
    public static final float BREAK_POINT_BORDER_WIDTH = 4f;
    public static final float BREAK_INDICATOR_BORDER_WIDTH = 3f;
    public final RecordFragment mFragment;
    public BreakpointPanel mPanel;
    public ViewStub mPanelStub;
    public BreakpointIndicator mIndicator;
    public View mBreakpointCombinant;
    /**
     * Share of the recording already done when it was restored; onProgressUpdate uses it to map
     * segment progress onto overall progress.
     */
    public float mRecoverProgress;

    public SideBarController mSideBarController;

    public final BreakpointEntry mEntry;
    public final BreakpointConfig mConfig = new BreakpointConfig();
    public final BreakpointPreviewer mPreviewer;
    public final BreakpointLogger mLogger;

    public BreakpointController(CameraPageType cameraPageType, RecordFragment fragment) {
        super(cameraPageType, fragment);
        mFragment = fragment;
        mEntry = new BreakpointEntry(this);
        mPreviewer = new BreakpointPreviewer(this);
        mLogger = new BreakpointLogger(this);
        if (fragment instanceof ISideBarControllerOwner) {
            mSideBarController = ((ISideBarControllerOwner) fragment).getSideBar();
        }
    }

    @Override
    public void onProgressUpdate(int timeMs, float ratio) {
        // Full recording disables the entry even if no breakpoint is set.
        if (mBreakpointCombinant != null && ratio >= REACH_COMPLETED_PROGRESS) {
            mBreakpointCombinant.setEnabled(false);
            mEntry.switchStatus(false);
        }
        // Returns early once triggered, so trigger runs only once per breakpoint until the config
        // is changed again.
        if (!mConfig.isValid() || mConfig.isTriggering()) {
            return;
        }
        IPreviewController previewController = mPreviewer.mPreviewer;
        // Without audio-record support, the preview player must not play past the breakpoint
        // position while recording.
        if (previewController != null && !mFragment.isSupportAudioRecord()) {
            KsMediaPlayer player = previewController.getRecordPlayer();
            if (player != null) {
                if (player.getCurrentPosition() > mConfig.mBreakpointPos
                    && player.isPlaying()) {
                    player.pause();
                }
            }
        }
        // Example: mRecoverProgress 0.4 and ratio 0.5 give 0.4 + 0.6 * 0.5 = 0.7; with a
        // breakpoint ratio of 0.6 this triggers.
        final float realRatio = mRecoverProgress + (1f - mRecoverProgress) * ratio;
        float borderR = mConfig.getBreakpointRatio();
        if (realRatio > borderR) {
            trigger();
        }
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        // The config is always refreshed, but it is attached to the status only in video mode.
        mConfig.bind(currentStatus);
        if (isVideoMode()) {
            currentStatus.mBreakpointConfig = mConfig;
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Cleared first so that a combinant from an earlier view is not kept if binding fails.
        mBreakpointCombinant = null;
        AbsRecordSideBarViewBinder viewBinder = null;
        if (mSideBarController != null && mSideBarController.getViewBinder() instanceof AbsRecordSideBarViewBinder) {
            viewBinder = (AbsRecordSideBarViewBinder) mSideBarController.getViewBinder();
        }

        View vv = viewBinder == null ? null : viewBinder.getBreakPointCombinant();

        // Prefers the sidebar's widget when the sidebar binder supplies one, otherwise looks it up
        // in the view by id.
        mBreakpointCombinant = PostViewBinder.bindWidget(vv, view, R.id.breakpoint_combinant);
        mIndicator = (BreakpointIndicator) view.findViewById(R.id.record_btn_breakpoint_indicator);
        mPanelStub = (ViewStub) ViewBindUtils.bindWidget(view, R.id.breakpoint_panel_stub);

        mEntry.onViewCreated(view, viewBinder);
        mIndicator.bind(this);
        // A fresh view gets a fresh panel, inflated again by showPanelIfNeeded.
        mPanel = null;
        if (mBreakpointCombinant != null) {
            // Registered so the button rotates with the other camera views.
            mFragment.getViewRotator().addView(mBreakpointCombinant);
        }

        mIndicator.setStrokeWidth(CommonUtil.dip2px(BREAK_POINT_BORDER_WIDTH), false);
        mIndicator.setStrokeColor(ColorUtils.getColor(mActivity, R.color.p_color_orange), false);
    }

    @Override
    public boolean onBackPressed() {
        if (mPanel != null && mPanel.isShowing()) {
            mPanel.hide();
            return true;
        }
        return false;
    }

    @Override
    public void onCaptureReset() {
        // Restores the idle orange ring without animation, rebinds and redraws the config, then
        // re-enables the entry.
        RecordControllerHelper.onCaptureReset(this);
        mIndicator.setStrokeWidth(CommonUtil.dip2px(BREAK_POINT_BORDER_WIDTH), false);
        mIndicator.setStrokeColor(ColorUtils.getColor(mActivity, R.color.p_color_orange), false);
        mConfig.bind(mFragment.getCurrentStatus());
        onConfigChanged();
        if (mPanel != null && mPanel.isShowing()) {
            mPanel.hide();
        }
        recoverBreakpoint();
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.onCaptureStart(this);
        // While recording, the ring is white and its width depends on the record-button style
        // experiment; both changes animate.
        float fWidth = PostExperimentUtils.enableRecordBtnNewStyle() ? BREAK_POINT_BORDER_WIDTH : BREAK_INDICATOR_BORDER_WIDTH;
        mIndicator.setStrokeColor(Color.WHITE, true);
        mIndicator.setStrokeWidth(CommonUtil.dip2px(fWidth), true);
        if (mConfig.isTriggering()) {
            // 断点已触发时开始拍摄，则使断点失效
            onInvalid();
        }
        if (mPanel != null && mPanel.isShowing()) {
            mPanel.hide();
        }
    }

    @Override
    public void onRecordDurationChanged(boolean force) {
        // Any change to the total recording length invalidates the breakpoint.
        Log.v(LOG_TAG, "录制总时长变化");
        onInvalid();
    }

    private void trigger() {
        // Capture is stopped before the config is marked triggered, so the status bound next
        // reflects the stopped recording.
        mFragment.onCaptureStop();
        mConfig.bind(mFragment.getCurrentStatus());
        mConfig.trigger();
        mLogger.onTrigger();
        onConfigChanged();
    }

    @Override
    public void onRemoveLastSegment() {
        // After a segment is removed, the config steps back and the entry is enabled again, since
        // space has been freed.
        RecordControllerHelper.onRemoveLastSegment(this);
        mConfig.bind(mFragment.getCurrentStatus());
        mConfig.backward();
        onConfigChanged();
        recoverBreakpoint();
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo info) {
        // Nothing is written without record info; otherwise every triggered breakpoint logged this
        // session goes to the video context.
        if (info == null) {
            return;
        }
        info.mVideoContext.setBreakpoints(mLogger.getTriggerList());
    }

    @Override
    public void recoverCamera(WorkspaceDraft draft) {
        super.recoverCamera(draft);
        float fWidth = PostExperimentUtils.enableRecordBtnNewStyle() ? BREAK_POINT_BORDER_WIDTH : BREAK_INDICATOR_BORDER_WIDTH;
        mIndicator.setStrokeColor(Color.WHITE, true);
        mIndicator.setStrokeWidth(CommonUtil.dip2px(fWidth), true);
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        // Only a positive position from the launching intent is used; it becomes both the
        // confirmed and the pending position.
        if (IntentUtils.hasExtra(intent, "key_break_point_pos")) {
            int breakPos = IntentUtils.getIntExtra(intent, "key_break_point_pos", 0);
            if (breakPos > 0) {
                mConfig.mBreakpointPos = breakPos;
                mConfig.mUnConfirmedPos = mConfig.mBreakpointPos;
            }
        }
    }

    @Override
    public void setRecordMode(int mode) {
        // The breakpoint button is shown only in video mode.
        super.setRecordMode(mode);
        mFragment.getCallerContext().getSwitchRecordAnimationHelper()
                .setSideBarViewVisibility(mBreakpointCombinant, isVideoMode() ? View.VISIBLE : View.GONE, null);
    }

    @Override
    public void setRecoverProgress(float progress) {
        mRecoverProgress = progress;
        // 恢复时进度已满，则禁用断点按钮
        if (mRecoverProgress >= REACH_COMPLETED_PROGRESS && mBreakpointCombinant != null) {
            mBreakpointCombinant.setEnabled(false);
            mEntry.switchStatus(false);
        }
    }

    private void recoverBreakpoint() {
        if (mBreakpointCombinant != null) {
            mBreakpointCombinant.setEnabled(true);
            mEntry.switchStatus(true);
        }
    }

    /**
     * Drag callbacks come from BreakpointHandle on ACTION_DOWN, MOVE and UP; each marks the config
     * changed.
     */
    public void onDragBegin() {
        mConfig.mIsSeeking = true;
        mConfig.mIsChanged = true;
        mPreviewer.onDragBegin();
    }

    /**
     * targetPos is in milliseconds; mPanel must already exist, which holds because the handle
     * lives inside the panel.
     */
    public void onDragging(int targetPos) {
        mConfig.mUnConfirmedPos = targetPos;
        // 现在拖拽就是预览，在拖拽之前就调用了onDragBegin,所以同步修改预览位置
        mConfig.mPreviewPos = targetPos;
        mPanel.onDragging();
        mPreviewer.onDragging();
    }

    public void onDragEnd() {
        mConfig.mIsSeeking = false;
        mConfig.mIsChanged = true;
        mPreviewer.onDragEnd();
    }

    /**
     * Commits the pending position, then redraws the indicator and panel and logs the
     * confirmation.
     */
    public void onConfirm() {
        mConfig.confirm();
        mIndicator.refresh();
        if (mPanel != null) {
            mPanel.requestLayout();
        }
        mLogger.onConfirm();
    }

    /**
     * Resets mIsChanged so a new panel session starts clean, and binds the previewer to the
     * current preview controller, if any.
     */
    public void onPanelShow() {
        mConfig.bind(mFragment.getCurrentStatus());
        mConfig.mIsChanged = false;
        onConfigChanged();

        mPreviewer.onViewCreated(mPanel);
        IPreviewController previewController = mFragment.findCurrentPreviewController();
        mPreviewer.bind(previewController);
        mConfig.mHasPreview = previewController != null;
        mPreviewer.onPanelShow();
    }

    public void onPreviewPositionChanged() {
        mPanel.onPreviewPositionChanged();
    }

    public void onPanelHide() {
        mPreviewer.onPanelHide();
        mEntry.onPanelHide();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPanel != null) {
            mPanel.onActivityPause();
        }
        mPreviewer.onActivityPause();
    }

    public void showPanelIfNeeded() {
        if (mPanel == null) {
            mPanel = (BreakpointPanel) mPanelStub.inflate();
            mPanel.bind(this);
        }
        mPanel.show();
        CameraLogger.logBtnClick(406, "click_timer_pause_point");
    }

    public void onInvalid() {
        // Captured before bind, because bind may change the state.
        boolean reset = mConfig.isInvalid();
        mConfig.bind(mFragment.getCurrentStatus());
        // While the record mode is switching, a valid breakpoint is kept; it is cleared anyway if
        // it was already invalid before binding.
        if (!mFragment.isChangingRecordMode() || reset) {
            mConfig.invalid();
        }

        onConfigChanged();
        mPreviewer.onInvalid();
    }

    /**
     * Common redraw after any config change; the panel is updated only while it is showing.
     */
    public void onConfigChanged() {
        mIndicator.refresh();
        mEntry.refresh();
        if (mPanel != null && mPanel.isShowing()) {
            mPanel.onInvalid();
            mPanel.onPreviewPositionChanged();
            mPanel.requestLayout();
        }
    }
}
