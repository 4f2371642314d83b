/*
 * Drives the camera aspect-ratio entry button and the popup panel that lists the ratios.
 * onViewCreated binds the entry views, and once the fragment resumes it wires the click, sets the
 * button state and requests a one-time hint bubble. A click opens a Popup2 built by
 * generateBuilder, whose fade animations also hide or restore the side bar through
 * setViewVisibility. Choosing a ratio in the panel calls changeFrameMode on the shared
 * FrameControllerContext and dismisses the popup. mPopup, mHasShowFramePanel and
 * mIsMagicForbidChangeFrameMode carry state between click handling, popup callbacks, magic
 * selection and camera lifecycle callbacks.
 */
package com.velbeno.gifshow.camera.record.frame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.camera.bubble.RecordBubble;
import com.velbeno.gifshow.camera.bubble.RecordBubbleItem;
import com.velbeno.gifshow.camera.bubble.RecordBubbleManager;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.frame.utils.FrameModeUtils;
import com.velbeno.gifshow.camera.record.guide.RecordLeftEnterShowEvent;
import com.velbeno.gifshow.camera.record.magic.MagicSelectedEvent;
import com.velbeno.gifshow.camera.record.sidebar.ISideBarControllerOwner;
import com.velbeno.gifshow.camera.record.sidebar.SideBarController;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.magic.data.fliter.EvdeLiaFilterDataHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.camera.frame.FrameSwitchPopup;
import app.animation.easing.EaseInOutCubic;
import app.popup.util.Popup2;
import common.ui.widget.kit.overlay.popup.PopupCallbacks;
import app.preferences.AppPreferences;
import app.ui.strings.BubbleAnimationHelper;
import g.u.s.a.j.toast.ToastHelper;
import common.ui.widget.kit.list.decoration.SpaceItemDecoration2;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄比例切换控制器
 *
 */
