/*
 * Lays out a horizontal RecyclerView gallery in which all items share one measured width. Items
 * shrink toward 0.8 scale away from the centre line, and the gap after each item narrows with its
 * distance from centre. All positions come from the single offset mHorizontalScrollLength:
 * scrollHorizontallyBy adds each dx to it, and fill rebuilds the children from it through
 * fillHorizontalLeft and then recycles leftover scrap. attach installs the manager, the
 * LinearSnapHelper and InnerScrollListener together. The listener asks the snap helper for the
 * view nearest the centre to track the selection and to decide when the selection and unselection
 * listeners are called, and InnerSmoothScroller drives smoothScrollToPosition.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.util.CommonUtil;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;

import java.util.List;

public class HGalleryLayoutManager extends RecyclerView.LayoutManager {
    public static final String TAG = "HGalleryLayoutManager";

    /**
     * The sentinel -1 means childWidth must be measured again on the next fill; onLayoutChildren
     * resets it, and fillHorizontalLeft then sets it to the divisor used for the current offset
     * range, either childWidth or centerChild.
     */
    public float onceCompleteScrollLength = -1; //滑过一个item的偏移量

    /**
     * Decorated width plus margins of one measured item; every laid-out item is placed at this
     * width whatever its own measurement.
     */
    public int childWidth = 0;
    /**
     * Adapter position of the first item laid out in the current pass; items before it stay in
     * scrap and are recycled by recycleChildren.
     */
    public int mFirstItem;
    /**
     * Scroll offset in pixels; 0 leaves item 0 centred, and fillHorizontalLeft pulls it back to 0
     * or getMaxOffset when dx pushes past either end.
     */
    public long mHorizontalScrollLength;

    public static final float ITEM_OVERALL_GAP = 14f;
    public static final float ITEM_SCALE_RATIO = 0.8f;


    public View mCurSelectedView;
    /**
     * -1 means nothing is selected yet; reset returns it to -1 so the next snapped view counts as
     * a new selection.
     */
    public int mCurSelectedPosition = -1;

    /**
     * scrollFling的过程中是否回调了onItemselected（如果没有，停止时需要补充回调）
     */
    public boolean mCallbackInFling = false;
    public InnerScrollListener mInnerScrollListener = new InnerScrollListener();

    public OnItemSelectedListener mOnItemSelectedListener;
    public onItemUnselectedListener mUnselectedListener;

    public float mItemGap;

    /**
     * Besides snapping after a fling, this helper is asked by InnerScrollListener for the view
     * nearest the centre, and that view defines the selection.
     */
    public LinearSnapHelper mSnapHelper = new LinearSnapHelper() {
        @Override
        public int[] calculateDistanceToFinalSnap(@androidx.annotation.NonNull RecyclerView.LayoutManager layoutManager,
                                                  @androidx.annotation.NonNull View targetView) {
            int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);

            // 忽略1像素的对齐偏差
            if (out[0] == 1 || out[0] == -1) {
                out[0] = 0;
            }
            return out;
        }
    };

    /**
     * Binds this manager, the snap helper and the selection-tracking listener to one RecyclerView
     * and then jumps to startPosition; a null view raises IllegalArgumentException.
     */
    public void attach(RecyclerView recyclerView, int startPosition) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        recyclerView.setLayoutManager(this);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(mInnerScrollListener);
        scrollToPosition(startPosition);
    }

    public HGalleryLayoutManager() {
        mItemGap = CommonUtil.dip2px(ITEM_OVERALL_GAP);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items everything is removed and no fill runs, which keeps fillHorizontalLeft
        // from asking the recycler for position -1.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Forces childWidth to be measured again, because a new layout pass may bring different
        // item sizes.
        onceCompleteScrollLength = -1;
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state, 0);
    }

    @Override
    public void scrollToPosition(int position) {
        // The offset formula matches getMaxOffset: position 3 with childWidth 200 and a 42 px gap
        // gives 642, while position 0 gives exactly 0 so item 0 sits centred.
        if (position == 0) {
            mHorizontalScrollLength = 0;
        } else {
            mHorizontalScrollLength = (long) (childWidth * (position) + mItemGap);
        }
        // The selection callback below receives null parent and view, and it fires only while the
        // offset is below the current width: with width 1000 it fires for positions up to 4 (842)
        // but not for 5 (1042).
        requestLayout();
        if (mHorizontalScrollLength < getWidth()) {
            if (mOnItemSelectedListener != null) {
                mCurSelectedPosition = position;
                mOnItemSelectedListener.onItemSelected(null, null, position);
            }

        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setOnItemUnselectedListener(onItemUnselectedListener listener) {
        mUnselectedListener = listener;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller scroller = new InnerSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private int fill(RecyclerView.Recycler recycler, RecyclerView.State state, int dx) {
        int result = dx;
        // Children are laid out first and only then is scrap recycled, because fillHorizontalLeft
        // detaches everything and re-adds only the views it uses.
        result = fillHorizontalLeft(recycler, state, result);
        recycleChildren(recycler);
        return result;
    }

    private int fillHorizontalLeft(RecyclerView.Recycler recycler, RecyclerView.State state, int dx) {
        //向右滑动到最左边时，不再继续滚动
        if (dx < 0 && mHorizontalScrollLength < 0) {
            mHorizontalScrollLength = 0;
            // Reporting dx 0 tells RecyclerView that nothing was consumed, which stops the drag or
            // fling at that edge.
            dx = 0;
        }
        //向左滑动到最右边时，不再继续滚动
        if (dx > 0 && mHorizontalScrollLength >= getMaxOffset()) {
            mHorizontalScrollLength = (long) getMaxOffset();
            dx = 0;
        }
        // Every child goes to scrap so this pass can re-add the needed views in the wanted drawing
        // order.
        detachAndScrapAttachedViews(recycler);
        //借child获取childwidth。
        int firstStartItem = -1;
        View firstCh = null;
        //只在重新布局后获取childwidth
        if (onceCompleteScrollLength == -1) {
            // Clamping to the last position keeps a stale mFirstItem valid after the item count
            // shrinks; the loop below reuses this view instead of fetching it twice.
            firstStartItem = Math.min(mFirstItem, state.getItemCount() - 1);
            firstCh = recycler.getViewForPosition(firstStartItem);
            measureChildWithMargins(firstCh, 0, 0);
            childWidth = getDecoratedMeasurementHorizontal(firstCh);
        }
        int centerChild = getWidth() / 2 + childWidth / 2;
        float emptyViewWidth = centerChild;
        float frontDecorationWidth = 0;
        // Example with width 1000 and childWidth 200: centerChild is 600, and an offset of 950
        // gives mFirstItem floor(350 / 200) + 1 = 2 and emptyViewWidth 350 % 200 = 150, so item 2
        // starts at left -150.
        if (mHorizontalScrollLength >= centerChild) {
            //mHorizontalScrollLength推动size个childwidth时（centerchild当做0基点），即是size
            // + 1的位置是焦点
            onceCompleteScrollLength = childWidth;
            mFirstItem =
                    (int) Math.floor(Math.abs(mHorizontalScrollLength - centerChild)
                            / onceCompleteScrollLength)
                            + 1;
            //不足一个childwidth的偏移量
            emptyViewWidth =
                    (Math.abs(mHorizontalScrollLength - centerChild) % onceCompleteScrollLength)
                            / (1.0f * onceCompleteScrollLength)
                            * onceCompleteScrollLength;
        } else {
            // Below centerChild, item 0 comes first and starts from the centring edge
            // getMinOffset; with the numbers above that edge is 400, so an offset of 100 gives
            // emptyViewWidth 100 and item 0 at left 300.
            mFirstItem = 0;
            frontDecorationWidth = getMinOffset();
            //用centerChild来划分区间
            onceCompleteScrollLength = centerChild;
            emptyViewWidth = (Math.abs(mHorizontalScrollLength) % onceCompleteScrollLength)
                    / (onceCompleteScrollLength * 1.0f)
                    * onceCompleteScrollLength;
        }

        //目标填充的child的位置范围
        int startItem = mFirstItem;
        int endItem = getItemCount() - 1;
        boolean isFirst = true;
        // Every item from mFirstItem to the last is laid out, including those past the right edge.
        for (int i = startItem; i <= endItem; i++) {
            View itemCh = null;
            if (i == firstStartItem && firstCh != null) {
                itemCh = firstCh;
            } else {
                itemCh = recycler.getViewForPosition(i);
            }
            // Items up to index offset / childWidth are appended, and later items are inserted at
            // index 0 so they draw beneath; an offset of 950 with childWidth 200 appends up to
            // item 4.
            if ((int) (Math.abs(mHorizontalScrollLength) / childWidth) >= i) {
                addView(itemCh);
            } else {
                addView(itemCh, 0);
            }

            measureChildWithMargins(itemCh, 0, 0);
            // Only the first laid-out item is shifted left by the partial offset; every later item
            // follows from the running frontDecorationWidth.
            if (isFirst) {
                frontDecorationWidth -= emptyViewWidth;
                isFirst = false;
            }
            int left = (int) frontDecorationWidth;
            int right = left + childWidth;
            int topOffset = getPaddingTop();
            int bottomOffset = getHeight() - getPaddingBottom();
            int vSpace = bottomOffset - topOffset - getDecoratedMeasurementVertical(itemCh);

            //垂直居中
            int hTop = (int) (topOffset + vSpace / 2.0f);
            int hBottom = hTop + getDecoratedMeasurementVertical(itemCh);

            //根据与中心的距离设置缩放
            float scaleXY = calculateToCenterFraction(left, dx);
            // This second fraction is never applied as view alpha; it only scales the gap added
            // after this item, so an item 100 px right of centre with childWidth 200 gets 0.5 and
            // is followed by half of mItemGap.
            float alpha = calculateIntervalFraction(left, dx);
            itemCh.setScaleX(scaleXY);
            itemCh.setScaleY(scaleXY);

            //下一个item的左边，间距按alpha比例增加
            frontDecorationWidth += childWidth + mItemGap * alpha;

            layoutDecoratedWithMargins(itemCh, left, hTop, right, hBottom);
        }

        // The possibly clamped dx is returned as the scroll consumed.
        return dx;
    }

    /**
     * 计算item的缩放比例：距离中心一个childWidth以内时在0.8~1.0之间，越靠近中心越大；更远时为0.8
     *
     * @param pos item的左边
     * @param dx  滑动量
     * @return 缩放比例
     */
    private float calculateToCenterFraction(int pos, float dx) {
        float distanceToCenter =
                calculateDistanceCenter(pos, dx);

        if (!(distanceToCenter < (-childWidth) || distanceToCenter > childWidth)) {
            float initialOffset = ITEM_SCALE_RATIO;
            float t;
            if (distanceToCenter <= 0) {
                t = (distanceToCenter + childWidth) * (1 - ITEM_SCALE_RATIO) / childWidth;
            } else {
                t = -((distanceToCenter - childWidth) * (1 - ITEM_SCALE_RATIO) / childWidth);//0.2~0
            }

            t = initialOffset + t;//0.8~1.0
            return t;
        }
        return ITEM_SCALE_RATIO;
    }

    /**
     * 计算item右侧间距的比例，按item与中心的距离分段插值
     *
     * @param pos item的左边
     * @param dx  滑动量
     * @return 间距比例
     */
    private float calculateIntervalFraction(int pos, float dx) {
        float distanceToCenter =
                calculateDistanceCenter(pos, dx);
        float t = 0;
        if (distanceToCenter < childWidth && distanceToCenter >= 0) {
            //占childWidth的百分比，取反
            t = -(distanceToCenter - childWidth) / childWidth;
        } else if (distanceToCenter < 0 && distanceToCenter >= -childWidth - mItemGap) {
            t = 1;
        } else if (distanceToCenter < -childWidth - mItemGap && distanceToCenter > -childWidth * 2
                - mItemGap) {
            //平移成1~2区间
            t = (distanceToCenter + childWidth + mItemGap) / childWidth + 1;
        }

        return t;
    }

    /**
     * 计算item相对于中心线的距离
     *
     * @param i  item的左边
     * @param dx 滑动量
     * @return 距离中心线的间距
     */
    private float calculateDistanceCenter(int i, float dx) {
        float centerLeftIndex =
                childWidth / 2f;
        float scaLeft = centerLeftIndex - dx + i;
        return scaLeft - (getWidth() / 2f);
    }

    private float getMinOffset() {
        // The left edge that centres an item; it is 0 until childWidth has been measured.
        if (childWidth == 0) {
            return 0;
        }
        float offset = (getWidth() - childWidth) / 2f;

        return offset;
    }

    /**
     * Largest offset, the value scrollToPosition computes for the last position; 10 items with
     * childWidth 200 and gap 42 give 1842.
     */
    private float getMaxOffset() {
        if (childWidth == 0 || getItemCount() == 0) {
            return 0;
        }
        return childWidth * (getItemCount() - 1) + mItemGap;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        //dx 手指滑动值，越大滑动越快。 0为还未滑动，正为向左滑，负为向右滑
        if (dx == 0 || getChildCount() == 0) {
            return 0;
        }
        // The offset moves before filling, and fillHorizontalLeft may clamp it back and report 0
        // consumed.
        mHorizontalScrollLength += dx;
        return fill(recycler, state, dx);
    }


    private void recycleChildren(RecyclerView.Recycler recycler) {
        List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
        // Iterates from the end because removeAndRecycleView takes each view out of the scrap list
        // being walked.
        for (int i = scrapList.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = scrapList.get(i);
            View remove = holder.itemView;
            removeAndRecycleView(remove, recycler);
        }
    }

    public int getCurSelectedPosition() {
        return mCurSelectedPosition;
    }

    /**
     * 还原
     */
    public void reset(int pos) {
        // Uses the scrollToPosition offset formula but neither requests a layout nor calls any
        // listener.
        mFirstItem = 0;
        if (pos == 0) {
            mHorizontalScrollLength = 0;
        } else {
            mHorizontalScrollLength = (long) (childWidth * pos + mItemGap);
        }
        mCurSelectedPosition = -1;
    }

    public int getDecoratedMeasurementHorizontal(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The same decorated size plus margins that layoutDecoratedWithMargins places.
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    public int getDecoratedMeasurementVertical(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView parent, View view, int position);
    }

    public interface onItemUnselectedListener {
        void onUnselected(int position);
    }

    /**
     * Treats the snapped view as the selection; during motion a change is either reported at once
     * or deferred until idle, depending on mCallbackInFling.
     */
    private class InnerScrollListener extends RecyclerView.OnScrollListener {
        public int mState;
        /**
         * Set when onScrolled deferred a selection callback until the list stops.
         */
        public boolean mCallbackOnIdle;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mState = newState;
            switch (mState) {
                case RecyclerView.SCROLL_STATE_IDLE://空闲状态
                    // When scrolling stops, a snapped position that differs from the stored one is
                    // selected and reported at once, covering changes that onScrolled did not see.
                    View snapItem = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (snapItem != null) {
                        int position = recyclerView.getLayoutManager().getPosition(snapItem);
                        if (position != mCurSelectedPosition) {//选中位置改变
                            if (mCurSelectedView != null) {
                                mCurSelectedView.setSelected(false);
                            }
                            mCurSelectedView = snapItem;
                            mCurSelectedView.setSelected(true);
                            mCurSelectedPosition = position;
                            if (mOnItemSelectedListener != null) {
                                mOnItemSelectedListener.onItemSelected(recyclerView, snapItem,
                                        mCurSelectedPosition);
                            }
                        } else {//没有改变，但是scrollfling中没有回调onSelected，停止时补充回调
                            if (!mCallbackInFling && mOnItemSelectedListener != null
                                    && mCallbackOnIdle) {
                                // The flag is cleared before the callback, so a deferred selection
                                // is delivered once per stop.
                                mCallbackOnIdle = false;
                                mOnItemSelectedListener.onItemSelected(recyclerView, snapItem,
                                        mCurSelectedPosition);
                            }
                        }
                    } else {
                        Log.e(TAG, "onScrollStateChanged: snap null");
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING://手指拖动
                    // The start of a drag reports the current selection, which may be -1, as
                    // unselected; settling and other states are ignored.
                    if (mUnselectedListener != null) {
                        mUnselectedListener.onUnselected(mCurSelectedPosition);
                    }
                    break;
                default:
                    return;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs on every scroll step, so the selected state of the views moves as soon as a
            // different item is nearest the centre.
            View snapItem = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snapItem != null) {
                int position = recyclerView.getLayoutManager().getPosition(snapItem);
                if (position != mCurSelectedPosition) {//选中位置改变
                    if (mCurSelectedView != null) {
                        mCurSelectedView.setSelected(false);
                    }
                    mCurSelectedView = snapItem;
                    mCurSelectedView.setSelected(true);
                    mCurSelectedPosition = position;

                    // While mCallbackInFling is false and the list is still moving, only the
                    // deferred flag is set and the listener hears of the change at idle.
                    if (!mCallbackInFling && mState != RecyclerView.SCROLL_STATE_IDLE) {
                        mCallbackOnIdle = true;
                    } else {
                        if (mOnItemSelectedListener != null) {
                            mOnItemSelectedListener.onItemSelected(recyclerView, snapItem,
                                    mCurSelectedPosition);
                        }
                    }
                }
            }
        }
    }

    private static class InnerSmoothScroller extends LinearSmoothScroller {
        public static final float MILLISECONDS_PER_INCH = 100;

        public InnerSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: 100 ms per inch at 400 dpi gives 0.25 ms per pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }

        /**
         * Distance that would bring the target's centre to half the padded width, then adjusted by
         * a fixed 35 px: a container centre of 500 with a child centre of 300 gives 200 - 35 =
         * 165, and with a child centre of 700 gives -200 + 35 = -165.
         */
        public int calculateDxToMakeCentral(View view) {
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
                return 0;
            }
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) view.getLayoutParams();
            final int left = layoutManager.getDecoratedLeft(view) - params.leftMargin;
            final int right = layoutManager.getDecoratedRight(view) + params.rightMargin;
            final int start = layoutManager.getPaddingLeft();
            final int end = layoutManager.getWidth() - layoutManager.getPaddingRight();
            final int childCenter = left + (int) ((right - left) / 2.0f);
            final int containerCenter = (int) ((end - start) / 2.0f);
            int modifyCompensate;//补偿量
            if (containerCenter > childCenter) {
                modifyCompensate = -35;
            } else {
                modifyCompensate = 35;
            }
            final int dx = containerCenter - childCenter + modifyCompensate;

            return dx;
        }

        public int calculateDyToMakeCentral(View view) {
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();
            // Returns 0 unless the layout manager reports vertical scrolling.
            if (layoutManager == null || !layoutManager.canScrollVertically()) {
                return 0;
            }
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) view.getLayoutParams();
            final int top = layoutManager.getDecoratedTop(view) - params.topMargin;
            final int bottom = layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            final int start = layoutManager.getPaddingTop();
            final int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();
            final int childCenter = top + (int) ((bottom - top) / 2.0f);
            final int containerCenter = (int) ((end - start) / 2.0f);
            return containerCenter - childCenter;
        }

        @Override
        public void onTargetFound(View targetView,
                                  RecyclerView.State state,
                                  Action action) {
            int dx = calculateDxToMakeCentral(targetView);
            int dy = calculateDyToMakeCentral(targetView);
            // The straight-line distance sets the deceleration time, the offsets are negated for
            // Action.update, and a time of 0 leaves the action unchanged.
            final int time = calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
            if (time > 0) {
                action.update(-dx, -dy, time, mDecelerateInterpolator);
            }
        }
    }
}
