/*
 * Moves the camera screen into and out of a recognition layout. When the data manager emits a
 * non-empty list with a title, a toast is shown, the stub container is inflated with an
 * IdentifyResPicker list and a refresh button, their bottom margins are computed, and an entry
 * AnimatorSet sinks the top icons and swaps the record button for the list. Picking a list item
 * applies or clears an EvdeLia through the camera helper. mIsMoved marks that the layout is
 * entered, and capture callbacks and panel events act only while it is set; mIsCaptureMode
 * switches which controls show during capture. Teardown clears the data and runs the exit
 * AnimatorSet, which reverses the sink and fades the original controls back in.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIDataManager;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIStateManager;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.RecommendResponse;
import com.velbeno.gifshow.camera.record.intelligentidentify.ui.IdentifyResPicker;
import com.velbeno.gifshow.camera.record.intelligentidentify.ui.IdentifyToast;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.utils.RecordAnimationUtils;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.record.event.PanelShowEventListener;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.widget.ViewStubInflater2;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.camera.discern.IIIconModeListener;
import app.animation.easing.EaseInOutCubic;
import app.animation.easing.EaseOutCubic;
import app.animation.easing.EaseOutQuint;
import app.animation.easing.EaseOutSine;
import app.proto.record.edit.model.RecordAIRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * AI 识物图标模式的 Controller
 * 负责处理它的动画、相关的按钮过渡等
 */
public class IIIconAnimationController extends RecordController {
  public static final String TAG = "IIconAnimationController";

  /**
   * Duration of the sink, the move-up and most fades. EXIT_ALPHA_ANIMATOR_TIME_MS is the shorter
   * time used for several fade-outs.
   */
  public static final long ANIMATOR_DURATION_MS = 300;
  public static final long EXIT_ALPHA_ANIMATOR_TIME_MS = 240;

  /**
   * Pixel values converted from dp once, when the class is initialized, and read by the margin
   * math in entryScannerModel.
   */
  public static final int EXIT_BTN_MARGIN_TOP = CommonUtil.dip2px(5);
  public static final int EXIT_BTN_MARGIN_BOTTOM = CommonUtil.dip2px(4);
  public static final int LIST_VIEW_MARGIN_BOTTOM = CommonUtil.dip2px(7.5f);
  public static final int NEW_LIST_VIEW_MARGIN_BOTTOM = CommonUtil.dip2px(13.5f);

  /**
   * Thresholds on the camera hint view's bottom margin. At or above MAX, the refresh button's
   * bottom margin becomes the hint's margin minus the button's height. From MIN up to MAX it
   * becomes EXIT_BTN_MARGIN_BOTTOM. Below MIN it keeps the value derived from the list.
   */
  public static final int WIDGET_BOTTOM_TOP_MARGIN_MAX = CommonUtil.dip2px(55);
  public static final int WIDGET_BOTTOM_TOP_MARGIN_MIN = CommonUtil.dip2px(50);

  public IIDataManager mDataManager;
  public IIStateManager mStateManager;
  public IIToastHelper mToastHelper;

  /**
   * True between entryCaptureMode and exitCaptureMode. AnimatorListenerWithCapture reads it when
   * an animation ends, so a mode change during an animation decides the final visibility.
   */
  public boolean mIsCaptureMode;
  /**
   * Set when entryScannerModel starts the entry animator and cleared by startExitAnimator. It
   * keeps the entry from animating twice and gates the capture callbacks, panel events and the
   * exit animator.
   */
  public boolean mIsMoved;
  public View mRootView;
  public View mPrettifyBtn;
  public View mMusicBtnLayout;
  public View mAlbumLayout;
  public View mMagicEmojiLayout;
  public View mMagicEmojiCoverLayout;
  public View mRecordBtnLayout;
  public View mCameraScrollTab;
  public View mIntelligentIdentifyContainer;
  public IdentifyResPicker mListView;
  public View mCaptureShadowView;
  public View mRefreshBtnLayout;
  /**
   * Both sets are kept so that each new run can first cancel whichever set is still running.
   */
  public AnimatorSet mEntryAnimatorSet;
  public AnimatorSet mExitAnimatorSet;
  public ViewStubInflater2 mIntelligentIdentifyStubInflater;

  /**
   * Items shown by mListView; list positions index straight into it. Only monitorDataChanged
   * replaces it.
   */
  public List<MagicEmoji.EvdeLia> mEvdeLiaList;

  public IdentifyResPicker.ItemSelectListener mItemSelectListener;