public class FrameSwitchController extends CameraController
    implements com.kwai.camerasdk.videoCapture.CameraController.CameraInitTimeCallback {

  public static final String TAG = "FrameSwitchController";

  // 弹窗关闭后200ms内，点击不再弹窗
  public static final long CLICK_DURATION = 200L;

  // 弹窗动画执行300ms
  public static final long ANIMATOR_DURATION = 300L;

  // 延迟50ms，控制Popup view相关控件是否可见
  public static final long VIEW_SHOW_DELAY_DURATION = 50L;

  public RecordBubbleManager mRecordBubbleManager;

  /**
   * Holds the popup from its onShow callback until its onDismiss callback, and is null at other
   * times.
   */
  public Popup2 mPopup;

  public ImageView mSwitchFrameModeBtn;
  public View mSwitchFrameModeView;

  // 比例切换气泡只在首次初始化时请求展示
  public boolean mForbidBubbleShow;

  /**
   * True while the selected magic effect allows no ratio change; it keeps the entry disabled and
   * picks the toast shown when it is tapped.
   */
  public boolean mIsMagicForbidChangeFrameMode;
  /**
   * Marks the panel as open, and stays true for CLICK_DURATION after dismissal so that a tap that
   * closed the popup does not reopen it.
   */
  public boolean mHasShowFramePanel;

  @NonNull public FrameBaseController.FrameControllerContext mFrameControllerContext;

  public SideBarController mSideBarController;
  public ViewGroup mSideBarView;
  /**
   * Records whether the side bar was visible when the popup was built, so the popup animations
   * only hide and restore a side bar that was showing.
   */
  public boolean mIsSideBarVisible;

  public FrameSwitchController(
      @NonNull CameraPageType cameraPageType,
      @NonNull CameraBaseFragment fragment,
      @NonNull FrameBaseController.FrameControllerContext frameControllerContext) {
    super(cameraPageType, fragment);
    // The side bar controller is only taken from fragments that implement the owner interface;
    // otherwise it stays null and onViewCreated binds the side bar layout without it.
    if (fragment instanceof ISideBarControllerOwner) {
      mSideBarController = ((ISideBarControllerOwner) fragment).getSideBar();
    }
    mFrameControllerContext = frameControllerContext;
  }

  /**
   * Builds the panel content: a horizontal list of ratio items spaced 10dp apart, which reads the
   * current magic effect to enable or disable entries.
   */
  public View createPanelView(
      Popup2 popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View view =
        KwaiLayoutInflater.inflate(
            inflater, R.layout.switch_frame_mode_panel_layout, parent, false);
    RecyclerView recyclerView = view.findViewById(R.id.frame_panel_list);

    LinearLayoutManager layoutManager =
        new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);

    SpaceItemDecoration2 itemDecoration =
        new SpaceItemDecoration2(
            0, CommonUtil.dip2px(10f), CommonUtil.dip2px(10f), 0);
    recyclerView.addItemDecoration(itemDecoration);

    FramePanelListAdapter adapter =
        new FramePanelListAdapter(mFragment.getCurrentStatus().mEvdeLia);

    List<FrameModeInfo> frameModeInfos = new ArrayList<>();
    for (FrameModeInfo info : FrameModeInfo.values()) {
      // When the full-frame ratio must be forbidden on this device, mode 4, which uses the
      // full-screen icon, is left out of the list.
      if (FrameModeUtils.isNeedForbidFullFrameMode(mActivity)
          && info.mFrameMode == 4) {
        continue;
      }
      frameModeInfos.add(info);
    }

    adapter.setList(frameModeInfos);
    adapter.setItemClickListener(
        item -> {
          // Taps are ignored while a ratio switch is still running, so switches cannot overlap.
          if (mFrameControllerContext.isFrameSwitching()) {
            return;
          }
          CameraLogger.logFrameItemClick(item.mFrameLogMode);
          mFrameControllerContext.changeFrameMode(item.mFrameMode);
          if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss(4);
          }
        });
    recyclerView.setAdapter(adapter);

    return view;
  }

  /**
   * Returns the fade used for the popup: true fades it in from alpha 0 to 1 and false fades it
   * out, both over 300ms with ease-in-out.
   */
  private PopupInterface.OnAnimatorCallback buildAnimator(
      boolean startFromTransparent) {
    return (target, listener) -> {
      ObjectAnimator animator;
      animator = ObjectAnimator
          .ofFloat(target, View.ALPHA, startFromTransparent ? 0 : 1f, startFromTransparent ? 1f : 0);
      animator.setDuration(ANIMATOR_DURATION);
      animator.setInterpolator(new EaseInOutCubic());
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          // Fade-in: at once the camera view stops taking clicks, the side bar goes GONE over
          // 300ms and a RecordLeftEnterShowEvent(false, 300) is posted. Fade-out: after a 50ms
          // delay the camera view is clickable again, views return to VISIBLE over 250ms and the
          // event is (true, 250).
          Utils.runOnUiThreadDelay(() -> {
            if (mFrameControllerContext.getCameraView() != null) {
              mFrameControllerContext.getCameraView().setClickable(!startFromTransparent);
            }
            setViewVisibility(startFromTransparent ? View.GONE : View.VISIBLE,
                startFromTransparent ? ANIMATOR_DURATION : ANIMATOR_DURATION - 50);
            EventBus.getDefault()
                .post(new RecordLeftEnterShowEvent(!startFromTransparent,
                    !startFromTransparent ? ANIMATOR_DURATION - 50 : ANIMATOR_DURATION));
          }, startFromTransparent ? 0 : VIEW_SHOW_DELAY_DURATION);
        }
      });
      // The caller's listener is added after the internal one, so the popup still gets the
      // animation's start and end callbacks.
      if (listener != null) {
        animator.addListener(listener);
      }
      animator.start();
    };
  }

  /**
   * Side bar visibility is sampled each time a popup is built, before its fade-in can hide the
   * side bar.
   */
  private Popup2.Builder generateBuilder() {
    if (mSideBarView != null) {
      mIsSideBarVisible = mSideBarView.getVisibility() == View.VISIBLE;
    }

    return new Popup2.Builder(mActivity)
        .setBottomPadding(0)
        .setTopPadding(0)
        .setOutAnimatorCallback(buildAnimator(false))
        .setInAnimatorCallback(buildAnimator(true))
        .setPenetrateOutsideTouchEvent(true)
        .setCanceledOnTouchOutside(true)
        .setOnViewStateCallback(new FrameSwitchPopup(this));
  }

  @Override
  public void onCreate(Intent intent) {
    super.onCreate(intent);
    // The bubble manager must be taken here, because onViewCreated blocks and unblocks the FRAME
    // bubble through it.
    mRecordBubbleManager = (RecordBubbleManager) mFragment.getRecordBubbleManager();
  }

  @Override
  public void onViewCreated(View rootView) {
    super.onViewCreated(rootView);
    // Binds the side bar layout from the root view, passing the side bar's own layout when its
    // controller and view binder exist.
    mSideBarView = PostViewBinder.bindWidget(
        (mSideBarController != null && mSideBarController.getViewBinder() != null)
            ? mSideBarController.getViewBinder().getSidebarLayout() : null,
        rootView, R.id.camera_sidebar_layout);

    mSwitchFrameModeBtn = rootView.findViewById(R.id.switch_frame_mode_btn);
    mSwitchFrameModeView = rootView.findViewById(R.id.switch_frame_mode_layout);

    // 初始化比例切换入口的状态
    setFrameModeBtnStatus(mFrameControllerContext.isNeedSwitchFrameShow());

    if (mRecordBubbleManager != null) {
      // The FRAME bubble stays blocked until the deferred setup below has run, and that setup
      // unblocks it.
      mRecordBubbleManager.blockBubble(RecordBubbleItem.FRAME);
    }

    // The work below is deferred until the fragment resumes; after it runs the entry state and
    // listener are set and bubble requests are turned off.
    initAfterResume(
        () -> {
          if (mFrameControllerContext.isNeedSwitchFrameShow()) {
            if (mSwitchFrameModeBtn != null) {
              mFragment.getViewRotator().addView(mSwitchFrameModeBtn);
              // The button is enabled only if the camera is already open and no magic effect
              // forbids changing the ratio; onReceivedFirstFrame enables it later otherwise.
              if (mCameraHelper != null && mCameraHelper.isCameraOpen()
                  && !mIsMagicForbidChangeFrameMode) {
                setFrameModeBtnEnable(true);
              } else {
                setFrameModeBtnEnable(false);
              }
              updateSwitchStyleBtn(
                  mFrameControllerContext.getFrameMode());
            }

            if (mSwitchFrameModeView != null) {
              mSwitchFrameModeView.setOnClickListener(view -> switchFrameBtnClick());
            }
          }
          // Once recording has taken place the entry is hidden and disabled; setFrameModeBtnStatus
          // also ANDs this with isNeedSwitchFrameShow.
          setFrameModeBtnStatus(!mFrameControllerContext.hasRecorded());

          // 首次初始化时请求展示比例切换气泡
          if (!mForbidBubbleShow && mRecordBubbleManager != null
              && mSwitchFrameModeView != null && !mFragment.getCurrentStatus().mIsKtvMode) {
            // The bubble shows for 5 seconds below the entry, only when the camera was not
            // launched with magic or music and the bubble has never been shown; showing it saves
            // the shown flag.
            RecordBubble bubble =
                new RecordBubble(RecordBubbleItem.FRAME)
                    .setAnchor(mSwitchFrameModeView)
                    .setText(R.string.camera_resolution_bubble_text)
                    .setDuration(5000L)
                    .setPosition(BubbleInterface.Position.BOTTOM)
                    .setLayoutRes(R.layout.bubble_layout_white_bottom)
                    .setShowCondition(() -> !mFragment.getCallerContext().isLaunchWithMagicOrMusic()
                        && !AppPreferences.hasShownFrameBubble())
                    .setOnBubbleShowListener(
                        showingBubble -> AppPreferences.setFrameBubbleShown(true));
            mRecordBubbleManager.requestShowBubble(bubble);
          }

          mHasShowFramePanel = false;
          mForbidBubbleShow = true;
          if (mRecordBubbleManager != null) {
            mRecordBubbleManager.unBlockBubble(RecordBubbleItem.FRAME);
          }
        });
  }

  /**
   * Visibility and enabled state always change together, and neither is ever set on when the
   * context says the ratio switch is not needed.
   */
  public void setFrameModeBtnStatus(boolean visible) {
    visible &= mFrameControllerContext.isNeedSwitchFrameShow();

    // set enable
    if (mSwitchFrameModeView != null) {
      mSwitchFrameModeView.setEnabled(visible);
    }

    // set visibility
    ViewUtil.setViewVisibility(mSwitchFrameModeView, visible ? View.VISIBLE : View.GONE, false);
  }

  /**
   * Decides whether a tap on the entry opens the panel. Tapping while bubble animations run, while
   * the button is disabled (with a toast if magic forbids it), while a panel is open or within
   * 200ms of closing, or while recording, opens nothing.
   */
  private void switchFrameBtnClick() {
    if (BubbleAnimationHelper.isBubbleAnimationRunning()) {
      // 气泡动画执行中，此刻不响应切换比例操作
      Log.d(TAG, "prettifyBubble animation is running");
      return;
    }

    Log.d(TAG, "switchFrameBtnClick :" + mHasShowFramePanel);

    if (mSwitchFrameModeBtn != null && !mSwitchFrameModeBtn.isEnabled()) {
      if (mIsMagicForbidChangeFrameMode) {
        Log.d(TAG, "this magic change frame is forbid");
        ToastHelper.show(
            mFragment.getCurrentStatus().mIsIntelligentIdentifyOn ? CommonUtil.string(
                R.string.frame_switch_disabled_by_smart_shoot) :
                CommonUtil.string(R.string.magic_not_support_resolution_toast), (Drawable) null);
      }
      return;
    }

    CameraLogger.logButtonClick("CLICK_FRAME_ENTRANCE");

    // 是否已经打开弹窗
    if (mHasShowFramePanel || mCameraHelper.isRecording()) {
      Log.d(TAG, "is click panel outside");
      mHasShowFramePanel = false;
      return;
    }

    mHasShowFramePanel = true;

    // 已有弹窗时先关闭，否则展示弹窗
    if (mPopup != null) {
      // If a popup object still exists, this tap only dismisses it, and a new one is built on the
      // next tap.
      mPopup.dismiss(4);
    } else {
      generateBuilder()
          .show(
              new PopupInterface.OnVisibilityListener() {
                @Override
                public void onDismiss(
                    @NonNull Popup2 popup, int extra) {
                  Log.d(TAG, "onDismiss");

                  // The ratios offered are logged when the panel closes; full_frame is left out of
                  // the list under the same device rule that filters the panel.
                  List<String> frameModeForFrameSupport = new ArrayList<>();
                  if (!FrameModeUtils.isNeedForbidFullFrameMode(mActivity)) {
                    frameModeForFrameSupport.add("full_frame");
                  }
                  frameModeForFrameSupport.add("16_9");
                  frameModeForFrameSupport.add("4_3");
                  frameModeForFrameSupport.add("1_1");
                  CameraLogger.logFramePanelShow(
                      frameModeForFrameSupport);
                  mPopup = null;
                  // The flag is cleared after CLICK_DURATION instead of at once, so that the tap
                  // that dismissed the popup is still ignored.
                  Utils.runOnUiThreadDelay(() -> mHasShowFramePanel = false, CLICK_DURATION);
                }

                @Override
                public void onShow(@NonNull Popup2 popup) {
                  mHasShowFramePanel = true;
                  Log.d(TAG, "onShow");
                  mPopup = popup;
                  // A popup that finishes showing after the fragment has left resumed state is
                  // dismissed straight away.
                  if (mFragment.isResumed()) {
                    adjustLayout();
                  } else {
                    dismissPop();
                  }
                }

                @Override
                public void onPending(@NonNull Popup2 popup) {
                  PopupCallbacks.onPending(this, popup);
                }

                @Override
                public void onDiscard(@NonNull Popup2 popup) {
                  PopupCallbacks.onDiscard(this, popup);
                }
              });
    }
  }

  /**
   * Moves the popup so its top sits 10dp below the entry in window coordinates; e.g. an entry at
   * y=200 with height 80 and 10dp=30px places the popup at y=310.
   */
  private void adjustLayout() {
    if (mSwitchFrameModeView != null && mPopup != null) {
      int[] position = new int[2];
      mSwitchFrameModeView.getLocationInWindow(position);
      float toY =
          (position[1]
              + mSwitchFrameModeView.getMeasuredHeight()
              + ViewUtil.dip2px(mActivity, 10f));

      mPopup.getPopupView().setY(toY);
    }
  }

  public void dismissPop() {
    if (mPopup != null && mPopup.isShowing()) {
      mPopup.dismiss(4);
    }
  }

  /**
   * No effect enables the entry; an effect without frame parameters locks it; otherwise it stays
   * unlocked only if the effect lists two or more preview scales, e.g. a single scale leaves
   * nothing to switch to.
   */
  public void handleEvdeLiaSelectedEvent(@NonNull MagicSelectedEvent event) {
    MagicEmoji.EvdeLia evdeLia = event.mEvdeLia;
    if (evdeLia == null) {
      setFrameModeBtnEnable(true);
      mIsMagicForbidChangeFrameMode = false;
    } else {
      if (!EvdeLiaFilterDataHelper.hasFrameParams(evdeLia)) {
        setFrameModeBtnEnable(false);
        mIsMagicForbidChangeFrameMode = true;
      } else {
        mIsMagicForbidChangeFrameMode =
            evdeLia.mPassThroughParams.mPreviewScales.size() <= 1;
        setFrameModeBtnEnable(!mIsMagicForbidChangeFrameMode);
      }
    }
  }

  private void setFrameModeBtnEnable(boolean enable) {
    if (mSwitchFrameModeBtn != null) {
      mSwitchFrameModeBtn.setEnabled(enable);
    }
  }

  /**
   * Picks the entry icon from the mode: 1 shows 9:16, 2 shows 3:4, 3 shows 1:1 and 4 shows full
   * screen; any other value keeps the current icon.
   */
  private void updateSwitchStyleBtn(int frameMode) {
    if (mSwitchFrameModeBtn == null) {
      return;
    }
    switch (frameMode) {
      case 1:
        mSwitchFrameModeBtn.setImageResource(R.drawable.shoot_icon_picturescale_9_16_normal);
        break;
      case 2:
        mSwitchFrameModeBtn.setImageResource(R.drawable.shoot_icon_picturescale_panel_3_4_normal);
        break;
      case 3:
        mSwitchFrameModeBtn.setImageResource(R.drawable.shoot_icon_picturescale_1_1_normal);
        break;
      case 4:
        mSwitchFrameModeBtn.setImageResource(R.drawable.shoot_icon_picturescale_full_normal);
        break;
      default:
        break;
    }
  }

  public void onChangeFrameMode(int newFrameMode) {
    // The icon is taken from the context's current frame mode, not from the argument.
    updateSwitchStyleBtn(
        mFrameControllerContext.getFrameMode());
  }

  @Override
  public void onCameraPrepareOpen(long callbackTimeMs) {

  }

  @Override
  public void onPause() {
    super.onPause();
    dismissPop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // A popup left showing from before the pause is dismissed on resume as well.
    if (mPopup != null && mPopup.isShowing()) {
      mPopup.dismiss(4);
    }
  }

  @Override
  public void onCameraClosed() {
    // With the camera closed no ratio can be chosen; onReceivedFirstFrame enables the button
    // again.
    if (mSwitchFrameModeBtn != null && mSwitchFrameModeBtn.isEnabled()) {
      setFrameModeBtnEnable(false);
    }
  }

  @Override
  public void onReceivedFirstFrame(long callbackTimeMs, long durationMs) {
    // The button is enabled again on the first camera frame unless the current magic effect
    // forbids changing the ratio.
    if (mSwitchFrameModeBtn != null
        && !mSwitchFrameModeBtn.isEnabled()
        && !mIsMagicForbidChangeFrameMode) {
      setFrameModeBtnEnable(true);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Log.d(TAG, "onDestroyView");
    dismissPop();
  }

  /**
   * Called by the popup fades; the side bar is only touched if it was visible when the popup was
   * built, while the context is always told of the change.
   */
  public void setViewVisibility(int visibility, long duration) {
    if (mIsSideBarVisible) {
      ViewUtil.setViewVisibility(mSideBarView, visibility, duration);
    }
    mFrameControllerContext.onViewVisibilityChanged(visibility, duration);
  }
}
