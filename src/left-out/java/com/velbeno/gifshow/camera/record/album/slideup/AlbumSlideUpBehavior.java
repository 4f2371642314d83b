/*
 * Filters touch and nested-scroll events before handing them to the project's BottomSheetBehavior,
 * which this class extends as a CoordinatorLayout behavior. A touch event reaches the super
 * handler only when the optional callback does not claim it and canHandleTouchEvent passes it.
 * That check needs a single pointer and a minimum gap between down or cancel events. Outside
 * mid-slide it also needs a mostly vertical drag of more than 20 pixels, in a direction chosen by
 * the current state. Nested scrolls are accepted separately for each scroll type, and that
 * recorded choice decides whether later pre-scroll and stop calls reach super. The callback set
 * through setCallback can also veto interception or force a touch to be consumed.
 */
package com.velbeno.gifshow.camera.record.album.slideup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velbeno.gifshow.camera.record.widget.BottomSheetBehavior;
import com.velbeno.gifshow.util.CommonUtil;

import androidx.annotation.NonNull;

public class AlbumSlideUpBehavior<V extends View> extends BottomSheetBehavior<V> {
    public static final float EXPAND_THRESHOLD = 0.25f;
    public static final float HIDE_THRESHOLD = 0.5f;

    public static final float EXPAND_FRICTION = 0.2f;
    public static final float HIDE_FRICTION = 0.067f;

    /**
     * Nested scrolls are refused for this long after a start in which the target could still
     * scroll toward its top.
     */
    public static final long TIME_INTERVAL_AFTER_CHILD_SCROLL = 1000;
    public static final int ACTION_DOWN_INTERVAL = 100;

    /**
     * Set in onStartNestedScroll for each scroll type and read by onNestedPreScroll and
     * onStopNestedScroll.
     */
    public boolean mDidAcceptNestedScrollNonTouch;
    public boolean mDidAcceptNestedScrollTouch;
    public long mLastChildScrollTime;
    public IAlbumSlideUpCallback mCallback;

    public static final int SLIDE_UP_THRESHOLD = 20;
    /**
     * A slide offset strictly between 0.01 and 0.99 counts as mid-slide, and every move or up
     * event is then forwarded.
     */
    public static final float SLIDING_UP_THRESHOLD = 0.01f;

    public float mDownX;
    public float mDownY;
    /**
     * Latches true once a move passes SLIDE_UP_THRESHOLD and is reset only by a down or cancel
     * event.
     */
    public boolean mIsReachThreshold;
    public long mLastDownTime;

    /**
     * Only always-handle-events is set here, so friction and thresholds keep the superclass
     * defaults.
     */
    public AlbumSlideUpBehavior() {
        super();
        setAlwaysHandleEvents(true);
    }

