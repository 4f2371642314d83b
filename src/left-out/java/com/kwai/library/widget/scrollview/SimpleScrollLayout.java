/*
 * Vertical scroll container that, when custom scrolling is on, handles drag, fling and spring-back
 * itself with an OverScroller and a VelocityTracker; when it is off, the overridden touch and
 * scroll callbacks defer to the superclass, though touch callbacks still return false while
 * scrolling is disabled. onInterceptTouchEvent and onTouchEvent measure finger travel against
 * mLastY and the touch slop and move content through overScrollBy. On release they either fling or
 * spring back, and computeScroll then steps the scroller frame by frame. Scroll state (0 idle, 1
 * touch scroll, 2 fling) and per-step direction are reported through OnScrollListener.
 */
package com.kwai.library.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;

public class SimpleScrollLayout extends ScrollViewEx {
    public static final int SCROLL_STATE_FLING = 2;

    public static final int SCROLL_STATE_IDLE = 0;

    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    public int mDownY;

    public boolean mIsScrolling;

    /**
     * Reference Y for the drag: set on down, re-based when the slop is crossed so the first step
     * excludes the slop distance, and advanced after every move so each delta is incremental.
     */
    public int mLastY;

    /**
     * Cap on how far a fling may travel; zero or negative means only the scroll range limits it
     * (see calculateMaxFlingDistance).
     */
    public int mMaxFlingDistance;

    public OnScrollListener mOnScrollListener;

    public OverScroller mScroller;

    public boolean mScrollEnabled = true;

    /**
     * Last reported state, compared in notifyScrollStateChangeListener so a repeated state is not
     * reported twice.
     */
    public int mScrollState;

    public int mTouchSlop;

    /**
     * Obtained lazily on the first custom-mode touch event and recycled in endTouch, so each
     * gesture gets a fresh tracker.
     */
    public VelocityTracker mVelocityTracker;

    public int mMinFlingVelocity;

    public int mMaxFlingVelocity;

    public int mOverScrollDistance;

    public int mOverFlingDistance;

    public boolean mEnableCustomScroll = false;

    public SimpleScrollLayout(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Both distances are 16dp converted to pixels: one is handed to overScrollBy when dragging
        // down near the top, the other to OverScroller.fling as the overshoot allowed past the
        // ends.
        mOverScrollDistance = dip2px(getContext(), 16.0F);
        mOverFlingDistance =  dip2px(getContext(), 16.0F);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Rounds half up by adding 0.5 before truncating: at density 3.0, 16dp gives 48.5, stored as
     * 48.
     */
    public static int dip2px(Context context,float f){
        return (int)(0.5F+f*context.getResources().getDisplayMetrics().density);
    }

    /**
     * Ends a gesture: releases the tracker and clears the dragging flag that computeScroll checks
     * before reporting idle.
     */
    private void endTouch() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mIsScrolling = false;
    }

