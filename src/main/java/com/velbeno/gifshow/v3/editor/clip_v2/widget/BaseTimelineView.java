/*
 * A horizontal timeline of segments laid out in a RecyclerView under a fixed centre cursor, which
 * maps the scroll offset to timeline seconds through getWidthPerSecond and tracks which segment
 * sits under the cursor. Subclasses supply the layout, the adapter, the pixel scale and the
 * conversions between timeline time and player time. bind must run before the scroll and pointer
 * methods, since they read mAdapter. bind installs a scroll listener that turns scrolls into time
 * changes, listener notifications and pointer-index updates. mCurrentTime, mPointedIndex,
 * mAdjustingTimeline and mHandlingTouchEvent are shared between those scroll callbacks and the
 * programmatic scroll methods.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.clip_v2.data.BaseSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineItemAnimator;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineListener;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget.HandlerView;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget.TimelineRecyclerView;
import com.velbeno.gifshow.v3.model.BaseTimelineConfig;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import app.res.util.listener.ListenerRegistry;

public abstract class BaseTimelineView<T extends BaseSegment,
    E extends BaseTimelineSegmentAdapter> extends ConstraintLayout {

  public static final String TAG = "TimelineView";

  /**
   * Overlap in pixels between neighbouring items; the layout manager subtracts it from each
   * measured width when it rebuilds the scroll offset.
   */
  public static final int ITEM_MARGIN = CommonUtil.dip2px(54);
  public static final int CURSOR_VIEW_WIDTH = CommonUtil.dip2px(5);  // Cursor View宽度

  public double mTotalDuration;   // 总时长

  public E mAdapter;

  public OnDoActionListener mDoActionListener;  // 操作状态监听

  public View mCursor;

  public double mOffsetTime;  // 左右边距offset对应时长
  public RecyclerView.ItemDecoration mItemDecoration;
  public RecyclerView.ItemDecoration mRecyclerViewPaddingDecoration;
  public static final int EDGE_RECT_WIDTH = CommonUtil.dip2px(10);
  /**
   * Filled on the first global layout after bind and null before that; mItemAdjustListener hands
   * it out as it is.
   */
  public RectF[] mRecyclerEdgeRects;
  public boolean mIsEditMode = true;
  public OnPointerIndexChangeListener mOnPointerChangeListener;
  public TimelineRecyclerView mSegmentRecyclerView;
  public View mInterceptView;

  /**
   * scrollTimelineInternal scrolls by the distance from this value, so it must match the real
   * scroll offset or relative scrolls land in the wrong place.
   */
  public double mCurrentTime = 0.0d;  // 记录timeline滚动时间。unit in seconds.
  public int mFinalConfirmedPointerIndex;  // 手动确认指针停留位置
  public double mFinalConfirmedTime;  //手动确认指针停留位置对应的时间

  /**
   * Adapter position of the segment under the cursor; setPointerIndex clamps it, and
   * movePointerIndex walks it toward mCurrentTime.
   */
  public int mPointedIndex = 0;

  public View mCoreView;

  public ListenerRegistry<TimelineListener> mTimelineListeners = new ListenerRegistry<>();

  /**
   * 微调时调用timeline自动滚动时，为了防止引起movePointerIndex()操作，添加此控制
   */
  public boolean mAdjustingTimeline = false;

  public TimelineItemAnimator mTimelineItemAnimator = new TimelineItemAnimator();

  // 当前recyclerView处于自行滚动设置还是用户手动设置的标志
  public boolean mHandlingTouchEvent = false;

  /**
   * Called only from bind, after bind has removed the old decorations, so the negative overlap is
   * never stacked twice. The layout manager gets the adapter's list so it can estimate the widths
   * of items it has not yet measured.
   */
  @SuppressLint("WrongConstant")
  private void initAdapter() {
    Log.d(TAG, "initAdapter");

    mAdapter = createAdapter();

    mSegmentRecyclerView
        .setLayoutManager(new OffsetLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
            false, mAdapter.getList()));

    mItemDecoration = new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 除最后一个Item外，右边设置负margin
        if (parent.getChildAdapterPosition(view) != mAdapter.getItemCount() - 1) {
          // With a 54dp negative right offset, each following item starts 54dp inside the previous
          // one.
          outRect.right = -ITEM_MARGIN;
        }
      }
    };
    mSegmentRecyclerView.addItemDecoration(mItemDecoration);
    mSegmentRecyclerView.setAdapter(mAdapter);
    mSegmentRecyclerView.setHasFixedSize(true);
    mSegmentRecyclerView.setFocusableInTouchMode(false);
  }

  public BaseTimelineView(Context context) {
    super(context);
    init();
  }

  public BaseTimelineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BaseTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Runs from every constructor, so a subclass's getCoreView executes before that subclass's own
   * field initializers.
   */
  public void init() {
    mCoreView = getCoreView();
    mTimelineListeners.mustOnMainThread();
    mCursor = mCoreView.findViewById(R.id.cursor);
    mSegmentRecyclerView = mCoreView.findViewById(R.id.timeline_recycler_view);
    mInterceptView = mCoreView.findViewById(R.id.intercept_view);
    // The intercept view consumes every touch and is shown only while a smooth adjustment settles,
    // which keeps the user from dragging mid-animation.
    mInterceptView.setOnTouchListener((v, event) -> true);
    mInterceptView.setVisibility(View.GONE);
    mSegmentRecyclerView.setItemAnimator(mTimelineItemAnimator);
  }

  public abstract View getCoreView();

  public abstract E createAdapter();

  /**
   * Holds a single listener; a second call replaces the first.
   */
  public void addOnDoActionListener(OnDoActionListener listener) {
    mDoActionListener = listener;
  }

  public void addOnPointerChangeListener(OnPointerIndexChangeListener listener) {
    mOnPointerChangeListener = listener;
  }

  /**
   * 调整 cursor 居中
   */
  public void adjustCursor() {
    //cursor to the center of the S.W.
    int cursorMidX = (CommonUtil.getScreenShortAxis() - CURSOR_VIEW_WIDTH) / 2;
    // The cursor's left margin is the screen-centre x minus this view's left, converted into this
    // view's coordinates. Example: a short axis of 1080px and a cursor of 15px give (1080 - 15) /
    // 2 = 532.
    LayoutParams layoutParams = (LayoutParams) mCursor.getLayoutParams();
    layoutParams.leftMargin = cursorMidX - getLeft();
    mCursor.setLayoutParams(layoutParams);
    // 第一个Item设置左边距，最后一个Item设置右边距
    mRecyclerViewPaddingDecoration = new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Leading padding brings the first item's start to the cursor x, less the handler and
        // shadow widths, and adds back the overlap that the other decoration takes away.
        if (parent.getChildAdapterPosition(view) == 0) {
          outRect.left =
              cursorMidX - HandlerView.HANDLER_WIDTH - HandlerView.HANDLER_LEFT_RIGHT_SHADOW_WIDTH
                  - getLeft() + ITEM_MARGIN;
        }
        if (parent.getChildAdapterPosition(view) == mAdapter.getItemCount() - 1) {
          outRect.right =
              cursorMidX - HandlerView.HANDLER_WIDTH - HandlerView.HANDLER_LEFT_RIGHT_SHADOW_WIDTH
                  + CURSOR_VIEW_WIDTH / 2 + ITEM_MARGIN;
          // The recycler view is told the trailing space without the overlap and half the cursor
          // width.
          mSegmentRecyclerView.setLastItemRightMargin(
              outRect.right - ITEM_MARGIN - CURSOR_VIEW_WIDTH / 2);
        }
      }
    };
    // A new decoration is created on each call; bind removes the previous one before the next
    // layout triggers this again.
    mSegmentRecyclerView.addItemDecoration(mRecyclerViewPaddingDecoration);
  }

  /**
   * 获取水平方向对应的边缘区域
   */
  public RectF[] getRecyclerViewEdgeRects() {
    // Builds two screen-space strips: the left one spans from 10dp outside the left edge to 20dp
    // inside it, and the right one covers the last 20dp inside the right edge.
    Rect viewRect = ViewUtil.getViewRectOnScreen(this);
    return new RectF[]{
        // left shift edge
        new RectF(viewRect.left - EDGE_RECT_WIDTH, viewRect.top, viewRect.left + 2 * EDGE_RECT_WIDTH,
            viewRect.bottom),
        // right shift edge
        new RectF(viewRect.right - 2 * EDGE_RECT_WIDTH, viewRect.top,
            viewRect.right, viewRect.bottom)};
  }

  /**
   * Listeners, scroll listeners and both decorations are cleared before the adapter is rebuilt, so
   * repeated binds leave only the given listener and one set of decorations.
   */
  public void bind(TimelineListener listener) {
    mTimelineListeners.clearListener();
    mSegmentRecyclerView.clearOnScrollListeners();
    if (mItemDecoration != null) {
      mSegmentRecyclerView.removeItemDecoration(mItemDecoration);
    }
    if (mRecyclerViewPaddingDecoration != null) {
      mSegmentRecyclerView.removeItemDecoration(mRecyclerViewPaddingDecoration);
    }

    if (listener != null) {
      mTimelineListeners.addListener(listener);
    }
    initAdapter();
    mSegmentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // Set when onScrolled reports dx == 0, for example on a layout pass, and consumed at the
      // next idle state to resync the time with the real offset.
      public boolean isAutoScroll = false;

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any state other than idle counts, including the settling phase of a programmatic smooth
        // scroll.
        mHandlingTouchEvent = (newState != RecyclerView.SCROLL_STATE_IDLE);

        if (mDoActionListener != null) {
          // Only a smooth adjustTimeline that is settling keeps the action open; any other state
          // change ends the adjustment and hides the intercept view.
          if (mAdjustingTimeline && newState == RecyclerView.SCROLL_STATE_SETTLING) {
            mDoActionListener.onActionDoing();
            mInterceptView.setVisibility(View.VISIBLE);
          } else {
            mAdjustingTimeline = false;
            mDoActionListener.onActionDone();
            mInterceptView.setVisibility(View.GONE);
          }
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          mAdjustingTimeline = false;
          mInterceptView.setVisibility(View.GONE);
          if (isAutoScroll) {
            double scrollOffset = mSegmentRecyclerView.computeHorizontalScrollOffset();
            // diff is the recorded time minus the time implied by the actual offset. Example:
            // mCurrentTime is 5.0 and the offset is 480px at 100px/s, giving 4.8; diff is 0.2,
            // which is more than 0.1, so 4.8 is applied and announced.
            double diff = mCurrentTime - (scrollOffset / getWidthPerSecond());
            if (Math.abs(diff) > 0.1) {
              double newTime = Math.max(0, mCurrentTime - diff);
              double playerNewTime = timelineTime2PlayerTime(mPointedIndex, newTime);
              Log.d(TAG, "p-onScrolled-idle:: diff=[" + diff + "], playerNewTime=[" + playerNewTime + "]");
              mTimelineListeners.notifyListeners(
                  timelineListener -> timelineListener.onTimelineScrollChange(playerNewTime));
              updateTimelineTime(newTime);
              movePointerIndex(false);
            }
            // The hook runs on every auto-scroll idle, even when the drift stays within 0.1s.
            onRecyclerAutoScrolled(diff);
            isAutoScroll = false;
          }
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx == 0) {
          isAutoScroll = true;
        }

        // The time is computed on every callback but stored only while the state is not idle, so
        // an instant scroll does not overwrite the time its caller already set.
        double currentOffset = 1.0d * mSegmentRecyclerView.computeHorizontalScrollOffset();
        double newTime = Math.max(0, currentOffset / getWidthPerSecond());
        double playerNewTime = timelineTime2PlayerTime(mPointedIndex, newTime);
        if (mHandlingTouchEvent) {
          mCurrentTime = newTime;
        }
        // During an adjustment, adjustTimeline has already set the time and the index, so
        // listeners are not told a second time.
        if (mHandlingTouchEvent && !mAdjustingTimeline) {
          mTimelineListeners.notifyListeners(
              timelineListener -> timelineListener.onTimelineScrollChange(playerNewTime));
          updateTimelineTime(newTime);
          movePointerIndex(true);
        }
        refreshTrackThumbnail();
      }
    });
    // The listener removes itself first so it runs once; the cursor and the edge strips need this
    // view's laid-out position.
    this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        adjustCursor();
        mRecyclerEdgeRects = BaseTimelineView.this.getRecyclerViewEdgeRects();
      }
    });
  }

  /**
   * 切换 timeline 编辑模式，默认可以编辑
   */
  public void setTimelineMode(boolean isEditMode) {
    mIsEditMode = isEditMode;
  }

  /**
   * 滚动 timeline 至指定 player Time
   */
  public void scrollTimeline(double playerTime, int pointerIndex) {
    // The time is updated after scrolling because scrollTimelineInternal measures its distance
    // from the old mCurrentTime.
    double stageTime = playerTime2TimelineTime(playerTime, pointerIndex);
    scrollTimelineInternal(stageTime, false);

    updateTimelineTime(stageTime);
    movePointerIndex(true);
  }

  /**
   * 滚动 timeline 至指定 stage Time
   * @param stageTimeSec unit in seconds
   */
  public void scrollTimelineInternal(double stageTimeSec, boolean smooth) {
    // The scroll is relative. Example: at 2.0s with a target of 3.5s and 100px/s, it scrolls 150px
    // right; the smooth path rounds to whole pixels.
    double scrollX = (stageTimeSec - mCurrentTime) * getWidthPerSecond();
    if (smooth) {
      mSegmentRecyclerView.smoothScrollBy((int) Math.round(scrollX), 0);
    } else {
      mSegmentRecyclerView.scrollBy(scrollX);
    }
  }

  /**
   * 让 timeline 平滑微调至指定 timeline 时间
   * @param adjustTime unit in seconds
   */
  public void adjustTimeline(double adjustTime) {
    adjustTimeline(adjustTime, true);
  }

  /**
   * 让 timeline 微调至指定 timeline 时间
   * @param adjustTime unit in seconds
   */
  public void adjustTimeline(double adjustTime, boolean smooth) {
    Log.d(TAG,
        "adjustTimeline:: adjustTime=[" + adjustTime + "], mCurrentTime=[" + mCurrentTime + "]");

    // This compares doubles for exact equality, so any tiny difference still scrolls.
    if (mCurrentTime == adjustTime) {
      return;
    }
    // The flag is raised before scrolling so onScrolled does not notify listeners again or move
    // the pointer.
    mAdjustingTimeline = true;
    scrollTimelineInternal(adjustTime, smooth);

    updateTimelineTime(adjustTime);
    movePointerIndex(false);

    // An instant scroll has no settling phase, so the scroll listener would not clear these; they
    // are cleared here instead.
    if (!smooth) {
      mAdjustingTimeline = false;
      mHandlingTouchEvent = false;
      mInterceptView.setVisibility(View.GONE);
    }
  }

  /**
   * 更新当前 timeline 时间
   */
  public void updateTimelineTime(double newTime) {
    mCurrentTime = newTime;
  }

  /**
   * 获取每个段的实际开始时间
   *
   * @param stageSegmentIndex pointed segment data index
   */
  public double getSegmentStartTime(int stageSegmentIndex) {
    // Sums the display durations of all earlier items, which takes linear time; every item must be
    // a SplitSegment. Example: durations of 2 and 3 give index 2 a start of 5.
    double startTime = 0.0;
    for (int i = 0; i < stageSegmentIndex; i++) {
      startTime += ((SplitSegment) mAdapter.getItem(i)).getDisplayDuration();
    }
    return startTime;
  }

  /**
   * 获取timeline总时长
   */
  public double getTotalDuration() {
    return mTotalDuration;
  }

  /**
   * 获取当前停留段index
   */
  public int getCurrentPointedIndex() {
    return mPointedIndex;
  }

  public double getCurrentTimelineTime() {
    return mCurrentTime;
  }

  public double getCurrentPlayerTime() {
    return timelineTime2PlayerTime(mPointedIndex, mCurrentTime);
  }

  /**
   * 获取分割段margin重新调整时长
   */
  public double getSegmentMarginOffsetDuration() {
    // Converts the track item margin from pixels into seconds at the current scale.
    return BaseTimelineConfig.TRACK_ITEM_MARGIN / getWidthPerSecond();
  }

  /**
   * 更新停留段缩略图信息
   */
  public void updateTrackThumbnail(int pointerIndex) {
    if (mSegmentRecyclerView == null || mSegmentRecyclerView.getLayoutManager() == null) {
      return;
    }

    View pointedView = null;
    if (pointerIndex > -1) {
      pointedView = mSegmentRecyclerView.getLayoutManager().findViewByPosition(pointerIndex);
    }
    if (pointedView != null) {
      updateThumbnail(pointedView);
    }

    // getChildAt indexes attached children, not adapter positions, so the count is only an upper
    // bound and the loop stops at the first null.
    int count = Math.max(
        ((LinearLayoutManager) mSegmentRecyclerView.getLayoutManager())
            .findLastVisibleItemPosition() + 1, mSegmentRecyclerView.getChildCount());
    for (int i = 0; i < count; i++) {
      View aView = mSegmentRecyclerView.getChildAt(i);
      if (pointedView != null && aView == pointedView) continue;
      if (aView == null) {
        break;
      }
      updateThumbnail(aView);
    }
  }

  /**
   * 刷新视频缩略图
   */
  public void refreshTrackThumbnail() {
    // Runs on every scroll callback and casts each holder directly, so every child must be a
    // BaseTimelineSegmentViewHolder.
    int count = Math.max(
        ((LinearLayoutManager) mSegmentRecyclerView.getLayoutManager())
            .findLastVisibleItemPosition() + 1, mSegmentRecyclerView.getChildCount());

    for (int i = 0; i < count; i++) {
      View aView = mSegmentRecyclerView.getChildAt(i);
      if (aView == null) {
        break;
      }
      RecyclerView.ViewHolder holder = mSegmentRecyclerView.getChildViewHolder(aView);
      ((BaseTimelineSegmentViewHolder) holder).refreshTrackView();
    }
  }

  private void updateThumbnail(@NonNull View view) {
    RecyclerView.ViewHolder holder = mSegmentRecyclerView.getChildViewHolder(view);
    if (holder instanceof BaseTimelineSegmentViewHolder) {
      ((BaseTimelineSegmentViewHolder) holder).updateThumbnail();
    }
  }

  public void resetCursorPosition() {
    mCursor.setTranslationX(0.0F);
  }

  /**
   * Adds to the current translation; resetCursorPosition returns it to zero.
   */
  public void updateCursorPosition(double offset) {
    mCursor.setTranslationX((float) (mCursor.getTranslationX() + offset));
  }

  /**
   * 移动播放指针索引
   * @param needPointer 是否通知指针索引变化
   */
  public void movePointerIndex(boolean needPointer) {
    // Segment i covers the range (start, end]. The index walks from its current value rather than
    // searching from zero.
    if (mPointedIndex >= 0 && mPointedIndex < mAdapter.getItemCount()) {
      double currentSegmentStartTime = getSegmentStartTime(mPointedIndex);
      double currentSegmentEndTime =
          currentSegmentStartTime + ((SplitSegment) mAdapter.getItem(mPointedIndex))
              .getDisplayDuration();
      // 当前指向段前边一段
      int beforePointedIndex = mPointedIndex > 0 ? mPointedIndex - 1 : mPointedIndex;
      // Adding the previous duration to the previous start gives the current segment's start, or 0
      // at index 0.
      double beforeSegmentEndTime = getSegmentStartTime(beforePointedIndex)
          + (mPointedIndex > 0 ? ((SplitSegment) mAdapter.getItem(mPointedIndex - 1))
          .getDisplayDuration() : 0);
      if (mCurrentTime > beforeSegmentEndTime && mCurrentTime <= currentSegmentEndTime) {
        // 如果当前时间在刚好停留段内,不进行index 重定向
      } else {
        // 没有在停留点内, 判断当前时间跨过段的个数
        if (mCurrentTime > currentSegmentEndTime) {
          // 需要右移
          while (mCurrentTime > currentSegmentEndTime && mPointedIndex < mAdapter.getItemCount() - 1) {
            mPointedIndex++;
            currentSegmentEndTime += ((SplitSegment) mAdapter.getItem(mPointedIndex))
                .getDisplayDuration();
          }
        } else {
          // 需要左移
          while (mCurrentTime <= beforeSegmentEndTime) {
            if (mPointedIndex > 0) {
              mPointedIndex--;
              beforeSegmentEndTime -= ((SplitSegment) mAdapter.getItem(mPointedIndex))
                  .getDisplayDuration();
            } else {
              break;
            }
          }
        }
      }
      // 更新指针索引
      if (needPointer) {
        // Posted, so the listener reads mPointedIndex when the post runs, not when this call was
        // made.
        post(() -> {
          if (mOnPointerChangeListener != null) {
            mOnPointerChangeListener.onPointedIndexChange(mPointedIndex);
          }
        });
      }
    } else {
      Log.e(TAG, "movePointerIndex:: invalid mPointerIndex=[" + mPointedIndex + "]");
    }
  }

  public void setPointerIndex(int pointerIndex, boolean needPointer) {
    // An empty adapter clamps the index to -1, and movePointerIndex then only logs an error.
    if (pointerIndex < 0) {
      pointerIndex = 0;
    }
    if (pointerIndex >= mAdapter.getItemCount()) {
      pointerIndex = mAdapter.getItemCount() - 1;
    }
    Log.d(TAG,
        "setPointerIndex:: index=[" + pointerIndex + "], currentPointerIndex=[" + mPointedIndex
            + "]");
    mPointedIndex = pointerIndex;
    if (needPointer) {
      post(() -> {
        if (mOnPointerChangeListener != null) {
          mOnPointerChangeListener.onPointedIndexChange(mPointedIndex);
        }
      });
    }
  }

  /**
   * 通知选中段
   */
  public void selectAt(int index) {
    if (mOnPointerChangeListener != null) {
      mOnPointerChangeListener.onSelect(index);
    }
  }

  public boolean isEditMode() {
    return mIsEditMode;
  }

  /**
   * Gives segment view holders the durations, limits and edge strips they need while an item is
   * being adjusted.
   */
  public BaseTimelineSegmentViewHolder.ItemAdjustListener mItemAdjustListener =
      new BaseTimelineSegmentViewHolder.ItemAdjustListener() {
    @Override
    public double getDurationOffset(int index) {
      return getSegmentDurationOffset(index);
    }

    @Override
    public RectF[] getRecyclerViewEdgeRects() {
      return mRecyclerEdgeRects;
    }

    @Override
    public double getMinTotalDuration() {
      return BaseTimelineView.this.getMinTotalDuration();
    }

    @Override
    public double getSegmentMinDuration() {
      return BaseTimelineView.this.getSegmentMinDuration();
    }

    @Override
    public double getTotalDuration() {
      return mTotalDuration;
    }
  };

  public abstract double getSegmentDurationOffset(int segmentIndex);

  /**
   * Divides the pixel offsets in this class, so it must not return zero.
   */
  public abstract double getWidthPerSecond();

  public void onRecyclerAutoScrolled(double diff) {

  }

  public abstract double playerTime2TimelineTime(double playerTime, int index);
  public abstract double timelineTime2PlayerTime(int index, double timelineTime);
  public abstract double getScrollOffset(int pointerIndex);

  public abstract double getMinTotalDuration();

  public abstract double getSegmentMinDuration();

  /**
   * 指针索引变化与选中监听
   */
  public interface OnPointerIndexChangeListener {
    void onPointedIndexChange(int index);

    void onSelect(int index);
  }

  /**
   * 手动触发微调时，内部拦截此动作下的多余滑动操作
   */
  public interface OnDoActionListener {
    void onActionDoing();  // 手动触发时

    void onActionDone();  // 动作完成时
  }
}
