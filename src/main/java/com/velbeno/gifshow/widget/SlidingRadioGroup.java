package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A radio group whose choice can also be slid: with sliding on, a finger moving over the group
 * checks the button under it, and lifting it ends the slide (told to the listener).
 */
public class SlidingRadioGroup extends RadioGroup {

  private boolean mEnableSlide;
  private boolean mSliding;
  private OnSlideStatusChangedListener mOnSlideStatusChangedListener;

  public SlidingRadioGroup(Context context) {
    super(context);
  }

  public SlidingRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setEnableSlide(boolean enableSlide) {
    mEnableSlide = enableSlide;
  }

  public void setOnSlideStatusChangedListener(OnSlideStatusChangedListener listener) {
    mOnSlideStatusChangedListener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Only a move takes the gesture from the buttons: a plain tap stays a button's click.
    return mEnableSlide && event.getActionMasked() == MotionEvent.ACTION_MOVE;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!mEnableSlide) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        mSliding = true;
        checkButtonAt((int) event.getX(), (int) event.getY());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (mSliding) {
          mSliding = false;
          checkButtonAt((int) event.getX(), (int) event.getY());
          if (mOnSlideStatusChangedListener != null) {
            mOnSlideStatusChangedListener.onSlideEnd();
          }
        }
        return true;
      default:
        return true;
    }
  }

  private void checkButtonAt(int x, int y) {
    Rect rect = new Rect();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.getHitRect(rect);
      if (child instanceof RadioButton && rect.contains(x, y)) {
        check(child.getId());
        return;
      }
    }
  }

  public interface OnSlideStatusChangedListener {
    void onSlideEnd();
  }
}
