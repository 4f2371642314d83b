/*
 * Lets a timeline strip be dragged from its left or right handle. adjustCurrentPosition scrolls
 * the clip items while there is still content past the edge. Once the first or last item reaches
 * its edge, it shifts the whole view with translationX instead, up to a handle-width limit.
 * mOriginTranslationX remembers the translation from before the shift, so dragging back undoes it,
 * and resetPosition and getDiffTransilationX can restore or measure it. Drag steps are reported to
 * the registered listener, and children are drawn in a custom order so the item showing its split
 * view is painted above its neighbours.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.ViewUtil;

public class TimelineRecyclerView extends RecyclerView {

    public static final int HANDLER_WIDTH = CommonUtil.dip2px(50);
    public static final int RECYCLER_VIEW_LEFT_MARGIN = CommonUtil.dip2px(50);
    public OnRecyclerViewTranslateListener mListener;
    /**
     * Translation recorded when edge shifting began; Float.MIN_VALUE is the sentinel for no shift
     * in progress, and every comparison against it treats the view as unshifted.
     */
    public float mOriginTranslationX = Float.MIN_VALUE;
    /**
     * Fractional pixels left over from scrollBy(double), carried into the next call so that small
     * drag steps still add up.
     */
    public double mUnfinishedScrollX = 0;
    public boolean mAllowAdjustPosition = true;
    /**
     * Extra space counted after the last item when isReachRightEdge measures its right end.
     */
    public int mLastItemRightMargin = 0;

    public TimelineRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public TimelineRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimelineRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Without this the drawing order callback set below is not consulted.
        setChildrenDrawingOrderEnabled(true);
        setChildDrawingOrderCallback(new TimelineChildOrderCallback());
    }

    public void disableAdjustPosition() {
        mAllowAdjustPosition = false;
    }

    public void enableAdjustPosition() {
        mAllowAdjustPosition = true;
    }

    public void setListener(OnRecyclerViewTranslateListener listener) {
        mListener = listener;
    }

    public void resetPosition() {
        // Nothing to restore when no shift is recorded; clearing the sentinel afterwards lets the
        // next edge drag record a fresh origin.
        if (mOriginTranslationX == Float.MIN_VALUE) {
            return;
        }
        setTranslationX(mOriginTranslationX);
        mOriginTranslationX = Float.MIN_VALUE;
    }

    /**
     * Current shift relative to the recorded origin, or 0 when no shift is in progress.
     */
    public float getDiffTransilationX() {
        if (mOriginTranslationX == Float.MIN_VALUE) {
            return 0;
        }
        return getTranslationX() - mOriginTranslationX;
    }

    private boolean isReachLeftEdge() {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        View view = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(0);
        if (view == null) {
            return false;
        }
        // True once the first item's left side is at or right of the padding, so nothing more can
        // scroll in from the left; false when item 0 is not laid out.
        return view.getLeft() - getPaddingLeft() >= 0;
    }

    private boolean isReachRightEdge() {
        if (!(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return false;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();

        // When some item is fully visible, the edge counts as reached only if that item is the
        // last adapter item.
        if (layoutManager.findLastCompletelyVisibleItemPosition() >= 0) {
            return layoutManager.findLastCompletelyVisibleItemPosition() == getAdapter().getItemCount() - 1;
        }

        View view = layoutManager.findViewByPosition(getAdapter().getItemCount() - 1);

        if (view == null) {
            return false;
        }

        int[] position = ViewUtil.getLocationOnScreen(view);

        // Otherwise the last item's right end plus the extra margin is compared against the screen
        // width, widened by the current shift so that a shifted view still counts as being at the
        // edge.
        return position[0] + view.getWidth() + mLastItemRightMargin <= CommonUtil.getScreenShortAxis() + (mOriginTranslationX == Float.MIN_VALUE ? 0 : (getTranslationX() - mOriginTranslationX));
    }

    private boolean isReachScreenRightEdge() {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        View view = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(0);
        if (view == null) {
            return false;
        }
        int[] position = ViewUtil.getLocationOnScreen(view);
        // Limit for left-handle shifting: true once the first item starts within HANDLER_WIDTH of
        // the screen's right side.
        return position[0] >= CommonUtil.getScreenShortAxis() - HANDLER_WIDTH;
    }

    private boolean isReachScreenLeftEdge() {
        if (!(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return false;
        }
        View view = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(getAdapter().getItemCount() - 1);
        if (view == null) {
            return false;
        }
        int[] position = ViewUtil.getLocationOnScreen(view);
        // Limit for right-handle shifting: true once the last item ends within the handle width
        // plus the left margin from the screen's left side.
        return position[0] + view.getWidth() <= HANDLER_WIDTH + RECYCLER_VIEW_LEFT_MARGIN;
    }

    /**
     * Entry point for a handle drag of dx pixels, where isLeft picks the handle; does nothing
     * without laid-out children or a LinearLayoutManager.
     */
    public void adjustCurrentPosition(double dx, boolean isLeft) {
        if (getChildCount() <= 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        if (isLeft) {
            adjustLeftPosition(dx);
        } else {
            adjustRightPosition(dx);

        }
    }

    private void adjustRightPosition(double dx) {
        if (!mAllowAdjustPosition) {
            return;
        }

        if (!(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int count = getAdapter().getItemCount();

        // Dragging the right handle leftwards while the last item is already at the edge shifts
        // the view left instead of scrolling it.
        if (dx < 0 && isReachRightEdge()) {
            if (mOriginTranslationX == Float.MIN_VALUE) {
                mOriginTranslationX = getTranslationX();
            }

            if (!isReachScreenLeftEdge()) {
                setTranslationX((float) (getTranslationX() + dx));
                onRecyclerViewTranslate(dx);
            }

        } else {
            // Without a recorded shift, or when dragging left, only the listener is told and
            // nothing scrolls.
            if (mOriginTranslationX == Float.MIN_VALUE || dx <= 0) {
                onRecyclerViewTranslate(dx);
                return;
            }

            View view = layoutManager.findViewByPosition(count - 1);

            if (view == null) {
                return;
            }
            int[] position = ViewUtil.getLocationOnScreen(view);

            // The shift is undone only while the last item, measured as if unshifted, still
            // reaches the screen's right side. Translation is clamped at the origin, the origin is
            // cleared once it is reached, and the content also scrolls by dx.
            if (position[0] + view.getWidth() + (mOriginTranslationX - getTranslationX())
                    >= CommonUtil.getScreenShortAxis()) {
                setTranslationX((float) Math.min(getTranslationX() + dx, mOriginTranslationX));
                if (getTranslationX() >= mOriginTranslationX) {
                    mOriginTranslationX = Float.MIN_VALUE;
                }
                scrollBy(dx);
            }
            onRecyclerViewTranslate(dx);
        }

    }

    private void adjustLeftPosition(double dx) {
        if (!mAllowAdjustPosition) {
            return;
        }

        // Dragging the left handle rightwards once the first item is at the left edge moves the
        // whole view right; the listener hears only the steps that actually moved it.
        if (dx > 0 && isReachLeftEdge()) {
            if (mOriginTranslationX == Float.MIN_VALUE) {
                mOriginTranslationX = getTranslationX();
            }
            if (!isReachScreenRightEdge()) {
                setTranslationX((float) (getTranslationX() + dx));
                onRecyclerViewTranslate(dx);
            }
        } else {
            // Dragging back while shifted moves toward the origin but never past it. For example,
            // with origin 0, translation 30 and dx -50, max(-20, 0) gives 0, and the origin is
            // cleared.
            if (dx < 0 && mOriginTranslationX != Float.MIN_VALUE) {
                setTranslationX((float) Math.max(getTranslationX() + dx, mOriginTranslationX));
                if (getTranslationX() <= mOriginTranslationX) {
                    mOriginTranslationX = Float.MIN_VALUE;
                }
            } else {
                // Not shifted: the content scrolls opposite to the drag.
                scrollBy(-dx);
            }

            onRecyclerViewTranslate(dx);
        }

    }

    /**
     * Adds the carried remainder and scrolls by the integer part. Java's % keeps the sign: a
     * remainder of 0.4 plus dx 2.7 gives 3.1, which scrolls 3 and keeps about 0.1, while -2.7
     * scrolls -2 and keeps -0.7.
     */
    public void scrollBy(double dx) {
        dx += mUnfinishedScrollX;
        mUnfinishedScrollX = dx % 1;
        scrollBy((int) dx, 0);
    }

    public void onRecyclerViewTranslate(double dx) {
        if (mListener != null) {
            mListener.onRecyclerViewTranslate(dx);
        }
    }

    private class TimelineChildOrderCallback implements ChildDrawingOrderCallback {

        @Override
        public int onGetChildDrawingOrder(int childCount, int i) {
            // Children are drawn in reverse order, except the first one whose split view
            // (third child) is visible: that one is drawn last.
            int lastIndex = childCount - 1;
            int result = lastIndex - i;

            int splitIndex = -1;

            for (int k = 0; k < childCount; k++) {
                // Each child must be a ViewGroup or the cast throws; the first child whose view at
                // index 2 is visible is chosen.
                ViewGroup item = (ViewGroup) getChildAt(k);
                View split = item.getChildAt(2);
                if (split != null && split.getVisibility() == View.VISIBLE) {
                    splitIndex = k;
                    break;
                }
            }

            // For example, with four children and the split visible in child 1, indices 0 to 3 map
            // to 3, 2, 0, 1, so child 1 is drawn last; with no visible split the order is 3, 2, 1,
            // 0.
            if (splitIndex >= 0 && result <= splitIndex) {
                if (i == lastIndex) {
                    return splitIndex;
                }
                result -= 1;
            }
            return result;
        }
    }

    /**
     * Receives dx from the drag methods, including some steps that neither scrolled nor translated
     * the view.
     */
    public interface OnRecyclerViewTranslateListener {
        void onRecyclerViewTranslate(double dx);
    }

    public void setLastItemRightMargin(int lastItemRightMargin) {
        mLastItemRightMargin = lastItemRightMargin;
    }
}
