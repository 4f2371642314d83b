/*
 * Configures a bubble through chained setters that fill public fields, then shows it by passing
 * itself to RecordBubbleUtils.showBubble. Defaults are a 3 second duration, top position, the
 * white top layout, SAME_TYPE exclusion, option LV_1, exclusive on and outside touches passed
 * through. needShow decides from the anchor's state plus an optional checker, so the anchor must
 * be set before it is called.
 */
package com.velbeno.gifshow.camera.bubble;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import app.popup.view.PopupClickListener;
import app.popup.util.Popup;

import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecordBubble implements IRecordBubble {
  /**
   * Required at construction and returned unchanged by getBubbleItem.
   */
  @NonNull
  public final RecordBubbleItem mBubbleItem;

  /**
   * Stays exclusive unless setExclusive(false) is called; isExclusive reports it.
   */
  public boolean mIsExclusive = true;

  public String mText;
  /**
   * 3 seconds in milliseconds, equal to RecordBubbleDuration.NORMAL.
   */
  public long mDuration = 3 * DateUtils.SECOND_IN_MILLIS;
  public View mAnchor;
  public int mOffSetX = 0;
  public int mOffSetY = 0;
  public BubbleInterface.Position mPosition = BubbleInterface.Position.TOP;
  /**
   * SAME_TYPE by default, unlike the ALL_TYPE used by NewVideoBubble.
   */
  public PopupInterface.Excluded mExcluded = PopupInterface.Excluded.SAME_TYPE;
  public int mLayoutRes = R.layout.bubble_layout_white_top;
  public boolean mPenetrateOutsideTouchEvent = true;
  public Drawable mBackground;
  public KwaiBubbleOption mBubbleOption = KwaiBubbleOption.LV_1;
  public OnInflatedListener mOnInflatedListener;
  public PopupInterface.AnimatorProvider mAnimatorProvider;
  public OnBubbleShowListener mOnBubbleShowListener;
  public OnBubbleDismissListener mOnBubbleDismissListener;
  /**
   * Null means no condition beyond the anchor checks in needShow.
   */
  public ShowConditionChecker mShowConditionChecker;
  public PopupClickListener mBubbleClickListener;

  public interface OnInflatedListener {
    void onInflated(View contentView, Popup popup,
                    @NonNull ViewGroup parent, Bundle savedInstanceState);
  }

  public interface OnBubbleShowListener {
    void doWhenShow(Popup popup);
  }

  public interface OnBubbleDismissListener {
    void markShown();
  }

  public interface ShowConditionChecker {
    boolean needShow();
  }

  /**
   * Source-retained, so only the int constants remain at runtime; 3000 and 5000 match the
   * millisecond unit of mDuration.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface RecordBubbleDuration {
    int NORMAL = 3000;
    int LONG = 5000;
  }

  public RecordBubble(@NonNull RecordBubbleItem bubbleItem) {
    mBubbleItem = bubbleItem;
  }

  @NonNull
  @Override
  public RecordBubbleItem getBubbleItem() {
    return mBubbleItem;
  }

  @Override
  public boolean isExclusive() {
    return mIsExclusive;
  }

  /**
   * True only when the anchor is enabled, visible and unrotated, with rotation exactly 0, and the
   * checker, if set, agrees. A null anchor throws, so setAnchor must come first; an anchor rotated
   * 90 degrees fails the check.
   */
  @Override
  public boolean needShow() {
    return mAnchor.isEnabled() && mAnchor.getVisibility() == View.VISIBLE
        && mAnchor.getRotation() == 0f
        && (mShowConditionChecker == null || mShowConditionChecker.needShow());
  }

  /**
   * Hands this bubble and the listener to RecordBubbleUtils.showBubble and reports true whatever
   * that call does.
   */
  @Override
  public boolean show(@NonNull Activity activity, final RecordBubbleVisibilityListener bubbleVisibilityListener) {
    RecordBubbleUtils.showBubble(activity, this, bubbleVisibilityListener);
    return true;
  }

  /**
   * Each setter returns this so calls chain; nothing is checked until needShow or show.
   */
  public RecordBubble setAnchor(View anchor) {
    mAnchor = anchor;
    return this;
  }

  public RecordBubble setBackground(Drawable background) {
    mBackground = background;
    return this;
  }

  public RecordBubble setBubbleClickListener(PopupClickListener bubbleClickListener) {
    mBubbleClickListener = bubbleClickListener;
    return this;
  }

  public RecordBubble setBubbleOption(KwaiBubbleOption bubbleOption) {
    mBubbleOption = bubbleOption;
    return this;
  }

  public RecordBubble setDuration(long duration) {
    mDuration = duration;
    return this;
  }

  public RecordBubble setExcluded(PopupInterface.Excluded excluded) {
    mExcluded = excluded;
    return this;
  }
  public RecordBubble setExclusive(boolean exclusive) {
    mIsExclusive = exclusive;
    return this;
  }

  public RecordBubble setLayoutRes(int layoutRes) {
    mLayoutRes = layoutRes;
    return this;
  }

  public RecordBubble setOffSetX(int offSetX) {
    mOffSetX = offSetX;
    return this;
  }

  public RecordBubble setOffSetY(int offSetY) {
    mOffSetY = offSetY;
    return this;
  }

  public RecordBubble setOnBubbleDismissListener(
      OnBubbleDismissListener onBubbleDismissListener) {
    mOnBubbleDismissListener = onBubbleDismissListener;
    return this;
  }

  public RecordBubble setOnBubbleShowListener(OnBubbleShowListener onBubbleShowListener) {
    mOnBubbleShowListener = onBubbleShowListener;
    return this;
  }

  public RecordBubble setOnInflatedListener(OnInflatedListener onInflatedListener) {
    mOnInflatedListener = onInflatedListener;
    return this;
  }

  public RecordBubble setOutAnimatorProvider(PopupInterface.AnimatorProvider animatorProvider) {
    mAnimatorProvider = animatorProvider;
    return this;
  }

  public RecordBubble setPenetrateOutsideTouchEvent(boolean penetrateOutsideTouchEvent) {
    mPenetrateOutsideTouchEvent = penetrateOutsideTouchEvent;
    return this;
  }

  public RecordBubble setPosition(BubbleInterface.Position position) {
    mPosition = position;
    return this;
  }

  public RecordBubble setShowCondition(ShowConditionChecker showConditionChecker) {
    mShowConditionChecker = showConditionChecker;
    return this;
  }

  /**
   * Resolves the resource at call time and stores the resulting text.
   */
  public RecordBubble setText(int stringRes) {
    mText = CommonUtil.string(stringRes);
    return this;
  }

  /**
   * Overrides any text set earlier; the last setText call wins.
   */
  public RecordBubble setText(String text) {
    mText = text;
    return this;
  }

  public RecordBubble setText(int id, int stringRes) {
    mText = CommonUtil.string(id, stringRes);
    return this;
  }

}
