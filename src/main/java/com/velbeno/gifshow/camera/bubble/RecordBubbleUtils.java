/*
 * Turns a RecordBubble's settings into a KwaiBubbleBuilder popup and shows it. buildBubble sets
 * the base options: auto dismiss, anchor, a 3dp horizontal margin, text and duration. showBubble
 * adds position, offsets, click and visibility callbacks, and the optional animator and
 * background. inflateBubbleView supplies the content view when the popup asks for it. Popup show
 * and dismiss events reach the bubble's own listeners first and then the caller's visibility
 * listener.
 */
package com.velbeno.gifshow.camera.bubble;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.popup.util.Popup;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.popup.KwaiBubbleBuilder;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public final class RecordBubbleUtils {

  /**
   * The view is inflated with attachToRoot false so the popup can attach it; the optional inflated
   * listener can fill or wire it before it is returned.
   */
  public static View inflateBubbleView(
          RecordBubble recordBubble, Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view =
            inflater.inflate(recordBubble.mLayoutRes, container, false);
    if (recordBubble.mOnInflatedListener != null) {
      recordBubble.mOnInflatedListener.onInflated(view, popup, container, savedInstanceState);
    }
    return view;
  }

  public static KwaiBubbleBuilder buildBubble(
          @NonNull Activity activity, @NonNull View anchor, String text, long mDuration) {
    return ((KwaiBubbleBuilder)
            ((KwaiBubbleBuilder)
                    ((KwaiBubbleBuilder)
                            new KwaiBubbleBuilder(activity)
                                    .setAutoDismiss(true)
                                    .setAnchorView(anchor)
                                    .setHorizontalMargin(CommonUtil.dimen(R.dimen.dimen_3dp)))
                    .setText(text))
                .setShowDuration(mDuration));
  }

  public static void showBubble(
      @NonNull final Activity activity,
      @NonNull final RecordBubble nowToShow,
      final IRecordBubble.RecordBubbleVisibilityListener visibilityListener) {
    final PopupInterface.OnVisibilityListener popupListener =
        new PopupInterface.OnVisibilityListener() {
          @Override
          public void onDismiss(@NonNull Popup popup, int why) {
            // markShown runs before the caller hears of the dismiss, so the bubble's shown state
            // is recorded before the caller reacts, for example by showing another bubble.
            if (nowToShow.mOnBubbleDismissListener != null) {
              nowToShow.mOnBubbleDismissListener.markShown();
            }
            // The caller's listener may be null, in which case only the bubble's own listeners
            // react.
            if (visibilityListener != null) {
              visibilityListener.onDismiss();
            }
          }

          @Override
          public void onShow(@NonNull Popup popup) {
            // doWhenShow receives the live popup, and the caller's onShow follows it.
            if (nowToShow.mOnBubbleShowListener != null) {
              nowToShow.mOnBubbleShowListener.doWhenShow(popup);
            }
            if (visibilityListener != null) {
              visibilityListener.onShow();
            }
          }
        };

    final KwaiBubbleBuilder builder =
        (KwaiBubbleBuilder)
                (
                    buildBubble(activity, nowToShow.mAnchor, nowToShow.mText, nowToShow.mDuration)
                            .setDefaultOption(nowToShow.mBubbleOption)
                            .setPosition(nowToShow.mPosition)
                            .setOffsetX(nowToShow.mOffSetX)
                            .setOffsetY(nowToShow.mOffSetY))
                            .setButtonCallback(nowToShow.mBubbleClickListener)
                            .setExcluded(nowToShow.mExcluded)
                            .setOnVisibilityListener(popupListener)
                            // inflate the bubble's own layout when the popup creates its view
                            .setOnViewStateCallback(
                                (popup, inflater, container, savedInstanceState) ->
                                    inflateBubbleView(nowToShow, popup, inflater, container, savedInstanceState));
    builder.setPenetrateOutsideTouchEvent(nowToShow.mPenetrateOutsideTouchEvent);
    if (nowToShow.mAnimatorProvider != null) {
      builder.setOutAnimatorProvider(nowToShow.mAnimatorProvider);
    }
    if (nowToShow.mBackground != null) {
      builder.setBackground(nowToShow.mBackground);
    }
    // An anchor that is not yet laid out has no usable position, so showing waits for the next
    // global layout pass; the listener removes itself first, so the bubble is shown only once.
    if (ViewCompat.isLaidOut(nowToShow.mAnchor)) {
      builder.show();
    } else {
      nowToShow
          .mAnchor
          .getViewTreeObserver()
          .addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                  nowToShow.mAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  builder.show();
                }
              });
    }
  }

}
