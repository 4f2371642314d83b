package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.velbeno.gifshow.util.swipe.TouchDetector;

/**
 * Holds a page's content and closes its activity when the user swipes right across more than a
 * third of its width. Disabled, it lets every touch through. A touch detector set on it
 * (SwipeRightUtil.bindToSwipeLayout) handles the swipe instead.
 */
public class SwipeLayout extends FrameLayout {

  private final int mTouchSlop;
  private float mDownX;
  private float mDownY;
  private boolean mSwiping;
  private TouchDetector mTouchDetector;

  public SwipeLayout(Context context) {
    super(context);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setTouchDetector(TouchDetector touchDetector) {
    mTouchDetector = touchDetector;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    if (mTouchDetector != null) {
      return mTouchDetector.onInterceptTouchEvent(this, event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = event.getX();
        mDownY = event.getY();
        mSwiping = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = event.getX() - mDownX;
        mSwiping = dx > mTouchSlop && dx > 2 * Math.abs(event.getY() - mDownY);
        break;
      default:
        break;
    }
    return mSwiping;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    if (mTouchDetector != null) {
      return mTouchDetector.onTouchEvent(this, event);
    }
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_UP && event.getX() - mDownX > getWidth() / 3f
        && getContext() instanceof Activity) {
      ((Activity) getContext()).finish();
    }
    return true;
  }
}
