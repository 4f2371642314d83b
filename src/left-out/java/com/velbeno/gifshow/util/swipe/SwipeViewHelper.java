/*
 * Decides whether a horizontal drag on a view counts as a swipe, and when a claimed swipe ends
 * with the finger lifted, tells every registered listener its direction and whether it began at a
 * screen edge. onInterceptTouchEvent and onTouchEvent share one set of gesture fields. ACTION_DOWN
 * records the start point and edge zone, and each later event must first pass checkSwipe for the
 * enabled directions. ACTION_MOVE then runs checkScrollHorizontal, which rejects short, steep or
 * inner-scrollable drags. Once a move passes, its signed x distance is kept in mSwipeToFlag and
 * later moves are claimed without rechecking, while up or cancel calls resetTouch so the next
 * gesture starts clean.
 */
package com.velbeno.gifshow.util.swipe;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Sets;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.ViewUtils;

import java.util.Set;

/**
 * An helper for user's slide gesture in RecyclerView or other view
 *
 */
public final class SwipeViewHelper {

    /**
     * Root of the hierarchy searched for inner scrollable views; hit-test coordinates passed to
     * the tree walks are relative to it.
     */
    @NonNull
    public final View mView;
    /**
     * When empty, both touch entry points return false at once, so the helper does nothing until
     * at least one listener is added.
     */
    @NonNull
    public final Set<OnSwipeListener> mSwipeListeners;
    /**
     * Set on ACTION_DOWN from the start x; if both edge flags happen to be true, checkSwipe and
     * checkScrollHorizontal treat the gesture as a left-edge start because they test the left flag
     * first.
     */
    public boolean mIsFromLeftEdge;
    public boolean mIsFromRightEdge;
    /**
     * Minimum horizontal travel in pixels, the platform touch slop; a move with less x travel is
     * never claimed.
     */
    public final int mSwipeDistance;
    /**
     * A down at x <= this value starts a left-edge gesture, and one at x >= mRightEdgeMinGuard a
     * right-edge one; for example, a 1080 px screen and a slop of 24 give zones x <= 24 and x >=
     * 1056.
     */
    public final int mLeftEdgeMaxGuard;
    public final int mRightEdgeMinGuard;

    public float mInitialMotionX;
    public float mInitialMotionY;

    /**
     * 0 means no swipe claimed yet; otherwise it is the integer x distance at the move that
     * claimed it, so a negative value reports a leftward swipe to listeners.
     */
    public int mSwipeToFlag = 0;
    /**
     * Holds a pointer id, not an index, and is converted with findPointerIndex on each move
     * because indexes shift as fingers go down and up.
     */
    public int mActivePointerId = INVALID_POINTER;
    /**
     * Set through setSwipeToLeft and setSwipeToRight; when all four are false, neither entry point
     * does anything.
     */
    public boolean mIsSwipeToLeftEnabled;
    public boolean mIsSwipeToLeftEdgeEnabled;
    public boolean mIsSwipeToRightEnabled;
    public boolean mIsSwipeToRightEdgeEnabled;

    /**
     * A pointer identifier for the state mActivePointerId/INVALID_POINTER.
     */
    public static final int INVALID_POINTER = -1;

    public SwipeViewHelper(@NonNull View view) {
        this.mView = view;
        this.mSwipeListeners = Sets.b();

        // The right edge zone is measured from the full screen width, using the edge slop as the
        // zone width on both sides.
        int screenWidth = ViewUtil.getScreenWidth(GlobalConfig.CONTEXT);
        this.mLeftEdgeMaxGuard = (int) ViewUtils.getEdgeSlop(CommonUtil.context());
        this.mRightEdgeMinGuard = screenWidth - this.mLeftEdgeMaxGuard;

        this.mSwipeDistance = ViewConfiguration.get(CommonUtil.context()).getScaledTouchSlop();
    }

    /**
     * Add a page state change listener.
     *
     * @param swipeListener the listener to be notified
     */
    public void addSwipeListener(@NonNull OnSwipeListener swipeListener) {
        mSwipeListeners.add(swipeListener);
    }

    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        if (mSwipeListeners.isEmpty()
                || !(mIsSwipeToLeftEnabled || mIsSwipeToRightEnabled || mIsSwipeToLeftEdgeEnabled
                        || mIsSwipeToRightEdgeEnabled)) {
            return false;
        }

