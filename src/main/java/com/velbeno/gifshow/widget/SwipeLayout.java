package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a page's content and closes its activity when the user swipes right across more than a
 * third of its width. Disabled, it lets every touch through.
 */
public class SwipeLayout extends FrameLayout {

  private final int mTouchSlop;
  private float mDownX;
  private float mDownY;
  private boolean mSwiping;

  public SwipeLayout(Context context) {
    super(context);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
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
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_UP && event.getX() - mDownX > getWidth() / 3f
        && getContext() instanceof Activity) {
      ((Activity) getContext()).finish();
    }
    return true;
  }
}