  public IIIconAnimationController(
      @NonNull CameraPageType cameraPageType,
      @NonNull CameraBaseFragment cameraBaseFragment,
      @NonNull IIContext iiContext) {
    super(cameraPageType, cameraBaseFragment);
    // Created here, but registered only in onViewCreated and unregistered in onDestroyView.
    mPanelShowEventListener = new PanelShowEventListener(
        mFragment, this::onEventMainThread);

    // Does nothing while the list is empty. The item that is the same instance as
    // RecommendResponse.getShiwuMagicFac() clears the applied EvdeLia on any selection. Other
    // items are applied only when the selection comes from the center circle view. Every selection
    // on a non-empty list is logged with its position.
    mItemSelectListener = (view, position, isCenterCircleView) -> {
      if (mEvdeLiaList.size() > 0) {
        MagicEmoji.EvdeLia withFillInfoEvdeLia = mEvdeLiaList.get(position);
        MagicEmoji.EvdeLia recommendEvdeLia = withFillInfoEvdeLia;
        if (withFillInfoEvdeLia == RecommendResponse.getShiwuMagicFac()) {
          applyEvdeLia(null);
        } else {
          if (isCenterCircleView) {
            recommendEvdeLia = mEvdeLiaList.get(position);
            applyEvdeLia(recommendEvdeLia);
          }
        }
        IntelligentIdentifyLogger.onElementSelect(recommendEvdeLia, position);
      }
    };

    // 初始化 manager，处理一些状态的变化
    mDataManager = iiContext.getDataManager();
    mStateManager =  iiContext.getStateManager();
    mToastHelper = iiContext.getToastHelper();
    monitorDataChanged();
    mStateManager.addStateManagerListeners(
        new IIIconModeListener(this));

  }

  /**
   * The subscription is added to the fragment's auto-disposes. A list is ignored when it is empty
   * or when the recommend title is empty, and in that case mEvdeLiaList keeps its old value.
   */
  private void monitorDataChanged() {
    mFragment.addToAutoDisposes(mDataManager.getRecommendDataList()
        .subscribe(magicFaces -> {
          Log.d(TAG, "onDATA, " + magicFaces.size());
          if (magicFaces.size() != 0) {
            if (!TextUtils.isEmpty(mDataManager.getRecommendTitle())) {
              mToastHelper.show(new IdentifyToast.Builder(mActivity)
                  .setText(mActivity.getString(R.string.record_smart_shoot_recognized_tip, mDataManager.getRecommendTitle()))
                  .setDuration(3000));

              IntelligentIdentifyLogger.onRecommendResultChanged(mDataManager.getRecommendTitle());
              // Replaced before either branch, because both setData and entryScannerModel read
              // mEvdeLiaList.
              mEvdeLiaList = magicFaces;
              // 列表已经显示时，直接刷新列表数据
              if (mListView != null && mListView.getVisibility() != View.INVISIBLE) {
                // Any visibility other than INVISIBLE, GONE included, takes this branch. Items
                // logged as shown for the old list are uploaded and cleared before the new data
                // replaces them.
                IntelligentIdentifyLogger.uploadAndClearShownItems(mListView.getShownList());
                mListView.setData(mEvdeLiaList);
              } else {
                // 如果当前列表还没进来，进场逻辑
                entryScannerModel();
              }
            }
          }
        }, Log::logCrashStackTrace));

  }