    /**
     * Scrollable distance is the first child's height minus the padded viewport, never negative: a
     * 1500px child in an 800px view with 20px padding top and bottom gives 1500 - 760 = 740; with
     * no child it is 0.
     */
    private int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            int height = (getHeight() - getPaddingBottom()) - getPaddingTop();
            int height2 = childAt.getHeight();
            scrollRange = Math.max(0, height2 - height);
        }
        return scrollRange;
    }

    /**
     * Direction 1 means scrollY is decreasing (finger moving down, or the scroller heading toward
     * 0), 2 means it is increasing; the current scrollY is passed along.
     */
    private void notifyScrollListener(boolean scrollDown) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrolled(scrollDown ? 1 : 2, getScrollY());
        }
    }

    /**
     * mScrollState is updated inside the listener check, so it only advances while a listener is
     * set.
     */
    private void notifyScrollStateChangeListener(int newScrollState) {
        if (mScrollState == newScrollState) {
            return;
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(mScrollState, newScrollState);
            mScrollState = newScrollState;
        }
    }

    private void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * With a cap of 500 and a range of 2000 the fling may reach 500; with a range of 300 it
     * reaches 300; with a cap of 0 the full range is used.
     */
    public int calculateMaxFlingDistance() {
        return mMaxFlingDistance > 0
                ? Math.max(0, Math.min(getScrollRange(), mMaxFlingDistance))
                : getScrollRange();
    }

    @Override
    public void computeScroll() {
        if (!mEnableCustomScroll) {
            super.computeScroll(); return;
        }
        // computeScrollOffset advances the animation and returns false once finished; while it
        // runs, each frame scrolls to the new Y and posts another invalidate so this method runs
        // again.
        if (this.mScroller.computeScrollOffset()) {
            int currY = this.mScroller.getCurrY();
            if (currY != getScrollY()) {
                notifyScrollListener(currY < getScrollY());
            }
            scrollTo(0, currY);
            awakenScrollBars();
            postInvalidate();
        } else if (!this.mIsScrolling) {
            notifyScrollStateChangeListener(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!mScrollEnabled) {
            return false;
        }
        if (!mEnableCustomScroll) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        if (getVisibility() != View.VISIBLE) {
            return false;
        }
        // Masking with 255 strips the pointer index, leaving 0 down, 1 up, 2 move, 3 cancel.
        int actionMasked = motionEvent.getAction() & 255;
        if (actionMasked != 0) {
            if (actionMasked != 2) {
                if (actionMasked == 3) {
                    mIsScrolling = false;
                    notifyScrollStateChangeListener(0);
                }
            } else if (((int) Math.abs(motionEvent.getY() - mLastY)) > mTouchSlop) {
                // Moving farther than the slop starts a drag: the gesture is taken from children,
                // the parent is asked not to intercept, and mLastY is re-based to this point.
                mIsScrolling = true;
                notifyScrollStateChangeListener(1);
                mLastY = (int) motionEvent.getY();
                requestParentDisallowInterceptTouchEvent(true);
            }
        } else {
            // A down during a running fling stops it and claims the gesture at once so the user
            // can catch the content; otherwise children may still take the gesture.
            mLastY = (int) motionEvent.getY();
            mDownY = mLastY;
            if (mScroller.isFinished()) {
                mIsScrolling = false;
                notifyScrollStateChangeListener(0);
            } else {
                mScroller.abortAnimation();
                mIsScrolling = true;
                notifyScrollStateChangeListener(1);
                requestParentDisallowInterceptTouchEvent(true);
            }
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return mIsScrolling;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (!mEnableCustomScroll) {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            return;
        }
        // While the scroller animates, hitting an edge (clampedY) starts a spring-back into [0,
        // range].
        if (!mScroller.isFinished()) {
            scrollTo(scrollX, scrollY);
            if (clampedY) {
                mScroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange());
            }
        } else {
            scrollTo(scrollX, scrollY);
        }
        awakenScrollBars();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!mScrollEnabled) {
            return false;
        }

        if (!mEnableCustomScroll) {
            return super.onTouchEvent(motionEvent);
        }

        if (getVisibility() != View.VISIBLE) {
            return false;
        }

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(motionEvent);
        int actionMasked = motionEvent.getAction() & 255;
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked == 3) {
                        if (mIsScrolling) {
                            // On cancel mid-drag, content pulled past an end is sprung back into
                            // range rather than left there.
                            if (mScroller.springBack(0, getScrollY(), 0, 0, 0, getScrollRange())) {
                                invalidate();
                            }
                            notifyScrollStateChangeListener(0);
                        }
                        endTouch();
                    }
                } else {
                    int y = (int) motionEvent.getY();
                    // Same slop test as interception, for gestures that reach here directly
                    // because no child took the down.
                    if (!mIsScrolling && Math.abs(y - mLastY) > mTouchSlop) {
                        mIsScrolling = true;
                        notifyScrollStateChangeListener(1);
                        mLastY = y;
                        requestParentDisallowInterceptTouchEvent(true);
                    }
                    if (mIsScrolling) {
                        // deltaY > 0 means the finger moved down, so overScrollBy gets -deltaY and
                        // scrollY drops; extra room is passed only when this step reaches the top:
                        // scrollY 5 with deltaY 10 passes mOverScrollDistance, scrollY 50 passes
                        // 0.
                        int deltaY = y - mLastY;
                        int oldScrollY = getScrollY();
                        if (deltaY > 0) {
                            notifyScrollListener(true);
                            if (overScrollBy(0, -deltaY, 0, getScrollY(), 0, getScrollRange(), 0,
                                    oldScrollY > deltaY ? 0 : mOverScrollDistance, true)) {
                                // overScrollBy returns true when the move was clamped at an edge;
                                // clearing the tracker makes the release velocity cover only
                                // motion after the clamp.
                                mVelocityTracker.clear();
                            }
                        } else if (deltaY < 0) {
                            notifyScrollListener(false);
                            if (overScrollBy(0, -deltaY, 0, getScrollY(), 0, getScrollRange(), 0,
                                    0, true)) {
                                mVelocityTracker.clear();
                            }
                        }
                        mLastY = y;
                    }
                }
            } else {
                if (mIsScrolling) {
                    VelocityTracker velocityTracker2 = mVelocityTracker;
                    // Velocity is in pixels per second, capped at the maximum; it is negated
                    // because a downward finger (positive) must lower scrollY, and the fling stays
                    // within [0, calculateMaxFlingDistance()] plus mOverFlingDistance overshoot.
                    velocityTracker2.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float yVelocity = velocityTracker2.getYVelocity();
                    int scrollRange = calculateMaxFlingDistance();
                    if (Math.abs(yVelocity) > mMinFlingVelocity) {
                        mScroller.fling(0, getScrollY(), 0, (int) (-yVelocity), 0, 0, 0,
                                scrollRange, 0, mOverFlingDistance);
                        notifyScrollStateChangeListener(2);
                        invalidate();
                    } else {
                        if (mScroller.springBack(0, getScrollY(), 0, 0, 0, getScrollRange())) {
                            invalidate();
                        }
                        notifyScrollStateChangeListener(0);
                    }
                }
                endTouch();
            }
        } else {
            mLastY = (int) motionEvent.getY();
            mDownY = mLastY;
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        }
        // Every event is consumed in custom mode so the whole gesture keeps arriving here.
        return true;
    }

    /**
     * Jumps to the top without animation and without notifying the listener.
     */
    public void resetState() {
        setScrollY(0);
    }

    public void setEnableCustomScroll(boolean enableCustomScroll) {
        mEnableCustomScroll = enableCustomScroll;
    }

    public void setMaxFlingDistance(int maxFlingDistance) {
        mMaxFlingDistance = maxFlingDistance;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    /**
     * onScrollStateChanged gets 0 idle, 1 touch scroll or 2 fling; onScrolled gets 1 when scrollY
     * decreases, 2 when it increases.
     */
    public interface OnScrollListener {
        void onScrollStateChanged(int oldScrollState, int newScrollState);

        void onScrolled(int scrollDirection, int scrollY);
    }
}
