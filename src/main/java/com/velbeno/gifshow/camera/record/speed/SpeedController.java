/*
 * Drives the speed button and the speed slider it toggles on a record screen. The rate starts from
 * the launching intent, follows slider change events from the EventBus and is written into
 * CurrentStatus in video mode. The button's selected state stands for "slider showing", and both
 * show and hide key off it. Recording, other panels and the scale view can hide the slider, and
 * mTempHideOnRecording and mShowSpeedLayoutWhenFragmentHide record when to bring it back. EventBus
 * registration starts in onViewCreated and ends in onDestroyView.
 */
package com.velbeno.gifshow.camera.record.speed;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.event.PanelDisplayRecorder;
import com.velbeno.gifshow.camera.record.scale.ScaleViewShowEvent;
import com.velbeno.gifshow.camera.record.sidebar.AbsRecordSideBarViewBinder;
import com.velbeno.gifshow.camera.record.sidebar.ISideBarControllerOwner;
import com.velbeno.gifshow.camera.record.sidebar.SideBarController;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.camera.record.widget.TextImageView;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.widget.ControlSpeedLayout;
import com.velbeno.gifshow.widget.viewstub.ViewStubInflater;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.camera.controller.RecordControllerHelper;
import app.evdelia.bridge.EffectDescriptionBridge;
import app.post.viewbinder.BirthdaySelectCallback;
import g.u.s.a.j.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedController extends RecordController implements EffectDescriptionUpdatedListener {

  /**
   * Neutral rate, and the value mSpeedRate is reset to in onDestroyView.
   */
  public static final float DEFAULT_SPEED = 1.0f;

  /**
   * Fed every panel event except the more-option opening; its isPanelShowing result decides
   * whether the slider is hidden or restored.
   */
  public final PanelDisplayRecorder mPanelDisplayRecorder = new PanelDisplayRecorder(mPageType);

  /**
   * The slider view exists only once this stub inflates, so the hide paths check isInflated before
   * touching it.
   */
  public ViewStubInflater mControlSpeedInflater;
  public TextImageView mSpeedView;
  public ViewStub mControlSpeedStub;

  /**
   * Set from the intent, from slider events, and reset to 1.0 when the view is destroyed.
   */
  public float mSpeedRate = DEFAULT_SPEED;
  public boolean mIsRecording;
  /**
   * True only while recording has hidden a slider that was open, so it can reopen when capture
   * ends.
   */
  public boolean mTempHideOnRecording;
  /**
   * 监听到面板弹出的时候，自动收起变速条，避免影响其他icon和人脸区域后，
   * 在面板关闭的时候将变速条进行恢复
   */
  public boolean mShowSpeedLayoutWhenFragmentHide;
  /**
   * Stays null unless the fragment implements ISideBarControllerOwner.
   */
  public SideBarController mSideBarController;

  public SpeedController(@NonNull CameraPageType cameraPageType, @NonNull RecordFragment fragment) {
    super(cameraPageType, fragment);
    if (fragment instanceof ISideBarControllerOwner) {
      mSideBarController = ((ISideBarControllerOwner) fragment).getSideBar();
    }
  }

  @Override
  public void onCreate(Intent intent) {
    super.onCreate(intent);
    // Only a positive extra replaces the default, so a missing or non-positive value such as the
    // -1 fallback keeps 1.0.
    if (IntentUtils.hasExtra(intent, "key_speed_rate")) {
      float speed = intent.getFloatExtra("key_speed_rate", -1);
      if (speed > 0) {
        mSpeedRate = speed;
      }
    }
  }

  @Override
  public void onViewCreated(final View view) {
    super.onViewCreated(view);

    AbsRecordSideBarViewBinder viewBinder = null;
    // The side bar's own speed view is used only when its binder is an AbsRecordSideBarViewBinder;
    // otherwise bindWidget gets null and works from the stub in this view.
    if (mSideBarController != null && mSideBarController.getViewBinder() instanceof AbsRecordSideBarViewBinder) {
      viewBinder = (AbsRecordSideBarViewBinder) mSideBarController.getViewBinder();
    }
    ViewStub speedStub = view.findViewById(R.id.speed_btn_stub);
    mSpeedView = PostViewBinder.bindWidget(viewBinder == null ? null : viewBinder.getSpeedView(), view, speedStub, R.id.button_speed);
    mControlSpeedStub = view.findViewById(R.id.control_speed_stub);
    BirthdaySelectCallback.bindClickListener(viewBinder, mSpeedView, v -> {
      onSpeedButtonClick();
    });
    mControlSpeedInflater = new ViewStubInflater(mControlSpeedStub);

    // The guard avoids registering twice, which EventBus rejects, if onViewCreated runs again on
    // this instance.
    if(!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    if (mSpeedView != null) {
      mSpeedView.setClickListenerWithoutEnabled(v -> {
        onSpeedButtonClick();
      });
    }

    // Runs after resume; the slider opens by itself for same-frame or follow-shoot shooting, or
    // when the rate is not 1.0, e.g. 2.0 from the intent.
    initAfterResume(() -> {
      updateViewState();
      mFragment.getViewRotator().addView(mSpeedView);

      CurrentStatus currentStatus = mFragment.getCurrentStatus();
      if (currentStatus.mIsSameFrame || currentStatus.mIsFollowShootMode || mSpeedRate != 1.0f) {
        showSpeedControlLayout();
      }
    });
  }

  private void onSpeedButtonClick() {
    // A disabled button only shows the reason toast and never toggles the slider.
    if (mSpeedView != null && !mSpeedView.isEnabled()) {
      ToastHelper.show(R.string.reason_disabled_speed_by_magic);
      return;
    }
    // A manual toggle cancels any pending restore after a panel closes.
    mShowSpeedLayoutWhenFragmentHide = false;
    boolean show = !mSpeedView.isSelected();
    CameraLogger.seedClickButtonLog(406, "toggle_rate_slider");
    if (show) {
      showSpeedControlLayout();
    } else {
      hideSpeedControlLayout(false);
    }
  }

  private void onStateChanged(boolean isRecording) {
    // Stored before the inflation check so panel events still see the recording state when the
    // slider was never built.
    mIsRecording = isRecording;
    if (!mControlSpeedInflater.isInflated()) {
      return;
    }
    if (isRecording) {
      // Only a showing slider is hidden, and the flag remembers that recording hid it.
      if (mSpeedView != null && mSpeedView.isSelected()) {
        mTempHideOnRecording = true;
        hideSpeedControlLayout(true);
      }
    } else {
      // The slider reopens only if recording hid it and nothing has reopened it since.
      if (mTempHideOnRecording) {
        if (mSpeedView != null && !mSpeedView.isSelected()) {
          showSpeedControlLayout();
        }
        mTempHideOnRecording = false;
      }
    }
  }

  private void updateViewState() {
    if (mSpeedView == null) {
      return;
    }
    // record mode 5 has no speed control
    if (mRecordMode == 5) {
      hideSpeedControlLayout(false);
      mFragment.getCallerContext().getSwitchRecordAnimationHelper().setSideBarViewVisibility(mSpeedView, View.GONE, null);
      return;
    } else {
      mFragment.getCallerContext().getSwitchRecordAnimationHelper().setSideBarViewVisibility(mSpeedView, View.VISIBLE, null);
    }
    // Without speed support the slider is hidden before deselecting, since hideSpeedControlLayout
    // returns early once the button is not selected; disabling then routes clicks to the toast.
    if (((RecordFragment) mFragment).isSupportSpeedRecord()) {
      mSpeedView.setEnabled(true);
    } else {
      hideSpeedControlLayout(false);
      mSpeedView.setSelected(false);
      mSpeedView.setEnabled(false);
    }
  }

  @Override
  public void setRecordMode(int recordMode) {
    super.setRecordMode(recordMode);
    updateViewState();
  }

  @Override
  public void onEffectDescriptionUpdated(EffectDescription description, EffectSlot slot) {
    // A changed effect can switch speed support on or off, so the button state is recomputed.
    updateViewState();
  }

  @Override
  public void afterEffectRestore(EffectDescription description, EffectSlot slot) {
    // Hands the restored effect to the bridge with this controller as the listener.
    EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, description, slot);
  }

  @Override
  public void onCaptureStart() {
    RecordControllerHelper.cancelRecord(this);
    onStateChanged(true);
  }

  @Override
  public void onCaptureFinish() {
    RecordControllerHelper.stopRecord(this);
    onStateChanged(false);
  }

  @Override
  public void onCaptureReset() {
    RecordControllerHelper.resumeRecord(this);
    onStateChanged(false);
  }

  @Override
  public void onCaptureInterrupted() {
    RecordControllerHelper.pauseRecord(this);
    // Unlike the other capture callbacks, an interruption leaves mIsRecording and the selected
    // flag alone and only makes a visible slider invisible.
    if (!mControlSpeedInflater.isInflated()) {
      return;
    }
    View speedLayout = mControlSpeedInflater.id(R.id.control_speed_layout);
    if (speedLayout != null && speedLayout.getVisibility() == View.VISIBLE) {
      ViewUtil.setViewVisibility(speedLayout, View.INVISIBLE, true);
    }
  }

  @Override
  public void onCaptureStop() {
    RecordControllerHelper.finishRecord(this);
    onStateChanged(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ControlSpeedLayout.OnSpeedRateChangeEvent event) {
    // Rate changes are dropped while the fragment has no camera helper.
    if (mFragment.getCameraHelper() == null) {
      return;
    }
    mSpeedRate = event.mSpeedRate;
    // Only changes the event marks as user-made are logged.
    if (event.mIsUserChanged) {
      CameraLogger.logCameraFeatureEvent(3, 1, "gear_speed", String.valueOf(mSpeedRate));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(PanelShowEvent event) {
    // Events from another page type or activity are ignored.
    if (event.mPageType != mPageType) {
      return;
    }
    if (!PanelShowEvent.isActivityMatch(mActivity, event)) {
      return;
    }
    // Opening the more-option panel only refreshes the button; it bypasses the panel recorder and
    // leaves the slider alone.
    if (event.mShow && event.mPanelType == PanelShowEvent.PanelType.MORE_OPTION) {
      updateViewState();
      return;
    }
    mPanelDisplayRecorder.receivePanelShowEvent(event);
    if (mPanelDisplayRecorder.isPanelShowing()) {
      // The same-frame layout panel leaves the slider up; any other open panel hides a visible,
      // selected slider and marks it for restore.
      if (event.mPanelType != PanelShowEvent.PanelType.SAME_FRAME_LAYOUT_PANEL && mSpeedView != null
          && mSpeedView.getVisibility() == View.VISIBLE && mSpeedView.isSelected()) {
        hideSpeedControlLayout(true);
        mShowSpeedLayoutWhenFragmentHide = true;
      }
    } else if (mShowSpeedLayoutWhenFragmentHide) {
      mShowSpeedLayoutWhenFragmentHide = false;
      // When panels close during recording the restore is deferred to onStateChanged, which
      // reopens the slider once recording stops.
      if (mIsRecording) {
        mTempHideOnRecording = true;
      } else {
        showSpeedControlLayout();
      }
    }
  }

  public float getSpeedRate() {
    return mSpeedRate;
  }

  private void showSpeedControlLayout() {
    // Nothing opens without speed support or a visible button; on success the button is selected
    // and a shown event is posted.
    if (!((RecordFragment)mFragment).isSupportSpeedRecord()) {
      return;
    }
    if (mSpeedView == null || mSpeedView.getVisibility() != View.VISIBLE) {
      return;
    }
    ControlSpeedLayout speedLayout = (ControlSpeedLayout) mControlSpeedInflater.id(R.id.control_speed_layout);
    // Same-frame and follow-shoot modes disable the very fast and very slow rates.
    speedLayout.setSpeedRate(mSpeedRate).show(disableVeryFastOrVerySlow());
    mSpeedView.setSelected(true);
    EventBus.getDefault().post(new SpeedViewShowEvent(true));
  }

  private void hideSpeedControlLayout(boolean needAnim) {
    // The button is deselected at once, while the hidden event is posted only from the hide
    // callback.
    if (!mControlSpeedInflater.isInflated() || mSpeedView == null || !mSpeedView.isSelected()) {
      return;
    }
    final ControlSpeedLayout speedLayout = (ControlSpeedLayout) mControlSpeedInflater.id(R.id.control_speed_layout);
    speedLayout.hide(needAnim, () -> EventBus.getDefault().post(new SpeedViewShowEvent(false)));
    mSpeedView.setSelected(false);
  }

  private boolean disableVeryFastOrVerySlow() {
    // Null-safe: a missing fragment or status yields false.
    return mFragment != null && mFragment.getCurrentStatus() != null &&
        (mFragment.getCurrentStatus().mIsSameFrame
            || mFragment.getCurrentStatus().mIsFollowShootMode);
  }

  public void setRecording(boolean recording) {
    // Only the flag changes here; the slider is not moved.
    mIsRecording = recording;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The next view starts at 1.0 rather than the last chosen rate.
    mSpeedRate = DEFAULT_SPEED;
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ScaleViewShowEvent event) {
    // Showing the scale view hides the slider and cancels any pending restore; hiding it does not
    // bring the slider back.
    if (event.mShow) {
      mShowSpeedLayoutWhenFragmentHide = false;
      hideSpeedControlLayout(true);
    }
  }

  @Override
  public void fillCurrentStatus(CurrentStatus currentStatus) {
    // Speed and slider visibility are written only in video mode; other modes leave the status
    // fields untouched.
    if (isVideoMode()) {
      currentStatus.mSpeed = getSpeedRate();
      currentStatus.mIsSpeedLayoutShowing = mSpeedView != null && mSpeedView.isSelected();
    }
  }
}
