/*
 * Trim handles at the two ends of one timeline segment. A touch near either end starts a drag;
 * each finger move is turned into time through the bound TrackInfo and clamped to its limits.
 * Listeners hear a drag start, a delta for every move and a drag end carrying the summed delta.
 * bind has to run before any touch, because the touch code reads mTrackInfo and mTimelineListeners
 * without null checks. While the finger stays in one of the edge rectangles, a runnable on
 * mHandler keeps moving the dragged end and asks listeners to scroll the timeline, until the
 * finger leaves, reverses or lifts.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.clip.ClipUtils;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineListener;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TrackInfo;
import com.velbeno.gifshow.v3.mixed.utils.MixEditorUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.res.util.listener.ListenerRegistry;
import g.u.s.a.j.toast.ToastHelper;

public class HandlerView extends View {
  public static final String TAG = "HandlerView";
  /**
   * Scale passed to TrackInfo.getAutoScrollDx in bind.
   */
  public static final double AUTO_SCROLL_STEP = 1;
  /**
   * auto scroll delta time (ms)
   */
  public static final long AUTO_SCROLL_INTERVAL = 200;

  public static final long TOAST_INTERVAL = 3000; //ms;
  /**
   * HANDLER_WIDTH and the shadow width set how close the view may get to the screen sides before
   * the adjust methods freeze the dragged end.
   */
  public static final int HANDLER_WIDTH = CommonUtil.dip2px(20f);
  public static final int HANDLER_LEFT_RIGHT_SHADOW_WIDTH = CommonUtil.dip2px(9f);
  public static final int HANDLER_TOP_BOTTOM_SHADOW_WIDTH = CommonUtil.dip2px(9f);
  /**
   * Width of each end's hit strip; on a view narrower than twice this the strips overlap, and
   * ACTION_DOWN settles which one wins.
   */
  public static final int TOUCH_AREA = CommonUtil.dip2px(34f);
  public boolean mDraggingLeftHandle;
  public boolean mDraggingRightHandle;
  public boolean mIsDragging;
  /**
   * The down values are captured at ACTION_DOWN, and every move recomputes from them plus the
   * total finger offset; mLastClipStart and mLastClipEnd hold the last accepted values, used for
   * per-step deltas and for freezing the handle at the screen sides.
   */
  public double mDownClipStart;
  public double mDownClipEnd;
  public double mDownX;
  public double mLastClipStart;
  public double mLastClipEnd;
  public Paint mPaint = new Paint();
  public RectF mLeftHandleRect = new RectF();
  public RectF mRightHandleRect = new RectF();
  public int mIndex;
  public TrackInfo mTrackInfo;
  public ListenerRegistry<TimelineListener> mTimelineListeners;
  /**
   * 拖动累计的时间差
   */
  public double mTimeDiff;
  public long mPreviousToastTime = 0;
  /**
   * 是否已触达边界
   */
  public boolean mIsReachOutsideEdge;

  /**
   * Pointer that began the gesture, or -1 when there is none.
   */
  public int mActivePointerId = -1;

  /**
   * 自动移动方向
   * 1  LEFT
   * 2  RIGHT
   * 0  停止
   */
  public int mAutoScrollType;
  /**
   * Pixels per tick, set in bind; getAutoScrollDx applies the sign.
   */
  public int mAutoScrollDx;
  /**
   * Last nonzero finger offset, kept to detect a change of direction.
   */
  public double mPreviousDx = 0;

  /**
   * Screen-coordinate zones matched against raw touch points: index 0 scrolls left (type 1) and
   * index 1 scrolls right (type 2).
   */
  public RectF[] mEdgeRects;
  /**
   * Created with the looper of the thread that builds the view, so the runnable runs on that
   * thread.
   */
  public Handler mHandler = new Handler();
  /**
   * Each tick turns one tick's signed distance into time and hands it to the same check that moves
   * use. It asks listeners to scroll only when no limit was hit, then posts itself again; type 0
   * ends the chain at the next run, and removeCallbacks cancels the pending one.
   */
  public Runnable mAutoScrollRunnable = new Runnable() {
    @Override
    public void run() {
      if (mAutoScrollType == 0) {
        return;
      }
      double timeDiff = mTrackInfo.width2Time(getAutoScrollDx());
      if (mDraggingLeftHandle) {
        checkStartAndAdjust(timeDiff);
      } else if (mDraggingRightHandle) {
        checkEndAndAdjust(timeDiff);
      }
      if (!mIsReachOutsideEdge) {
        mTimelineListeners.notifyListeners(
            l -> l.onTimelineAutoScrollRequired(getAutoScrollDx(), mDraggingLeftHandle));
      }
      mHandler.postDelayed(this, AUTO_SCROLL_INTERVAL);
    }
  };

  public HandlerView(Context context) {
    super(context);
    init();
  }

  public HandlerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public HandlerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    mPaint.setAntiAlias(true);
  }

  public void bind(int index, @NonNull TrackInfo trackInfo,
                   @NonNull ListenerRegistry<TimelineListener> timelineListeners, RectF[] edgeRects) {
    mIndex = index;
    mTrackInfo = trackInfo;
    mTimelineListeners = timelineListeners;
    mAutoScrollDx = mTrackInfo.getAutoScrollDx(AUTO_SCROLL_INTERVAL, AUTO_SCROLL_STEP);
    mEdgeRects = edgeRects;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels a pending auto-scroll tick so the loop does not keep running against a detached
    // view.
    mHandler.removeCallbacks(mAutoScrollRunnable);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    // Both strips are reset on every measure, so they follow size changes.
    mLeftHandleRect.set(0, 0, TOUCH_AREA, height);
    mRightHandleRect.set(width - TOUCH_AREA, 0, width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        // Clears anything left from a gesture that never reached up or cancel.
        resetTouchStatus();
        boolean isTouchingLeftHandle = mLeftHandleRect.contains(event.getX(), event.getY());
        boolean isTouchingRightHandle = mRightHandleRect.contains(event.getX(), event.getY());
        // Overlapping strips go to the nearer centre; e.g. width 60 px and strips 40 px: centres
        // 20 and 40, and a touch at x=35 is 15 from left and 5 from right, so right wins, while a
        // tie keeps left.
        if (isTouchingLeftHandle && isTouchingRightHandle) {
          if (Math.abs(mLeftHandleRect.centerX() - event.getX()) >
              Math.abs(mRightHandleRect.centerX() - event.getX())) {
            isTouchingLeftHandle = false;
          } else {
            isTouchingRightHandle = false;
          }
        }

        mActivePointerId = event.getPointerId(event.getActionIndex());
        // Raw screen X, so the offset stays valid while this view moves or resizes during the
        // drag.
        mDownX = event.getRawX();
        if (isTouchingLeftHandle || isTouchingRightHandle) {
          mDownClipStart = mTrackInfo.getCurrentStart();
          mDownClipEnd = mTrackInfo.getCurrentEnd();
          mLastClipStart = mDownClipStart;
          mLastClipEnd = mDownClipEnd;
          mDraggingLeftHandle = isTouchingLeftHandle;
          // Right is simply the complement of left, which holds because one of the two strips was
          // hit.
          mDraggingRightHandle = !isTouchingLeftHandle;
          mTimelineListeners.notifyListeners(l -> l.onHandlerDragStart(mIndex, mDraggingLeftHandle));
          // Returning true claims the gesture only for handle touches; any other down falls
          // through to return mIsDragging, which the reset left false.
          return true;
        }
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_BUTTON_RELEASE: {
        if (mDraggingLeftHandle || mDraggingRightHandle) {
          resetAutoScroll();
          mTimelineListeners.notifyListeners(l ->
              l.onHandlerDragEnd(mIndex, mDraggingLeftHandle, mTimeDiff));
        }
        resetTouchStatus();
        break;
      }
      case MotionEvent.ACTION_POINTER_UP: {
        final int pointerIndex = event.getActionIndex();
        final int pointerId = event.getPointerId(pointerIndex);
        // Only lifting the finger that began the gesture ends the drag.
        if (pointerId == mActivePointerId) {

          if (mDraggingLeftHandle || mDraggingRightHandle) {
            resetAutoScroll();
            mTimelineListeners.notifyListeners(l ->
                l.onHandlerDragEnd(mIndex, mDraggingLeftHandle, mTimeDiff));
          }
          resetTouchStatus();
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        // Measured from the down point, not from the last move; e.g. 30 px at 100 px/s is 0.3 s,
        // which at speed 2 moves the end 0.15 s from its down value.
        double dx = event.getRawX() - mDownX;
        if (mDraggingLeftHandle || mDraggingRightHandle) {
          if (!mIsDragging) {
            mIsDragging = true;
          }
          double timeDiff = mTrackInfo.width2Time(dx);

          if (mDraggingLeftHandle) {
            checkStartAndAdjust(timeDiff);
          } else if (mDraggingRightHandle) {
            checkEndAndAdjust(timeDiff);
          }
          checkAndAutoScroll(event, dx);
        }
        break;
      }
    }
    return mIsDragging;
  }

  private void resetTouchStatus() {
    mDownX = -1;
    mDownClipStart = -1;
    mDownClipEnd = -1;
    mTimeDiff = 0;
    mDraggingLeftHandle = false;
    mDraggingRightHandle = false;
    mIsDragging = false;
    mPreviousDx = 0;
    mActivePointerId = -1;
    mIsReachOutsideEdge = false;
    // Clears the limit highlight that the adjust methods set.
    setActivated(false);
  }

  /**
   * 判断是否需要启动或停止自动滚动
   *
   * @param event event
   * @param dx    手指移动偏移量
   */
  private void checkAndAutoScroll(MotionEvent event, double dx) {
    if (mEdgeRects == null) {
      // Logged rather than thrown, and the drag continues without auto scroll.
      DebugUtil.logError(new RuntimeException("HandlerView failed to check and auto scroll, edge rects = null"));
      return;
    }
    // A reversal is a sign change against the last nonzero offset; resetting mPreviousDx to 0
    // keeps the next move from counting as another reversal.
    boolean isReverseDirection = mPreviousDx * dx < 0;
    if (isReverseDirection) {
      resetAutoScroll();
      return;
    }
    // Once a limit is hit, no new scroll starts here, but a loop that is already running keeps
    // ticking.
    if (!mIsDragging || mIsReachOutsideEdge) {
      return;
    }
    if (mEdgeRects[0].contains(event.getRawX(), event.getRawY())) {
      // Posting only from type 0 keeps a single loop running; setting the type later just turns
      // its direction.
      if (mAutoScrollType == 0) {
        mHandler.post(mAutoScrollRunnable);
      }
      mAutoScrollType = 1;
    } else if (mEdgeRects[1].contains(event.getRawX(), event.getRawY())) {
      if (mAutoScrollType == 0) {
        mHandler.post(mAutoScrollRunnable);
      }
      mAutoScrollType = 2;
    } else {
      resetAutoScroll();
    }
    // A zero offset keeps the previous direction.
    mPreviousDx = dx == 0 ? mPreviousDx : dx;
  }

  private void resetAutoScroll() {
    // This notifies onTimelineAutoScrollStopped on every call, even when no scroll was running,
    // e.g. on each move outside both zones.
    stopAutoScrollIfNeed();
    mPreviousDx = 0;
    mAutoScrollType = 0;
  }

  private void onReachOutsideEdge() {
    onReachOutsideEdge(false, TrackInfo.NO_TOAST);
  }

  /**
   * Vibrates only on the first hit of a limit. The toast shows on the first hit, or once
   * TOAST_INTERVAL ms have passed since the last one. Only the max-duration and total-min codes
   * show text; other codes show nothing but still restart the timer.
   */
  private void onReachOutsideEdge(boolean canVibrate, @TrackInfo.LimitToastType int limitToastType) {
    if (!mIsReachOutsideEdge && canVibrate) {
      MixEditorUtils.vibrate();
    }

    if (!mIsReachOutsideEdge || CommonUtil.since(mPreviousToastTime) >= TOAST_INTERVAL) {
      if (limitToastType == TrackInfo.MAX_LIMIT_DURATION_TOAST) {
        ToastHelper.show(ClipUtils.INSTANCE.getBeyondMaxDurationToastString());
      } else if (limitToastType == TrackInfo.TOTAL_MIN_LIMIT_DURATION_TOAST) {
        ToastHelper.show(CommonUtil.string(R.string.clip_speed_min_duration_limit));
      }
      mPreviousToastTime = System.currentTimeMillis();
    }

    mIsReachOutsideEdge = true;
  }

  /**
   * Clamps the end to its range; inside the range it holds the end at mLastClipEnd while growing
   * past the short screen axis minus the shadow, or while shrinking too near the left margin. E.g.
   * last end 4.0, new 4.25, speed 2 reports a diff of 0.5; a held step still notifies, with a diff
   * of 0.
   */
  private void checkEndAndAdjust(double timeDiff) {
    double clipEnd = mDownClipEnd + timeDiff / mTrackInfo.getSpeed();
    if (clipEnd < mTrackInfo.getMinClipEnd()) {
      clipEnd = mTrackInfo.getMinClipEnd();
      onReachOutsideEdge(true, mTrackInfo.getMinLimitToastType());
      setActivated(true);
    } else if (clipEnd > mTrackInfo.getMaxClipEnd()) {
      clipEnd = mTrackInfo.getMaxClipEnd();
      onReachOutsideEdge(true, mTrackInfo.getEndMaxLimitToastType());
      setActivated(true);
    } else {
      int[] selfLocationOnScreen = ViewUtil.getLocationOnScreen(this);
      if (timeDiff > 0 && selfLocationOnScreen[0] + getWidth() >
          CommonUtil.getScreenShortAxis() - HANDLER_LEFT_RIGHT_SHADOW_WIDTH) {
        clipEnd = mLastClipEnd;
        onReachOutsideEdge();
      } else if (timeDiff < 0 && selfLocationOnScreen[0] + getWidth() <
          TimelineRecyclerView.RECYCLER_VIEW_LEFT_MARGIN + HANDLER_WIDTH * 2 + HANDLER_LEFT_RIGHT_SHADOW_WIDTH) {
        clipEnd = mLastClipEnd;
        onReachOutsideEdge();
      } else {
        mIsReachOutsideEdge = false;
      }
      setActivated(false);
    }

    double diff = (clipEnd - mLastClipEnd) * mTrackInfo.getSpeed();
    mTimeDiff += diff;
    mLastClipEnd = clipEnd;
    mTimelineListeners.notifyListeners(l -> l.onHandlerDragging(mIndex, false, diff));
    // Lays the view out again so the segment width follows the new end.
    requestLayout();
  }


  /**
   * Same as the end check, mirrored for the left handle: the earliest allowed start uses the start
   * max-limit code and the latest allowed start uses the min-length code.
   */
  private void checkStartAndAdjust(double timeDiff) {
    double clipStart = mDownClipStart + timeDiff / mTrackInfo.getSpeed();
    if (clipStart < mTrackInfo.getMinClipStart()) {
      clipStart = mTrackInfo.getMinClipStart();
      onReachOutsideEdge(true, mTrackInfo.getStartMaxLimitToastType());
      setActivated(true);
    } else if (clipStart > mTrackInfo.getMaxClipStart()) {
      clipStart = mTrackInfo.getMaxClipStart();
      onReachOutsideEdge(true, mTrackInfo.getMinLimitToastType());
      setActivated(true);
    } else {
      int[] selfLocationOnScreen = ViewUtil.getLocationOnScreen(this);
      if (timeDiff < 0 &&
          selfLocationOnScreen[0] <= HANDLER_LEFT_RIGHT_SHADOW_WIDTH + TimelineRecyclerView.RECYCLER_VIEW_LEFT_MARGIN) {
        clipStart = mLastClipStart;
        onReachOutsideEdge();
      } else if (timeDiff > 0 && selfLocationOnScreen[0] >=
          CommonUtil.getScreenShortAxis() - HANDLER_WIDTH * 2 - HANDLER_LEFT_RIGHT_SHADOW_WIDTH) {
        clipStart = mLastClipStart;
        onReachOutsideEdge();
      } else {
        mIsReachOutsideEdge = false;
      }
      setActivated(false);
    }

    double diff = (clipStart - mLastClipStart) * mTrackInfo.getSpeed();
    mTimeDiff += diff;
    mLastClipStart = clipStart;
    mTimelineListeners.notifyListeners(l -> l.onHandlerDragging(mIndex, true, diff));
    requestLayout();
  }

  /**
   * 停止自动移动
   */
  private void stopAutoScrollIfNeed() {
    mHandler.removeCallbacks(mAutoScrollRunnable);
    mPreviousDx = 0;
    mTimelineListeners.notifyListeners(TimelineListener::onTimelineAutoScrollStopped);
  }

  private int getAutoScrollDx() {
    // Type 1 (left) gives negative pixels; types 0 and 2 give positive ones.
    return mAutoScrollType == 1 ? -mAutoScrollDx : mAutoScrollDx;
  }

}