        final int action = ev.getActionMasked();

        // On up or cancel the interceptor only clears state and never claims; listeners are told
        // about a finished swipe only in onTouchEvent's ACTION_UP.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            log("Intercept %1$s", action == MotionEvent.ACTION_CANCEL ? "canceled" : "up");
            resetTouch();
            return false;
        }

        if (action != MotionEvent.ACTION_DOWN) {
            // A swipe that is already claimed keeps being intercepted without running checkSwipe
            // again.
            if (mSwipeToFlag != 0) {
                log("[%1$s] Swiping, do nothing, just return true", "Intercept");
                return true;
            }
            // checkSwipe depends only on the start zone and the enable flags; after a rejection
            // resets state, later moves in the same gesture reach the INVALID_POINTER check and
            // are not claimed.
            if (!checkSwipe("Intercept")) {
                resetTouch();
                return false;
            }
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Clearing mSwipeToFlag here drops any swipe left over from a gesture that never
                // got an up or cancel.
                mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();

                mActivePointerId = ev.getPointerId(0);

                mIsFromLeftEdge = mInitialMotionX <= mLeftEdgeMaxGuard;
                mIsFromRightEdge = mInitialMotionX >= mRightEdgeMinGuard;

                mSwipeToFlag = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerId = mActivePointerId;
                if (pointerId == INVALID_POINTER) {
                    break;
                }

                if (mSwipeToFlag != 0) {
                    return true;
                }

                // findPointerIndex gives -1 when the tracked pointer is not part of this event.
                final int pointerIndex = ev.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    return false;
                }

                final float x = ev.getX(pointerIndex);
                final float dx = x - mInitialMotionX;
                final float xDiff = Math.abs(dx);
                final float y = ev.getY(pointerIndex);
                final float yDiff = Math.abs(y - mInitialMotionY);
                // Truncated toward zero; a move only gets stored after xDiff has passed the touch
                // slop, so with a slop of at least 1 the stored value is non-zero.
                final int xDist = (int) dx;

                // A true result means "not a swipe", so the move is left to the children.
                if (checkScrollHorizontal(xDiff, yDiff, xDist, (int) x, (int) y)) {
                    log("[%1$s] to %2$s,%3$s, diff=%4$s, %5$s", "Intercept", x, y, xDiff, yDiff);
                    return false;
                }

                // Example: down at x=10, move to x=60 at the same y gives dx=50, which is stored
                // and later reported as a rightward swipe.
                mSwipeToFlag = xDist;
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors the interceptor's down and move handling, but also tracks extra pointers and
     * delivers the result on ACTION_UP; it returns true only for a claimed or newly claimed move.
     */
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        if (mSwipeListeners.isEmpty()
                || !(mIsSwipeToLeftEnabled || mIsSwipeToRightEnabled || mIsSwipeToLeftEdgeEnabled
                        || mIsSwipeToRightEdgeEnabled)) {
            return false;
        }

        final int action = ev.getActionMasked();
        // Unlike the interceptor, up and cancel also go through checkSwipe first, so a failed
        // check resets and returns before any listener is told.
        if (action != MotionEvent.ACTION_DOWN && !checkSwipe("Touch")) {
            resetTouch();
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();

                mActivePointerId = ev.getPointerId(0);

                mIsFromLeftEdge = mInitialMotionX <= mLeftEdgeMaxGuard;
                mIsFromRightEdge = mInitialMotionX >= mRightEdgeMinGuard;

                mSwipeToFlag = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerId = mActivePointerId;
                if (pointerId == INVALID_POINTER) {
                    break;
                }

                if (mSwipeToFlag != 0) {
                    return true;
                }

                final int pointerIndex = ev.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    return false;
                }

                final float x = ev.getX(pointerIndex);
                final float dx = x - mInitialMotionX;
                final float xDiff = Math.abs(dx);
                final float y = ev.getY(pointerIndex);
                final float yDiff = Math.abs(y - mInitialMotionY);
                final int xDist = (int) dx;

                if (checkScrollHorizontal(xDiff, yDiff, xDist, (int) x, (int) y)) {
                    log("[%1$s] to %2$s,%3$s, diff=%4$s, %5$s", "Touch", x, y, xDiff, yDiff);
                    return false;
                }

                mSwipeToFlag = xDist;
                return true;
            }
            // The newest finger takes over tracking, while the start coordinates stay those of the
            // first down, so its distance is measured from that point.
            case MotionEvent.ACTION_POINTER_DOWN:
                mActivePointerId = ev.getPointerId(ev.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP: {
                // Only swipes claimed during a move are reported, and a tap or rejected drag
                // resets silently; isSwipeFromEdge is true if the down landed in either edge zone.
                if (mSwipeToFlag != 0) {
                    for (OnSwipeListener listener: mSwipeListeners) {
                        listener.onSwiped(mSwipeToFlag < 0, mIsFromLeftEdge || mIsFromRightEdge);
                    }
                }
                resetTouch();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                break;
        }
        return false;
    }

    /**
     * Gates on the start zone only: a left-edge start needs the right-edge flag, a right-edge
     * start needs the left-edge flag, and any other start needs one of the plain direction flags;
     * the actual travel direction is checked in checkScrollHorizontal.
     */
    private boolean checkSwipe(@NonNull String method) {
        if (mIsFromLeftEdge) {
            if (!mIsSwipeToRightEdgeEnabled) {
                log("[%1$s] from left edge, but not enable swipe to right", method);
                return false;
            }
        } else if (mIsFromRightEdge) {
            if (!mIsSwipeToLeftEdgeEnabled) {
                log("[%1$s] from right edge, but not enable swipe to left", method);
                return false;
            }
        } else if (!mIsSwipeToLeftEnabled && !mIsSwipeToRightEnabled) {
            log("[%1$s] swipe content, but not enable swipe", method);
            return false;
        }

        return true;
    }

    /**
     * Returns true to reject the move. Edge starts skip the per-direction flags and the general
     * inner-scroll check and yield only to a horizontally scrollable RecyclerView under the
     * finger, while other starts need the flag matching the travel direction and no scrollable
     * view under the finger.
     */
    private boolean checkScrollHorizontal(float xDiff, float yDiff, int xDist, int x, int y) {
        if (mIsFromLeftEdge && mIsSwipeToRightEdgeEnabled) {
            View result = getHorizontalRecyclerView(mView, xDist, x, y);
            if (result != null) {
                log("Check Swipe to left from edge, but in a horizontal scrollable %1$s", result);
                return true;
            }
            if (xDiff < mSwipeDistance) {
                log("Check Swipe x distance is not match min[%1$s]", mSwipeDistance);
                return true;
            }
            // Horizontal travel must be at least twice the vertical travel: xDiff=40 with yDiff=25
            // gives 20 < 25 and is rejected, while yDiff=20 passes.
            if (xDiff / 2 < yDiff) {
                log("Check Swipe not match: x /2 > y");
                return true;
            }
            log("Check Swipe to left from edge");
            return false;
        }
        if (mIsFromRightEdge && mIsSwipeToLeftEdgeEnabled) {
            View result = getHorizontalRecyclerView(mView, xDist, x, y);
            if (result != null) {
                log("Check Swipe to right from edge, but in a horizontal scrollable %1$s", result);
                return true;
            }
            if (xDiff < mSwipeDistance) {
                log("Check Swipe x distance is not match min[%1$s]", mSwipeDistance);
                return true;
            }
            if (xDiff / 2 < yDiff) {
                log("Check Swipe not match: x /2 > y");
                return true;
            }
            log("Check Swipe to right from edge");
            return false;
        }
        if (xDiff < mSwipeDistance) {
            log("Check Swipe x distance is not match min[%1$s]", mSwipeDistance);
            return true;
        }
        if (xDiff / 2 < yDiff) {
            log("Check Swipe not match: x /2 > y");
            return true;
        }
        // A positive distance means the finger moved right.
        if (xDist > 0 && !mIsSwipeToRightEnabled) {
            log("Check Swipe to right, but not enabled");
            return true;
        }
        if (xDist < 0 && !mIsSwipeToLeftEnabled) {
            log("Check Swipe to left, but not enabled");
            return true;
        }

        final View result = canScrollHorizontal(mView, xDist, x, y);
        if (result != null) {
            log("Check Inner view[%1$s] can scroll", result);
            return true;
        }
        return false;
    }

    /**
     * Depth-first hit test: children are scanned from last to first, so later-drawn children win,
     * and the point is moved into each child's space by adding the parent's scroll and subtracting
     * the child's left and top. It returns the deepest hit view that can scroll by -dx; a view
     * tests itself only after none of its hit children qualify, so mView itself can be returned.
     */
    private View canScrollHorizontal(View v, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() &&
                        y + scrollY >= child.getTop() && y + scrollY < child.getBottom()) {

                    int localX = x + scrollX - child.getLeft();
                    int localY = y + scrollY - child.getTop();
                    final View result = canScrollHorizontal(child, dx, localX, localY);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        // The direction is -dx, so for a rightward drag (dx > 0) this asks whether the view can
        // still scroll toward its start.
        return (v.canScrollHorizontally(-dx)) ? v : null;
    }

    /**
     * Uses the same walk as canScrollHorizontal, but only a RecyclerView can match, and it is
     * tested before its children, so the outermost matching one under the point is returned.
     */
    private View getHorizontalRecyclerView(View v, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            if (v instanceof RecyclerView && v.canScrollHorizontally(-dx)) {
                return v;
            }
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() &&
                        y + scrollY >= child.getTop() && y + scrollY < child.getBottom()) {

                    int localX = x + scrollX - child.getLeft();
                    int localY = y + scrollY - child.getTop();
                    final View result = getHorizontalRecyclerView(child, dx, localX, localY);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Set whether user can slide to left.
     * @param enabled whether user can slide to left
     * @param edgeEnabled whether user can slide to left from edge
     */
    public void setSwipeToLeft(boolean enabled, boolean edgeEnabled) {
        mIsSwipeToLeftEnabled = enabled;
        mIsSwipeToLeftEdgeEnabled = edgeEnabled;
    }

    /**
     * Set whether user can slide to right.
     * @param enabled whether user can slide to right.
     * @param edgeEnabled whether user can slide to right from edge;
     */
    public void setSwipeToRight(boolean enabled, boolean edgeEnabled) {
        mIsSwipeToRightEnabled = enabled;
        mIsSwipeToRightEdgeEnabled = edgeEnabled;
    }

    /**
     * Remove a listener that was notified of page state changes.
     *
     * @param swipeListener the listener to remove
     */
    public void removeSwipeListener(@NonNull OnSwipeListener swipeListener) {
        mSwipeListeners.remove(swipeListener);
    }

    /**
     * Picks index 0 or 1, whichever is not the lifted pointer; with two fingers down this is the
     * one that remains.
     */
    private void onSecondaryPointerUp(@NonNull MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            // TODO: Make this decision more intelligent.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mActivePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Leaves mActivePointerId at INVALID_POINTER, so further moves in the same gesture are not
     * claimed until the next down.
     */
    private void resetTouch() {
        mSwipeToFlag = 0;
        mActivePointerId = INVALID_POINTER;
        mInitialMotionY = 0;
        mInitialMotionX = 0;
        mIsFromRightEdge = false;
        mIsFromLeftEdge = false;
    }

    /**
     * Formats only when GlobalConfig.DEBUG is set; messages use positional %1$s specifiers filled
     * from args.
     */
    private void log(@NonNull String message, Object...args) {
        if (GlobalConfig.DEBUG) {
            Log.e("SwipeHelper", String.format(message, args));
        }
    }

    public interface OnSwipeListener {

        /**
         * Swipe completed.
         *
         * @param isSwipeToLeft     whether does user swipe to left
         * @param isSwipeFromEdge   whether does user swipe from edge
         */
        void onSwiped(boolean isSwipeToLeft, boolean isSwipeFromEdge);
    }
}