    public AlbumSlideUpBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAlwaysHandleEvents(true);
        setExpandFriction(EXPAND_FRICTION);
        setHideFriction(HIDE_FRICTION);
        setExpandThreshold(EXPAND_THRESHOLD);
        setHideThreshold(HIDE_THRESHOLD);
    }

    /**
     * Returns whether onTouchEvent should forward this event to the superclass handler.
     */
    private boolean canHandleTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() > 1) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = motionEvent.getX();
                mDownY = motionEvent.getY();
                mIsReachThreshold = false;
                // ignore a down event arriving too soon after the previous one
                boolean canHandleTouch = (mLastDownTime==0 || CommonUtil.since(mLastDownTime)>=ACTION_DOWN_INTERVAL);
                // The time is stored even when the event is rejected. With downs at 0, 50 and 120,
                // only the first is accepted, because 120 is only 70 after the stored 50.
                mLastDownTime = CommonUtil.now();
                return canHandleTouch;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                float offset = getSlideOffset();
                // At offset 0.5 this returns true at once; at offset 0.005 the drag-distance check
                // below decides.
                if (offset > SLIDING_UP_THRESHOLD && offset < (1 - SLIDING_UP_THRESHOLD)) {
                    return true;
                } else if (!mIsReachThreshold && getState() != 1) {
                    // In state 4 a positive delta means the finger moved up, otherwise down. For
                    // example, down at y=500 and move to y=470 with x moved by 10 gives 30 > 20
                    // and 30 > 10, so the threshold is reached.
                    float deltaY = (getState() == 4) ? mDownY - motionEvent.getY() : motionEvent.getY() - mDownY;
                    mIsReachThreshold = deltaY > SLIDE_UP_THRESHOLD && deltaY > Math.abs(mDownX - motionEvent.getX());
                    // Even the move that crosses the threshold is not forwarded; later events fall
                    // to the final branch.
                    return false;
                } else {
                    return true;
                }
            // Cancel resets the gesture like a down and refreshes mLastDownTime, so a down soon
            // after a cancel is rejected.
            case MotionEvent.ACTION_CANCEL:
                mDownX = motionEvent.getX();
                mDownY = motionEvent.getY();
                mIsReachThreshold = false;
                boolean canHandleTouch = (mLastDownTime==0 || CommonUtil.since(mLastDownTime)>=ACTION_DOWN_INTERVAL);
                mLastDownTime = CommonUtil.now();
                return canHandleTouch;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // A callback claim skips only the superclass handler; the state checks below still decide
        // consumption.
        boolean shouldInterceptTouch = (mCallback!=null && mCallback.interceptSlideUp(event));

        if (shouldInterceptTouch == false && canHandleTouchEvent(event)) {
            super.onTouchEvent(parent, child, event);
        }

        // In states 1, 2 and 3 the event is consumed whether or not it was forwarded.
        if (getState() == 1 || getState() == 2 || getState() == 3) {
            return true;
        }

        if (mCallback!=null && mCallback.interceptDispatchTouchEvent(event)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        boolean canIntercept = super.onInterceptTouchEvent(parent, child, event);

        if(mCallback!=null) {
            // The non-short-circuit & means disallowInterceptTouchEvent is called for every event,
            // even when super declined.
            return canIntercept & !mCallback.disallowInterceptTouchEvent(event);
        } else {
            return canIntercept;
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // An accepted scroll moving with dy > 0 at offset exactly 1 loses acceptance, so its later
        // pre-scroll and stop calls skip super.
        if (isNestedScrollAccepted(type) && dy > 0 && getSlideOffset() == 1) {
            setNestedScrollAccepted(type, false);
        }
        if (isNestedScrollAccepted(type)) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Super runs first, so its side effects happen even when the result is overridden below;
        // the callback is notified on every start.
        boolean didAccept = super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
        if (mCallback!=null) {
            mCallback.notifyStartNestedScroll(target);
        }

        // A target that can still scroll toward its top refreshes the timestamp, which keeps the
        // refusal window open.
        if (target.canScrollVertically(-1)) {
            mLastChildScrollTime = CommonUtil.now();
            didAccept = false;
        } else if (CommonUtil.since(mLastChildScrollTime) < TIME_INTERVAL_AFTER_CHILD_SCROLL) {
            didAccept = false;
        }
        // Types other than 0 and 1 are not stored and read back as not accepted.
        setNestedScrollAccepted(type, didAccept);
        return didAccept;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        if (isNestedScrollAccepted(type)) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    // type 0: touch, type 1: non-touch
    private boolean isNestedScrollAccepted(int type) {
        switch (type) {
            case 0:
                return mDidAcceptNestedScrollTouch;
            case 1:
                return mDidAcceptNestedScrollNonTouch;
        }
        return false;
    }

    private void setNestedScrollAccepted(int type, boolean accepted) {
        switch (type) {
            case 0:
                mDidAcceptNestedScrollTouch = accepted;
                break;
            case 1:
                mDidAcceptNestedScrollNonTouch = accepted;
        }
    }

    /**
     * A subclass instance also passes the instanceof check; any other layout params or behavior
     * throws IllegalArgumentException.
     */
    public static <V extends View> AlbumSlideUpBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        } else {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (!(behavior instanceof AlbumSlideUpBehavior)) {
                throw new IllegalArgumentException("The view is not associated with AlbumSlideUpBehavior");
            } else {
                return (AlbumSlideUpBehavior<V>)behavior;
            }
        }
    }

    /**
     * Passing null turns off every callback hook.
     */
    public void setCallback(IAlbumSlideUpCallback callback) {
        mCallback = callback;
    }
}