  /**
   * A null evdeLia clears the effect: the path stays null and null is passed on. Otherwise the
   * absolute path comes from the file that EvdeLiaResourceHelper returns.
   */
  private void applyEvdeLia(MagicEmoji.EvdeLia evdeLia) {
    String evdeLiaPath = null;
    if (evdeLia != null) {
      File evdeLiaFile = EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia);
      evdeLiaPath = evdeLiaFile.getAbsolutePath();
    }
    mFragment.getCameraHelper().setEvdeLia(evdeLia, evdeLiaPath, MagicEmoji.EvdeLia.getEvdeLiaId(evdeLia));
  }

  /**
   * Sets a view's final visibility from mIsCaptureMode at the moment the animation ends or is
   * cancelled, not from its value when the animator was built. With isNeedHideOnCaptureStart true,
   * the view ends INVISIBLE in capture mode and VISIBLE otherwise; with false it is the reverse.
   * Alpha is reset to 1 in every case, so a faded-out view stays hidden only through its
   * visibility.
   */
  class AnimatorListenerWithCapture extends AnimationUtils.SimpleAnimatorListener {
    public View mAnimatorView;
    public boolean mIsNeedHideOnCaptureStart;

    public AnimatorListenerWithCapture(View animatorView, boolean isNeedHideOnCaptureStart) {
      mAnimatorView = animatorView;
      mIsNeedHideOnCaptureStart = isNeedHideOnCaptureStart;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
      if (mAnimatorView == null) {
        return;
      }
      mAnimatorView.setAlpha(1.0f);
      if (mIsCaptureMode) {
        if (mIsNeedHideOnCaptureStart) {
          ViewUtil.setViewVisibility(mAnimatorView, View.INVISIBLE, false);
        } else {
          ViewUtil.setViewVisibility(mAnimatorView, View.VISIBLE, false);
        }
      } else {
        if (mIsNeedHideOnCaptureStart) {
          ViewUtil.setViewVisibility(mAnimatorView, View.VISIBLE, false);
        } else {
          ViewUtil.setViewVisibility(mAnimatorView, View.INVISIBLE, false);
        }
      }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      if (mAnimatorView == null) {
        return;
      }
      mAnimatorView.setAlpha(1.0f);
      if (mIsCaptureMode) {
        if (mIsNeedHideOnCaptureStart) {
          ViewUtil.setViewVisibility(mAnimatorView, View.INVISIBLE, false);
        } else {
          ViewUtil.setViewVisibility(mAnimatorView, View.VISIBLE, false);
        }
      } else {
        if (mIsNeedHideOnCaptureStart) {
          ViewUtil.setViewVisibility(mAnimatorView, View.VISIBLE, false);
        } else {
          ViewUtil.setViewVisibility(mAnimatorView, View.INVISIBLE, false);
        }
      }
    }
  }

  /**
   * sinkY is the window y that the sunk icons' bottom edges move down to. Outside capture mode,
   * fades are added as well: the refresh button and the list fade in, the record button fades out,
   * and the magic emoji views, album, scroll tab and ks_enter_image view fade out over 240 ms. In
   * capture mode only the sink runs.
   */
  private void startEntryAnimator(int sinkY) {
    Log.d(TAG, "start entry animator");
    View ksEnterImageView = null;
    if (mRootView != null) {
      ksEnterImageView = mRootView.findViewById(R.id.ks_enter_image);
    }
    Animator topBtn2CaptureAnimator = getIconSinkAnimator(sinkY,
            mMagicEmojiLayout, mPrettifyBtn, mMusicBtnLayout, mMagicEmojiCoverLayout, mAlbumLayout);
    List<Animator> capture2NaviAnimator2ExitAIAnimators = null;
    Animator captureAnimator = null;
    Animator recordBtnAnimator = null;
    Animator listViewAnimator = null;
    if (!mIsCaptureMode) {
      captureAnimator = getViewVisibilityAnimator(
              mRefreshBtnLayout, true, ANIMATOR_DURATION_MS, new EaseInOutCubic());

      recordBtnAnimator = getViewVisibilityAnimator(
              mRecordBtnLayout, false, ANIMATOR_DURATION_MS, new EaseOutSine());

      listViewAnimator = getViewVisibilityAnimator(
              mListView, true, ANIMATOR_DURATION_MS, new EaseOutSine());

      capture2NaviAnimator2ExitAIAnimators = getViewVisibilityAnimators(
              false, EXIT_ALPHA_ANIMATOR_TIME_MS, new EaseOutQuint(),
              mMagicEmojiCoverLayout,
              mMagicEmojiLayout,
              mAlbumLayout,
              mCameraScrollTab,
              ksEnterImageView);
    }

    // removeAllListeners drops the fixed-visibility listener added by getViewVisibilityAnimator,
    // so only the capture-aware listener sets the end state. For example, the record button fades
    // out, but if capture mode starts meanwhile it ends VISIBLE.
    if (recordBtnAnimator != null) {
      recordBtnAnimator.removeAllListeners();
      recordBtnAnimator.addListener(new AnimatorListenerWithCapture(mRecordBtnLayout, false));
    }
    if (listViewAnimator != null) {
      listViewAnimator.removeAllListeners();
      listViewAnimator.addListener(new AnimatorListenerWithCapture(mListView, true));
    }
    if (captureAnimator != null) {
      captureAnimator.removeAllListeners();
      captureAnimator.addListener(new AnimatorListenerWithCapture(mRefreshBtnLayout, true));
    }
    // Cancelling first makes the old set jump to its end state now, instead of ending later on top
    // of the new set's translations and visibility.
    if (mEntryAnimatorSet != null && mEntryAnimatorSet.isRunning()) {
      mEntryAnimatorSet.cancel();
    }
    if (mExitAnimatorSet != null && mExitAnimatorSet.isRunning()) {
      mExitAnimatorSet.cancel();
    }
    mEntryAnimatorSet = new AnimatorSet();
    // play() followed by separate playTogether() calls sets no order between the groups, so every
    // animator added here starts together with the sink.
    mEntryAnimatorSet.play(topBtn2CaptureAnimator);
    if (captureAnimator != null) {
      mEntryAnimatorSet.playTogether(captureAnimator);
    }
    if (recordBtnAnimator != null) {
      mEntryAnimatorSet.playTogether(recordBtnAnimator);
    }
    if (listViewAnimator != null) {
      mEntryAnimatorSet.playTogether(listViewAnimator);
    }
    if (capture2NaviAnimator2ExitAIAnimators != null) {
      mEntryAnimatorSet.playTogether(capture2NaviAnimator2ExitAIAnimators);
    }
    mEntryAnimatorSet.start();
  }

  /**
   * Returns at once unless the layout is entered. Clearing mIsMoved first means repeated teardowns
   * animate out only once. The icons and scroll tab move back up, the refresh button and list fade
   * out, the emoji, album, scroll tab and ks_enter_image views fade back in, and in video mode the
   * record button fades in. Unlike the entry, these fades keep their fixed end visibility.
   */
  private void startExitAnimator() {
    if (!mIsMoved) {
      return;
    }
    mIsMoved = false;
    Log.d(TAG, "start exit animator");
    View ksEnterImageView = null;
    if (mRootView != null) {
      ksEnterImageView = mRootView.findViewById(R.id.ks_enter_image);
    }
    // The scroll tab is included here even though the sink only offsets it through finalNeedMoveY,
    // so it returns to 0 as well.
    Animator captureSinkBackAnimator = getIconMoveUpAnimator(
            mMagicEmojiLayout, mPrettifyBtn, mMusicBtnLayout, mMagicEmojiCoverLayout, mAlbumLayout, mCameraScrollTab);

    Animator captureExitAnimator = getViewVisibilityAnimator(mRefreshBtnLayout, false, EXIT_ALPHA_ANIMATOR_TIME_MS, new EaseOutQuint());
    Animator backToNaviButtonAnimator = null;
    if (isVideoMode()) {
      backToNaviButtonAnimator = getViewVisibilityAnimator(
              mRecordBtnLayout, true, ANIMATOR_DURATION_MS, new EaseOutCubic());
    }
    List<Animator> aiAnimator2ExitCaptureAnimators = getViewVisibilityAnimators(true, ANIMATOR_DURATION_MS, new EaseOutQuint()
            , mMagicEmojiLayout
            , mAlbumLayout
            , mMagicEmojiCoverLayout
            , mCameraScrollTab
            , ksEnterImageView);
    Animator listViewAnimator = getViewVisibilityAnimator(
            mListView, false, ANIMATOR_DURATION_MS, new EaseOutCubic());

    if (mEntryAnimatorSet != null && mEntryAnimatorSet.isRunning()) {
      mEntryAnimatorSet.cancel();
    }
    if (mExitAnimatorSet != null && mExitAnimatorSet.isRunning()) {
      mExitAnimatorSet.cancel();
    }

    mExitAnimatorSet = new AnimatorSet();
    mExitAnimatorSet.play(captureSinkBackAnimator);
    if (captureExitAnimator != null) {
      mExitAnimatorSet.playTogether(captureExitAnimator);
    }
    if (listViewAnimator != null) {
      mExitAnimatorSet.playTogether(listViewAnimator);
    }
    if (!CollectionUtils.isEmpty(aiAnimator2ExitCaptureAnimators)) {
      mExitAnimatorSet.playTogether(aiAnimator2ExitCaptureAnimators);
    }
    if (backToNaviButtonAnimator != null) {
      mExitAnimatorSet.playTogether(backToNaviButtonAnimator);
    }
    mExitAnimatorSet.start();
  }

  /**
   * Waits for the record button, and then the inflated container, to be laid out, because the
   * margin math below needs their window positions and measured heights. If either view is GONE,
   * nothing below runs.
   */
  private void entryScannerModel() {
    showAfterLaidOut(false, mRecordBtnLayout, () -> {
      mIntelligentIdentifyContainer = mIntelligentIdentifyStubInflater.getView(R.id.intelligent_identify_container);
      showAfterLaidOut(false, mIntelligentIdentifyContainer, () -> {
        mListView = (IdentifyResPicker) mIntelligentIdentifyStubInflater.getView(R.id.list_view);
        // Tapping the center circle acts as a tap on the record button.
        mListView.setCenterCircleViewOnClickListener((View v) -> {
          mRecordBtnLayout.callOnClick();
        });

        mListView.setData(mEvdeLiaList);
        // Removing before adding keeps a repeated entry from registering the listener twice.
        mListView.removeItemSelectListener(mItemSelectListener);
        mListView.addItemSelectListener(mItemSelectListener);
        mListView.setMagicDownloadListener(new IIIconMagicDownloadListener(this));

        // 计算列表和刷新按钮的底部间距
        int[] recordBtnLayoutLocation = ViewUtil.getLocationInWindow(mRecordBtnLayout);
        // Window y of the record button's bottom edge; the next two lines do the same for the
        // container.
        recordBtnLayoutLocation[1] += mRecordBtnLayout.getMeasuredHeight();
        int[] iiWidgetLocation = ViewUtil.getLocationInWindow(mIntelligentIdentifyContainer);
        iiWidgetLocation[1] += mIntelligentIdentifyContainer.getMeasuredHeight();

        int listBottomMargin = PostExperimentUtils.enableRecordBtnNewStyle() ? NEW_LIST_VIEW_MARGIN_BOTTOM : LIST_VIEW_MARGIN_BOTTOM;
        // The list's margin is a base value, which depends on the record button style experiment,
        // plus how far the container's bottom lies below the record button's bottom. Example: base
        // 20 px, container bottom 2000 and record button bottom 1800 give 220.
        listBottomMargin += (iiWidgetLocation[1] - recordBtnLayoutLocation[1]);
        mRefreshBtnLayout = mIntelligentIdentifyStubInflater.getView(R.id.intelligent_identify_refresh_button);
        mFragment.getViewRotator().addView(mRefreshBtnLayout);

        // Stays 0 when there is no root view.
        int refreshBtnBottomMargin = 0;
        if (mRootView != null) {
          View cameraHintView = mRootView.findViewById(R.id.camera_hint_view);
          int cameraHintMarginBottom = getViewMarginBottom(cameraHintView);
          // Default, and later the upper bound: the list margin less EXIT_BTN_MARGIN_TOP and the
          // button's height. Example: with a 15 px top gap and a 60 px button, 220 - 15 - 60 =
          // 145.
          refreshBtnBottomMargin =
              listBottomMargin - EXIT_BTN_MARGIN_TOP - mRefreshBtnLayout.getMeasuredHeight();

          // Example with MAX at 165 px: a hint margin of 170 gives 170 - 60 = 110, which is under
          // the 145 bound and kept.
          if (cameraHintMarginBottom >= WIDGET_BOTTOM_TOP_MARGIN_MAX) {
            refreshBtnBottomMargin = cameraHintMarginBottom - mRefreshBtnLayout.getMeasuredHeight();
          } else {
            if (cameraHintMarginBottom < WIDGET_BOTTOM_TOP_MARGIN_MIN) {
              // 保持按列表计算出的间距
            } else {
              // Between MIN and MAX the fixed EXIT_BTN_MARGIN_BOTTOM is used.
              refreshBtnBottomMargin = EXIT_BTN_MARGIN_BOTTOM;
            }
          }

          // The hint branch can go above the list-derived value, so it is capped here and then
          // floored at 0. Example: a hint margin of 300 gives 240, which is cut back to 145.
          if (refreshBtnBottomMargin > listBottomMargin - EXIT_BTN_MARGIN_TOP - mRefreshBtnLayout.getMeasuredHeight()) {
            refreshBtnBottomMargin = listBottomMargin - EXIT_BTN_MARGIN_TOP - mRefreshBtnLayout.getMeasuredHeight();
          }

          if (refreshBtnBottomMargin < 0) {
            refreshBtnBottomMargin = 0;
          }
        }
        // The container's bottom raised by the refresh margin; for example, 2000 - 110 = 1890. The
        // top icons sink until their bottom edges reach this line.
        int sinkY = iiWidgetLocation[1] - refreshBtnBottomMargin;

        setViewMarginBottom(mListView, listBottomMargin);
        setViewMarginBottom(mRefreshBtnLayout, refreshBtnBottomMargin);

        // If the layout is already entered, only the data, the listener and the margins are
        // refreshed, without animating again.
        if (!mIsMoved) {
          mIsMoved = true;
          startEntryAnimator(sinkY);
        }
      });
    });

  }

  /**
   * Acts only while capture mode is off and the container is inflated and VISIBLE. The record
   * button is shown at once without a fade, the list fades out in 240 ms, and the prettify, music
   * and refresh buttons fade out together.
   */
  private void entryCaptureMode() {
    if (mIsCaptureMode) {
      return;
    }
    if (mIntelligentIdentifyContainer == null || mIntelligentIdentifyContainer.getVisibility() != View.VISIBLE) {
      return;
    }
    mIsCaptureMode = true;

    ViewUtil.setViewVisibility(mRecordBtnLayout, View.VISIBLE, false);

    setViewVisibility(mListView, false, EXIT_ALPHA_ANIMATOR_TIME_MS, new EaseOutQuint());
    setViewVisibility(false,
        ANIMATOR_DURATION_MS,
        new EaseOutQuint(),
        mPrettifyBtn,
        mMusicBtnLayout,
        mRefreshBtnLayout);
  }

  /**
   * Mirror of entryCaptureMode with the same guards: the record button fades out, and the list,
   * refresh, music and prettify buttons fade in, all over 300 ms.
   */
  private void exitCaptureMode() {
    if (!mIsCaptureMode) {
      return;
    }
    if (mIntelligentIdentifyContainer == null || mIntelligentIdentifyContainer.getVisibility() != View.VISIBLE) {
      return;
    }
    mIsCaptureMode = false;

    setViewVisibility(mRecordBtnLayout,
        false,
        ANIMATOR_DURATION_MS,
        new EaseOutQuint());
    setViewVisibility(true,
        ANIMATOR_DURATION_MS,
        new EaseInOutCubic(),
        mListView,
        mRefreshBtnLayout,
        mMusicBtnLayout,
        mPrettifyBtn);
  }

  /**
   * Returns 0 for a null view or for layout params without margins.
   */
  private int getViewMarginBottom(View view) {
    if (view == null) {
      return 0;
    }
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
    } else {
      return 0;
    }
  }

  /**
   * Returns true only when the params were changed and set again. Params that are not
   * MarginLayoutParams are replaced by a MarginLayoutParams built from them with the new margin. A
   * null view, null params or an unchanged margin returns false.
   */
  public static boolean setViewMarginBottom(View view, int bottomMargin) {
    if (view == null) {
      return false;
    }

    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params =
          (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      if (params.bottomMargin != bottomMargin) {
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);
        return true;
      }
    } else {
      if (view.getLayoutParams() != null) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);
        return true;
      }
    }
    return false;
  }

  /**
   * Each view whose bottom edge lies above sinkY gets its distance to sinkY stored as an Integer
   * tag. Example: a bottom at 1700 with sinkY 1890 stores 190, and that view slides down 190 px as
   * the value runs from 0 to 1. After the loop, needMoveY holds the last view's distance, even
   * when it is not positive. It moves the scroll tab down by that amount, while the refresh button
   * starts needMoveY above its place and settles at 0.
   */
  private Animator getIconSinkAnimator(
      int sinkY, View... views) {
    int needMoveY = 0;
    for (View view : views) {
      int[] location = new int[2];
      view.getLocationInWindow(location);

      // Window y of the view's bottom edge.
      location[1] += view.getHeight();
      needMoveY = sinkY - location[1];
      if (needMoveY > 0) {
        view.setTag(R.id.intelligent_view_tag_move_y, sinkY - location[1]);
      }
    }
    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    animator.setInterpolator(new EaseOutCubic());
    int finalNeedMoveY = needMoveY;
    animator.addUpdateListener(animation -> {
      float animatedValue = (float) (animation.getAnimatedValue());
      for (View view : views) {
        Object tag = view.getTag(R.id.intelligent_view_tag_move_y);
        if (tag instanceof Integer) {
          view.setTranslationY((int) tag * (animatedValue));
        }
      }
      mCameraScrollTab.setTranslationY(finalNeedMoveY * (animatedValue));
      mRefreshBtnLayout.setTranslationY(finalNeedMoveY * (animatedValue - 1));
    });

    animator.setDuration(ANIMATOR_DURATION_MS);
    // On cancel, every view jumps to the sink's end state, so an interrupted sink still leaves
    // each view at its final offset.
    animator.addListener(new AnimationUtils.SimpleAnimatorListener() {
      @Override
      public void onAnimationCancel(Animator animation) {
        for (View view : views) {
          Object tag = view.getTag(R.id.intelligent_view_tag_move_y);
          if (tag instanceof Integer) {
            view.setTranslationY((int) tag);
          }
        }
        mRefreshBtnLayout.setTranslationY(0);
        mCameraScrollTab.setTranslationY(finalNeedMoveY);
      }
    });

    return animator;
  }

  /**
   * Stores each view's current translation as a Float tag, replacing any Integer tag from the
   * sink, and animates every view from that value to 0. moveY keeps the last view's translation,
   * which is the scroll tab's in the only caller, and moves the refresh button from 0 to -moveY.
   * On cancel every listed view snaps to 0.
   */
  private Animator getIconMoveUpAnimator(final View... views) {
    float moveY = 0;
    for (View view : views) {
      view.setTag(R.id.intelligent_view_tag_move_y, view.getTranslationY());
      moveY = view.getTranslationY();
    }

    ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
    animator.setInterpolator(new EaseOutCubic());
    float finalMoveY = moveY;
    animator.addUpdateListener(animation -> {
      float animatedValue = (float) (animation.getAnimatedValue());
      for (View view : views) {
        Object tag = view.getTag(R.id.intelligent_view_tag_move_y);
        if (tag instanceof Float) {
          view.setTranslationY((float) tag * (animatedValue));
        }
      }
      mRefreshBtnLayout.setTranslationY(finalMoveY * (animatedValue - 1));
    });

    animator.addListener(new AnimationUtils.SimpleAnimatorListener() {
      @Override
      public void onAnimationCancel(Animator animation) {
        for (View view : views) {
          view.setTranslationY(0);
        }
      }
    });
    animator.setDuration(ANIMATOR_DURATION_MS);
    return animator;
  }

  /**
   * Returns null for a null view. A fade-in sets VISIBLE before starting, so the fade can be seen;
   * a fade-out changes visibility only at the end. End and cancel both apply the target visibility
   * and reset alpha to 1, so a hidden view is INVISIBLE at full alpha. Callers may remove this
   * listener to decide the end visibility themselves.
   */
  private Animator getViewVisibilityAnimator(
      View v,
      boolean visible,
      long durationMs,
      Interpolator interpolator) {
    if (v == null) {
      return null;
    }
    int visibility;
    ObjectAnimator animator;
    if (visible) {
      visibility = View.VISIBLE;
      animator = ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1.0f);
      ViewUtil.setViewVisibility(v, visibility, false);
    } else {
      visibility = View.INVISIBLE;
      animator = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.0f);
    }
    animator.setDuration(durationMs);
    if (interpolator != null) {
      animator.setInterpolator(interpolator);
    }
    animator.addListener(new AnimationUtils.SimpleAnimatorListener() {
      @Override
      public void onAnimationCancel(Animator animation) {
        ViewUtil.setViewVisibility(v, visibility, false);
        v.setAlpha(1.0f);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        ViewUtil.setViewVisibility(v, visibility, false);
        v.setAlpha(1.0f);
      }
    });
    return animator;
  }

  private void setViewVisibility(View v,boolean visible,long durationMs, @NonNull Interpolator interpolator) {
    Animator animator = getViewVisibilityAnimator(v, visible, durationMs, interpolator);
    if (animator != null) {
      animator.start();
    }
  }

  /**
   * The per-view animators get no interpolator of their own; the one passed here is set on the
   * AnimatorSet, which applies it to each child.
   */
  private void setViewVisibility(boolean visible, long durationMs, Interpolator interpolator, View... views) {
    List<Animator> animators = getViewVisibilityAnimators(visible, durationMs, null, views);
    if (!CollectionUtils.isEmpty(animators)) {
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(animators);
      animatorSet.setInterpolator(interpolator);
      animatorSet.start();
    }
  }

  /**
   * Null views are skipped, so the list can be shorter than views, or empty.
   */
  private List<Animator> getViewVisibilityAnimators(boolean visible, long durationMs, Interpolator interpolator, View... views) {
    List<Animator> animators = new ArrayList<>();
    for (View view : views) {
      Animator animator = getViewVisibilityAnimator(view, visible, durationMs, interpolator);
      if (animator != null) {
        animators.add(animator);
      }
    }
    return animators;
  }

  /**
   * A GONE view never runs the runnable. When ViewCompat.isLaidOut(v) is false or ignoreLayout is set, it runs once
   * on the next global layout, with the listener removed first. Otherwise it runs at once.
   */
  private void showAfterLaidOut(boolean ignoreLayout, View v, Runnable runnable) {
    if (v.getVisibility() == View.GONE) {
      return;
    }
    if (!ViewCompat.isLaidOut(v) || ignoreLayout) {
      v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          runnable.run();
        }
      });
    } else {
      runnable.run();
    }
  }

  public PanelShowEventListener mPanelShowEventListener;

  /**
   * Ignored until the layout is entered, and for events from another page type or activity.
   * Prettify and magic panels call bottomViewAnimate on the container with the inverse of the show
   * flag. When any panel hides outside capture mode, the record button is made INVISIBLE, matching
   * the entry state, where the list takes its place.
   */
  private void onEventMainThread(PanelShowEvent event) {
    if (!mIsMoved) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    if (event.mPageType != mPageType) {
      return;
    }
    if (!PanelShowEvent.isActivityMatch(mActivity, event)) {
      return;
    }

    Log.d(TAG, "PanelShowEvent PanelType:" + event.mPanelType + "show:" + event.mShow);
    boolean isPannelPrettify = event.mPanelType == PanelShowEvent.PanelType.PRETTIFY
            || event.mPanelType == PanelShowEvent.PanelType.MAGIC;
    if (isPannelPrettify && mIntelligentIdentifyContainer != null) {
      RecordAnimationUtils.bottomViewAnimate(
              mIntelligentIdentifyContainer, !event.mShow, 0, null);
    }
    if (!event.mShow && !mIsCaptureMode) {
      ViewUtil.setViewVisibility(mRecordBtnLayout, View.INVISIBLE, false);
    }
  }

  /**
   * Must run before entryScannerModel, which reads these views. The scroll tab is looked up in the
   * activity rather than the root view, and stays null when there is no activity. The capture
   * shadow is looked up only under the new record button style and is null otherwise.
   */
  public void initView(View rootView) {
    this.mRootView = rootView;
    mPrettifyBtn = rootView.findViewById(R.id.button_switch_prettify);
    mMusicBtnLayout = rootView.findViewById(R.id.button_switch_music_layout);
    mAlbumLayout = rootView.findViewById(R.id.album_layout);
    mMagicEmojiLayout = rootView.findViewById(R.id.camera_magic_emoji);
    mMagicEmojiCoverLayout = rootView.findViewById(R.id.camera_magic_cover_layout);
    mRecordBtnLayout = rootView.findViewById(R.id.record_btn_layout);

    if (PostExperimentUtils.enableRecordBtnNewStyle()) {
      mCaptureShadowView = rootView.findViewById(R.id.capture_btn_shadow);
    }

    if (mActivity != null) {
      mCameraScrollTab = mActivity.findViewById(R.id.camera_tab_scroll_container);
    }
    mIntelligentIdentifyStubInflater = new ViewStubInflater2(
        R.id.intelligent_identify_stub,
        R.id.intelligent_identify_container);
    mIntelligentIdentifyStubInflater.setRootView(rootView);
  }

  /**
   * Registration is paired with the unregister in onDestroyView.
   */
  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    initView(view);
    EventBusUtils.registerSafely(mPanelShowEventListener);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mListView != null) {
      IntelligentIdentifyLogger.uploadAndClearShownItems(mListView.getShownList());
    }
    EventBusUtils.unRegisterSafely(mPanelShowEventListener);
  }

  @Override
  public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo info) {
    if (info == null) {
      return;
    }
    RecordAIRecord aiRecord = info.mVideoContext.getRecordAIRecord();
    if (aiRecord == null) {
      aiRecord = new RecordAIRecord();
    }
    if (mListView != null) {
      if (!CollectionUtils.isEmpty(mEvdeLiaList)) {
        int selectedPosition = mListView.getCurrentSelectedPosition();
        if (selectedPosition >= 0 && selectedPosition < mEvdeLiaList.size()) {
          MagicEmoji.EvdeLia evdeLia = mEvdeLiaList.get(selectedPosition);
          aiRecord.evdeLiaId = evdeLia.mId;
        }
      }
    }
    info.mVideoContext.setRecordAIRecord(aiRecord);
  }

  @Override
  public void fillCurrentStatus(CurrentStatus outStatus) {
    // 保存当前选中的 idx 和 魔法表情
    if (mListView != null) {
      if (!CollectionUtils.isEmpty(mEvdeLiaList)) {
        int currentSelectedPosition = mListView.getCurrentSelectedPosition();
        if (currentSelectedPosition >= 0 && currentSelectedPosition < mEvdeLiaList.size()) {
          outStatus.mIntelligentEvdeLia = mEvdeLiaList.get(currentSelectedPosition);
          outStatus.mIntelligentEvdeLiaIndex = currentSelectedPosition;
        }
      }
    }
  }

  @Override
  public void onCaptureStart() {
    Log.d(TAG, "onCaptureStart");
    if (!mIsMoved) {
      return;
    }
    ViewUtil.setViewVisibility(mCaptureShadowView, View.VISIBLE, false);
    entryCaptureMode();
  }


  @Override
  public void onCaptureStop() {
    Log.d(TAG, "onCaptureStop");
    // While hasRecorded() is true a stop keeps capture mode, and only a reset leaves it.
    if (hasRecorded()) {
      return;
    }
    if (!mIsMoved) {
      return;
    }
    ViewUtil.setViewVisibility(mCaptureShadowView, View.INVISIBLE, false);
    exitCaptureMode();
  }

  @Override
  public void onCaptureReset() {
    Log.d(TAG, "onCaptureReset");
    if (!mIsMoved) {
      return;
    }
    ViewUtil.setViewVisibility(mCaptureShadowView, View.INVISIBLE, false);
    exitCaptureMode();
  }

  @Override
  public void onCaptureInterrupted() {
    Log.d(TAG, "onCaptureInterrupted");
    if (!mIsMoved) {
      return;
    }
    ViewUtil.setViewVisibility(mCaptureShadowView, View.VISIBLE, false);
    entryCaptureMode();
  }

  @Override
  public void setRecordMode(int recordMode) {
    super.setRecordMode(recordMode);
    // Leaving video mode tears the layout down; the exit animation runs only if the layout was
    // entered.
    if (!isVideoMode()) {
      handleTearDown(false);
    }
  }


  private void clearListListener() {
    if (mListView == null) {
      return;
    }
    mListView.removeItemSelectListener(mItemSelectListener);
  }

  /**
   * Static entry point that forwards to handleTearDown.
   */
  public static void tearDownController(IIIconAnimationController controller, boolean exit) {
    controller.handleTearDown(exit);
  }

  /**
   * Uploads and closes the list, detaches the selection listener so later selections do nothing,
   * clears the recommendation and the applied EvdeLia, then animates out. When it runs again, the
   * steps before the exit animation repeat, but startExitAnimator has already cleared mIsMoved and
   * returns at once.
   */
  private void handleTearDown(boolean exit) {
    if (mListView != null) {
      IntelligentIdentifyLogger.uploadAndClearShownItems(mListView.getShownList());
      mListView.onExit();
    }
    clearListListener();

    // clear data
    mDataManager.setRecommendResponse(null);
    applyEvdeLia(null);

    startExitAnimator();
  }
}
