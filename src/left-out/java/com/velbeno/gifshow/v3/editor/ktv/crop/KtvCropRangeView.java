/*
 * Touch overlay for the timeline's selected range. Each edge has a handle strip 22dp wide, and a
 * down press inside a strip starts dragging that handle. Moves past the touch slop send the
 * timeline the value held at the down press plus the raw-x offset, and up or cancel ends the drag.
 * While a handle is held, the scroller is told not to intercept touches. bind must run before any
 * touch, because the touch code uses mTimeLine and mScroller.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.widget.CustomHorizontalScroller;

public class KtvCropRangeView extends View {
  public RectF mLeftHandleRect = new RectF();
  public RectF mRightHandleRect = new RectF();

  public float mDownX;
  public int mHandleTouchPadding = CommonUtil.dip2px(22);
  public boolean mDraggingLeftHandle;
  public boolean mDraggingRightHandle;
  public boolean mIsDragging;
  public int mTouchSlop = ViewConfiguration.get(CommonUtil.context()).getScaledTouchSlop();
  public float mDownSelectBegin;
  public float mDownSelectEnd;

  public KtvBaseTimeLineView mTimeLine;
  public EditorHelperContract mEditorContact;
  public CustomHorizontalScroller mScroller;

  public KtvCropRangeView(Context context) {
    super(context);
    setBackgroundResource(R.drawable.ktv_crop_rang_view);
  }

  public void bind(KtvBaseTimeLineView timeLineView, EditorHelperContract editorHelperContact) {
    mTimeLine = timeLineView;
    mEditorContact = editorHelperContact;
    mScroller = mTimeLine.mScroller;
  }

  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int w = getMeasuredWidth();
    int h = getMeasuredHeight();
    // When the view is narrower than two strips, the two rects overlap, and ACTION_DOWN resolves
    // the overlap.
    mLeftHandleRect.set(0, 0, mHandleTouchPadding, h);
    mRightHandleRect.set(w - mHandleTouchPadding, 0, w, h);
  }

  public boolean onTouchEvent(MotionEvent event) {
    // The action is compared unmasked, so a second finger's pointer-down or pointer-up matches no
    // case.
    int action = event.getAction();
    switch (action) {
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_UP: {
      if (!mIsDragging) {
        resetTouchStatus();
      } else {
        if (mDraggingLeftHandle || mDraggingRightHandle) {
          // The finish is reported only when a move passed the slop, so a tap on a handle reports
          // nothing.
          mTimeLine.onChangeRangeFinish(mDraggingLeftHandle);
        }
        resetTouchStatus();
      }
      break;
    }
    case MotionEvent.ACTION_DOWN: {
      resetTouchStatus();
      boolean left = mLeftHandleRect.contains(event.getX(), event.getY());
      boolean right = mRightHandleRect.contains(event.getX(), event.getY());
      // In the overlap, the handle whose center is nearer wins, and a tie goes to the left.
      // Example: width 30 gives a left strip of 0 to 22 and a right strip of 8 to 30; a touch at x
      // 12 is 1 from the left center at 11 and 7 from the right center at 19, so it drags the left
      // handle.
      if (left && right) {
        float distanceLeft = Math.abs(mLeftHandleRect.centerX() - event.getX());
        float distanceRight = Math.abs(mRightHandleRect.centerX() - event.getX());
        if (distanceLeft > distanceRight) {
          left = false;
        } else {
          right = false;
        }
      }
      if (left) {
        // Stores the down position and the selection edge at that moment; each move applies its
        // total offset to that stored value rather than adding steps.
        mDownX = event.getRawX();
        mDownSelectBegin = mTimeLine.mSelectBegin;
        mDraggingLeftHandle = true;
        mScroller.requestDisallowInterceptTouchEvent(true);
        // Returning true keeps the MOVE and UP events for this gesture coming to this view.
        return true;
      } else if (right) {
        mDownX = event.getRawX();
        mDownSelectEnd = mTimeLine.mSelectEnd;
        mDraggingRightHandle = true;
        mScroller.requestDisallowInterceptTouchEvent(true);
        return true;
      }
      break;
    }
    case MotionEvent.ACTION_MOVE: {
      // Example: down at raw x 100 with begin 200, then a move to raw x 130, which is past the
      // slop, calls updateBeginRange(230).
      float moveX = event.getRawX() - mDownX;
      float abs = Math.abs(moveX);
      if (abs < mTouchSlop) {
        break;
      }

      // onChangeRangeStart runs once per gesture, on the first move past the slop.
      if (!mIsDragging) {
        mIsDragging = true;
        mTimeLine.onChangeRangeStart();
      }

      if (mDraggingLeftHandle) {
        mTimeLine.updateBeginRange(mDownSelectBegin + moveX);
      } else if (mDraggingRightHandle) {
        mTimeLine.updateEndRange(mDownSelectEnd + moveX);
      }
    }
    }

    return super.onTouchEvent(event);
  }

  private void resetTouchStatus() {
    // -1 marks that no down position is stored; the scroller may intercept touches again.
    mDownX = -1;
    mDraggingLeftHandle = false;
    mDraggingRightHandle = false;
    mIsDragging = false;
    mScroller.requestDisallowInterceptTouchEvent(false);
  }
}
