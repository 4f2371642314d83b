/*
 * TimelineContent is a FrameLayout and the scroll view's only child. It is padded by half the
 * view's width, and it is made wide enough for the whole timeline plus that padding. Each range is
 * a RangeView child, placed by leftMargin and width from its data. Every scroll change goes
 * through clampScroll, which keeps the centre time out of deleted parts and, while overlapping is
 * off, stops a growing range at its neighbours. Only after that is a user drag reported.
 * mRangeDataList holds the order, while mRangeViews maps each data object by identity to its view.
 * Callers therefore set the list and then call notifyDataSetChanged to make the views match.
 */
package com.velbeno.gifshow.v3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The editor's horizontal timeline, shared by the clip, effect and decoration panels. Time runs
 * left to right at {@link #getPixelsForSecond()} pixels a second; the view is padded by half its
 * width on both sides, so the time under its centre line is {@link #getCurrentViewTime()}. It
 * shows the ranges it is given (one {@link RangeView} each, with handles on the selected one),
 * greys the parts the clip panel deleted ({@link #setCropRanges}) and keeps scrolling inside the
 * time left between them. User drags are reported through {@link TimelineListener}.
 */
public class EditorTimeLineView extends HorizontalScrollView implements ITimelineView {

  /** Sees each touch before the timeline does; true consumes it. */
  public interface OnDispatchTouchEventListener {
    /**
     * Runs before drag tracking and before the scroll view sees the event.
     */
    boolean onDispatchTouchEvent(View view, MotionEvent event);
  }

  /**
   * Scale used whenever the config's pending pixels-per-second value is not positive.
   */
  private static final int DEFAULT_PIXELS_PER_SECOND = CommonUtil.dip2px(40);
  /**
   * Length of one on or off phase, so blinkRange(3) runs six phases, about 900 ms.
   */
  private static final int BLINK_STEP_MS = 150;

  private final TimelineContent mContent;
  private TimelineConfig mConfig = new TimelineConfig();
  private TimelineListener mTimelineListener;
  /**
   * The ranges in drawing and lookup order; it is replaced by updateRangeDataList and handed out
   * as it is by getViewModels.
   */
  private final List<IRangeView.RangeViewData> mRangeDataList = new ArrayList<>();
  /**
   * Keyed by identity, so two data objects that are equal but distinct each get their own view.
   */
  private final Map<IRangeView.RangeViewData, RangeView> mRangeViews = new IdentityHashMap<>();
  /**
   * Null means no part is deleted; every lookup below treats null as "no range contains this
   * time".
   */
  private RangeSet<Double> mCropRanges;
  private boolean mAllowOverLapping = true;
  private DefaultRangeData mEditingRangeData;
  /**
   * A negative value means no range is growing, which turns off the neighbour stop in clampScroll.
   */
  private double mLastStartTime = -1;
  private LinearBitmapContainer.FirstDrawListener mFirstDrawListener;
  private OnDispatchTouchEventListener mOnDispatchTouchEventListener;
  /**
   * True from any ACTION_DOWN on the timeline, including one on a range, until the matching UP or
   * CANCEL.
   */
  private boolean mDragging;
  private boolean mUserPersistScroll;
  /**
   * Set while a handle of this range is dragged; it keeps scrolling from being reported as a user
   * seek.
   */
  private RangeView mSeekingRangeView;
  /**
   * Re-entry guard: the scrollTo inside clampScroll calls onScrollChanged, which calls clampScroll
   * again.
   */
  private boolean mClamping;

  public EditorTimeLineView(Context context) {
    this(context, null);
  }

  public EditorTimeLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHorizontalScrollBarEnabled(false);
    setOverScrollMode(OVER_SCROLL_NEVER);
    mContent = new TimelineContent(context);
    // Range views consume every touch, so this fires only for taps on the timeline outside any
    // range.
    mContent.setOnClickListener(v -> {
      if (mTimelineListener != null) {
        mTimelineListener.onOtherAreaClicked();
      }
    });
    // The width is replaced by an explicit value in relayoutContent once the view has a size.
    addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
  }

  // ---- configuration ----

  @Override
  public void updateConfiguration(TimelineConfig configuration) {
    // A null configuration is replaced by defaults. The flag is set on whichever object is kept,
    // including the caller's own object.
    mConfig = configuration == null ? new TimelineConfig() : configuration;
    mConfig.mHasInitialized = true;
    relayoutContent();
  }

  @Override
  public int getPixelsForSecond() {
    // Example: a pending value of 0 falls back to 40 dp a second, which is 120 px on a 3x screen.
    return mConfig.mPendingPixelForPerSecond > 0 ? mConfig.mPendingPixelForPerSecond : DEFAULT_PIXELS_PER_SECOND;
  }

  @Override
  public void setTimelineListener(TimelineListener l) {
    mTimelineListener = l;
  }

  public void setFirstDrawListener(LinearBitmapContainer.FirstDrawListener listener) {
    mFirstDrawListener = listener;
    // Clearing the flag lets the new listener fire on the next draw that has a width and a
    // positive length.
    mContent.mFirstDrawn = false;
    mContent.invalidate();
  }

  public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
    mOnDispatchTouchEventListener = listener;
  }

  /** The deleted parts of the video (seconds); scrolling skips them. Null: nothing deleted. */
  public void setCropRanges(RangeSet<Double> cropRanges) {
    mCropRanges = cropRanges;
    // Redraw so the grey covers the new deleted parts; the clamp then moves the centre out of a
    // part that was just deleted.
    mContent.invalidate();
    clampScroll();
  }

  public void setAllowOverLapping(boolean allow) {
    mAllowOverLapping = allow;
  }

  /** The range being edited: while overlapping is not allowed, it may not run into the others. */
  public void setEditingRangeData(DefaultRangeData rangeData) {
    mEditingRangeData = rangeData;
  }

  /** The fixed end (seconds) of the range being edited, from which it grows. */
  public void setLastStartTime(double lastStartTime) {
    mLastStartTime = lastStartTime;
  }

  public void setIsUserPersistScroll(boolean persist) {
    mUserPersistScroll = persist;
  }

  public boolean isUserPersistScroll() {
    return mUserPersistScroll;
  }

  @Override
  public void refreshTimelineThumbnails() {
    mContent.invalidate();
  }

  // ---- time and scroll ----

  public int getRealScrollX(double time) {
    // Example: at 120 px a second, 2.5 s becomes 300 px. The result is rounded, not truncated.
    return (int) Math.round(time * getPixelsForSecond());
  }

  public double getRealTime(int scrollX) {
    // Negative scroll offsets map to time 0.
    return Math.max(0, (double) scrollX / getPixelsForSecond());
  }

  @Override
  public double getCurrentViewTime() {
    // Because the content's left padding is half the width, at scrollX 0 the timeline's start sits
    // under the centre line, so scrollX converts straight into the centre time.
    return getRealTime(getScrollX());
  }

  @Override
  public void scrollToSecond(double second, boolean anim) {
    int x = getRealScrollX(second);
    if (anim) {
      smoothScrollTo(x, 0);
    } else {
      scrollTo(x, 0);
    }
  }

  /** The earliest time left after the deleted parts (0 when the start is kept). */
  public double getMinScrollTime() {
    // Example: with [0, 2] deleted, the result is 2; with nothing deleted at 0, the result is 0.
    Range<Double> range = mCropRanges == null ? null : mCropRanges.rangeContaining(0D);
    return range == null ? 0 : range.upperEndpoint();
  }

  /** The latest time left after the deleted parts (the timeline's length when the end is kept). */
  public double getMaxScrollTime() {
    // Example: on a 10 s timeline with [8, 10] deleted, the result is 8.
    double end = mConfig.mTimelineSeconds;
    Range<Double> range = mCropRanges == null ? null : mCropRanges.rangeContaining(end);
    return range == null ? end : range.lowerEndpoint();
  }

  /** False inside a deleted part (its end excluded). */
  public boolean isCurrentTimeAvailable(double time) {
    Range<Double> range = mCropRanges == null ? null : mCropRanges.rangeContaining(time);
    // With [2, 4] deleted, 3 is unavailable, 4 is available (it is only contained if the range is
    // closed there), and 5 is available.
    return range == null || time >= range.upperEndpoint();
  }

  /** The first time after the deleted part holding {@code time}; its start when it runs to the end. */
  public double getNextAvailableTime(double time) {
    Range<Double> range = mCropRanges == null ? null : mCropRanges.rangeContaining(time);
    if (range == null) {
      return time;
    }
    // A deleted part that reaches the end has nothing after it. Example: on a 10 s timeline with
    // [8, 10] deleted, any time in it gives 8.
    return range.upperEndpoint() < mConfig.mTimelineSeconds ? range.upperEndpoint() : range.lowerEndpoint();
  }

  public boolean isDragging() {
    return mDragging;
  }

  @Override
  public boolean hasAnyHandlerSeeking() {
    return mSeekingRangeView != null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // A consumed event skips both the drag flag and the scroll view's own handling.
    if (mOnDispatchTouchEventListener != null && mOnDispatchTouchEventListener.onDispatchTouchEvent(this, ev)) {
      return true;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDragging = true;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        mDragging = false;
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // When the clamp moves the scroll, the nested call made from its scrollTo already reported the
    // clamped time (the guard makes the inner clamp return false). Returning here avoids a second
    // report.
    if (clampScroll()) {
      return;
    }
    // Only the user's own scrolling is reported; handle drags and scrolls made in code stay
    // silent.
    if (mDragging && mSeekingRangeView == null && mTimelineListener != null) {
      mTimelineListener.onUserSeekRequired(getCurrentViewTime());
    }
  }

  /** Keeps the centre line inside the time left, and off the other ranges while one grows. */
  private boolean clampScroll() {
    if (mClamping) {
      return false;
    }
    double time = getCurrentViewTime();
    // A max of 0 turns off the upper bound. Example: min 2, max 8 and time 9 give 8.
    double target = Math.max(getMinScrollTime(), Math.min(getMaxScrollTime() > 0 ? getMaxScrollTime() : time, time));
    if (!mAllowOverLapping && mLastStartTime >= 0) {
      for (IRangeView.RangeViewData data : mRangeDataList) {
        if (data == mEditingRangeData) {
          continue;
        }
        // Growing right from the fixed end, target falls back to the nearest start of another
        // range in between. Example: fixed end 3, target 7, other starts at 5 and 6 give 5 in
        // either order. Growing left takes the latest end in the same way.
        if (target > mLastStartTime && data.getRangeStart() >= mLastStartTime && data.getRangeStart() < target) {
          target = data.getRangeStart();
        } else if (target < mLastStartTime && data.getRangeEnd() <= mLastStartTime && data.getRangeEnd() > target) {
          target = data.getRangeEnd();
        }
      }
    }
    // Already in place: return false so the caller goes on to report the seek.
    if (getRealScrollX(target) == getScrollX()) {
      return false;
    }
    mClamping = true;
    scrollTo(getRealScrollX(target), 0);
    mClamping = false;
    return true;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    relayoutContent();
  }

  private void relayoutContent() {
    // The padding lets both ends of the timeline reach the centre line. Example: a width of 1080
    // gives half 540, and 10 s at 120 px gives 1200, so the content is 2280 wide and the largest
    // scrollX is 1200, the end time. An odd width loses one pixel to the division.
    int half = getWidth() / 2;
    mContent.setPadding(half, 0, half, 0);
    ViewGroup.LayoutParams params = mContent.getLayoutParams();
    params.width = half * 2 + getRealScrollX(mConfig.mTimelineSeconds);
    mContent.setLayoutParams(params);
    // Range views are repositioned because the scale or the length may have changed.
    for (RangeView view : mRangeViews.values()) {
      view.layoutByData();
    }
  }

  @Override
  public Rect[] getLeftRightEdgesOnScreen() {
    int[] location = new int[2];
    getLocationOnScreen(location);
    // start is the screen x of time 0 and end the screen x of the timeline's end. The two rects
    // cover the empty strips before the start and after the end, each limited to the view's own
    // bounds.
    int start = location[0] + getWidth() / 2 - getScrollX();
    int end = start + getRealScrollX(mConfig.mTimelineSeconds);
    return new Rect[]{
      new Rect(location[0], location[1], Math.max(location[0], start), location[1] + getHeight()),
      new Rect(Math.min(end, location[0] + getWidth()), location[1], location[0] + getWidth(), location[1] + getHeight())};
  }

  // ---- ranges ----

  @Override
  public List<IRangeView.RangeViewData> getViewModels() {
    return mRangeDataList;
  }

  /** Takes the ranges, drawn in their layer order (higher layers on top). */
  @Override
  public <MODEL, T extends IRangeView.RangeViewData<MODEL>> ITimelineView updateRangeDataList(List<T> dataList) {
    updateRangeDataListNotReorder(dataList);
    // Collections.sort is stable, so ranges on the same layer keep the order they were given in.
    Collections.sort(mRangeDataList, Comparator.comparingInt(IRangeView.RangeViewData::getLayerIndex));
    return this;
  }

  /** Takes the ranges, drawn in the order given. */
  public <T extends IRangeView.RangeViewData> ITimelineView updateRangeDataListNotReorder(List<T> dataList) {
    // Only the list changes here; views are added, moved or removed by notifyDataSetChanged.
    mRangeDataList.clear();
    if (dataList != null) {
      mRangeDataList.addAll(dataList);
    }
    return this;
  }

  /** Makes, moves and drops the range views to match the list. */
  @Override
  public ITimelineView notifyDataSetChanged() {
    // Keys are copied so views can be removed while iterating.
    for (IRangeView.RangeViewData data : new ArrayList<>(mRangeViews.keySet())) {
      if (!mRangeDataList.contains(data)) {
        mContent.removeView(mRangeViews.remove(data));
      }
    }
    for (IRangeView.RangeViewData data : mRangeDataList) {
      RangeView view = mRangeViews.get(data);
      if (view == null) {
        view = new RangeView(getContext());
        view.bindData(data);
        mRangeViews.put(data, view);
        // Created with zero width; the updateViewByData call below sets its margin and width from
        // the data.
        mContent.addView(view, new FrameLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
      }
      view.updateViewByData(mContent);
    }
    for (IRangeView.RangeViewData data : mRangeDataList) {
      if (data.isRangeSelected()) {
        // bringToFront makes the view the last child, so a selected range and its handles draw
        // above overlapping ranges.
        mRangeViews.get(data).bringToFront();
      }
    }
    return this;
  }

  @Override
  public ITimelineView selectRange(IRangeView.RangeViewData selectedRangeModel) {
    if (selectedRangeModel != null) {
      // Other ranges keep their selection; unSelectRange clears them.
      selectedRangeModel.setRangeSelected(true);
      RangeView view = mRangeViews.get(selectedRangeModel);
      if (view != null) {
        view.bringToFront();
        view.updateViewByData(mContent);
      }
    }
    return this;
  }

  /** Unselects the range given, or every range for null. */
  @Override
  public ITimelineView unSelectRange(IRangeView.RangeViewData selectedRangeModel) {
    for (IRangeView.RangeViewData data : mRangeDataList) {
      if (selectedRangeModel == null || data == selectedRangeModel) {
        data.setRangeSelected(false);
        RangeView view = mRangeViews.get(data);
        if (view != null) {
          view.updateViewByData(mContent);
        }
      }
    }
    // A range that is not in the list still has its flag cleared, though it has no view to redraw.
    if (selectedRangeModel != null && !mRangeDataList.contains(selectedRangeModel)) {
      selectedRangeModel.setRangeSelected(false);
    }
    return this;
  }

  @Override
  public ITimelineView updateSingleRange(IRangeView.RangeViewData myRangeModel) {
    RangeView view = mRangeViews.get(myRangeModel);
    if (view != null) {
      view.updateViewByData(mContent);
    }
    return this;
  }

  /** Flashes the range's blink colour {@code times} times. */
  @Override
  public ITimelineView blinkSingleRange(IRangeView.RangeViewData singleRange, int times) {
    RangeView view = mRangeViews.get(singleRange);
    if (view != null) {
      view.blinkRange(times);
    }
    return this;
  }

  /** The scrolled strip: the video's band, the deleted parts greyed, the ranges over it. */
  private class TimelineContent extends FrameLayout {
    private final Paint mPaint = new Paint();
    boolean mFirstDrawn;

    TimelineContent(Context context) {
      super(context);
      setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int left = getPaddingLeft();
      mPaint.setColor(Color.DKGRAY);
      canvas.drawRect(left, 0, left + getRealScrollX(mConfig.mTimelineSeconds), getHeight(), mPaint);
      if (mCropRanges != null) {
        mPaint.setColor(0xcc000000);
        for (Range<Double> range : mCropRanges.asRanges()) {
          canvas.drawRect(left + getRealScrollX(range.lowerEndpoint()), 0,
            left + getRealScrollX(range.upperEndpoint()), getHeight(), mPaint);
        }
      }
      if (!mFirstDrawn && getWidth() > 0 && mConfig.mTimelineSeconds > 0) {
        mFirstDrawn = true;
        if (mFirstDrawListener != null) {
          mFirstDrawListener.onFirstDraw();
        }
      }
    }
  }

  /**
   * One range on the timeline: a band in its style's colour; the selected one has a handle at
   * each end that drags that end.
   */
  public class RangeView extends View implements IRangeView<IRangeView.RangeViewData> {
    private final Paint mPaint = new Paint();
    /**
     * Each handle is 12 dp wide; it is both the drawn width and the touch area at each end.
     */
    private final int mHandlerWidth = CommonUtil.dip2px(12);
    private RangeViewData mData;
    private RangeViewListener mRangeViewListener;
    /**
     * Counts the remaining phases; an odd count draws the blink colour.
     */
    private int mBlinkLeft;
    private float mDownX;
    private float mLastX;
    private RangeHandler mDragHandler = RangeHandler.NONE;

    RangeView(Context context) {
      super(context);
    }

    @Override
    public int getHandlerWidth() {
      return mHandlerWidth;
    }

    @Override
    public IRangeView bindData(RangeViewData data) {
      mData = data;
      return this;
    }

    @Override
    public RangeViewData getBindData() {
      return mData;
    }

    @Override
    public IRangeView updateViewByData(ViewGroup hostTimelineContainer) {
      layoutByData();
      invalidate();
      return this;
    }

    void layoutByData() {
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
      // Skipped until the view is attached with params and bound; relayoutContent lays it out
      // later.
      if (params == null || mData == null) {
        return;
      }
      params.leftMargin = getRealScrollX(mData.getRangeStart());
      // At least one pixel, so a zero-length range stays visible.
      params.width = Math.max(1, getRealScrollX(mData.getRangeTimeLen()));
      setLayoutParams(params);
    }

    @Override
    public IRangeView setRangeViewListener(RangeViewListener rangeViewListener) {
      mRangeViewListener = rangeViewListener;
      return this;
    }

    @Override
    public boolean onUserClicked() {
      // A range that is not clickable ignores taps. Otherwise the range's own listener goes first,
      // and the timeline listener is asked only if the range's listener does not consume the tap.
      if (!mData.isRangeClickable()) {
        return false;
      }
      if (mRangeViewListener != null && mRangeViewListener.onRangeClicked(this)) {
        return true;
      }
      return mTimelineListener != null && mTimelineListener.onRangeClicked(mData);
    }

    @Override
    public void stopBlink() {
      mBlinkLeft = 0;
      invalidate();
    }

    @Override
    public void blinkRange(int times) {
      // Example: times 2 starts at 4 and counts 4, 3, 2, 1, 0 every 150 ms, drawing the blink
      // colour at 3 and 1.
      mBlinkLeft = times * 2;
      blinkStep();
    }

    private void blinkStep() {
      invalidate();
      if (mBlinkLeft > 0) {
        postDelayed(() -> {
          // A stopBlink while a step is posted leaves the count at 0, so the pending step only
          // redraws and stops.
          mBlinkLeft = Math.max(0, mBlinkLeft - 1);
          blinkStep();
        }, BLINK_STEP_MS);
      }
    }

    @Override
    public Rect getTouchableRect() {
      Rect rect = new Rect();
      getHitRect(rect);
      return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
      RangeViewData.RangeStyle style = mData.getRangeStyle();
      int color;
      // Blinking overrides the disabled and selected colours.
      if (mBlinkLeft % 2 == 1) {
        color = style.mBlinkColor;
      } else if (!mData.isRangeSelectable()) {
        color = style.mDisableColor;
      } else {
        color = mData.isRangeSelected() ? style.mSelectColor : style.mNormalColor;
      }
      mPaint.setColor(color);
      canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
      if (mData.isRangeSelected()) {
        mPaint.setColor(Color.WHITE);
        // Each handle is capped at half the width, so on a narrow range they meet in the middle.
        // Example: a 16 px range with 36 px handles draws 8 px at each end.
        canvas.drawRect(0, 0, Math.min(mHandlerWidth, getWidth() / 2f), getHeight(), mPaint);
        canvas.drawRect(Math.max(getWidth() - mHandlerWidth, getWidth() / 2f), 0, getWidth(), getHeight(), mPaint);
      }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          mDownX = event.getX();
          mLastX = event.getRawX();
          mDragHandler = RangeHandler.NONE;
          // Only a range that is both selected and selectable can be dragged. The left end is
          // checked first, so on a range narrower than two handles a touch in the overlap drags
          // the left end.
          if (mData.isRangeSelected() && mData.isRangeSelectable()) {
            if (mDownX <= mHandlerWidth) {
              mDragHandler = RangeHandler.LEFT;
            } else if (mDownX >= getWidth() - mHandlerWidth) {
              mDragHandler = RangeHandler.RIGHT;
            }
          }
          if (mDragHandler != RangeHandler.NONE) {
            // Keeps the scroll view from taking the gesture, so the drag moves the handle instead
            // of scrolling.
            getParent().requestDisallowInterceptTouchEvent(true);
            mSeekingRangeView = this;
            mData.setOperatedHandler(mDragHandler);
            if (mTimelineListener != null) {
              mTimelineListener.onHandlerSeekStart(mDragHandler, mData, handlerTime());
            }
          }
          // Claiming every down keeps the rest of the gesture in this view, so taps here never
          // reach TimelineContent's click.
          return true;
        case MotionEvent.ACTION_MOVE:
          if (mDragHandler != RangeHandler.NONE) {
            // Positions are taken on the screen: the view itself moves as its left end is dragged.
            float x = event.getRawX();
            // The offset is in seconds since the last move. Example: 60 px at 120 px a second
            // gives 0.5 s.
            double offset = (x - mLastX) / getPixelsForSecond();
            mLastX = x;
            if (offset != 0 && mTimelineListener != null
                && !mTimelineListener.onHandlerSeekRequire(mDragHandler, mData, offset)) {
              // When the listener returns false, the view is laid out again from its data.
              updateViewByData(mContent);
            }
          }
          return true;
        case MotionEvent.ACTION_UP:
          if (mDragHandler == RangeHandler.NONE) {
            // A tap is a gesture that moved less than a handle's width. Its side, left or right
            // half, is recorded before the click is handled.
            if (Math.abs(event.getX() - mDownX) < getHandlerWidth()) {
              mData.setIsClickStart(event.getX() < getWidth() / 2f);
              onUserClicked();
            }
          } else {
            endSeek();
          }
          return true;
        case MotionEvent.ACTION_CANCEL:
          if (mDragHandler != RangeHandler.NONE) {
            endSeek();
          }
          return true;
        default:
          return true;
      }
    }

    private void endSeek() {
      // Drag state is cleared before the listener is told, so hasAnyHandlerSeeking is false inside
      // onHandlerSeekEnd. The data's operated handler is still set during that call.
      RangeHandler handler = mDragHandler;
      mDragHandler = RangeHandler.NONE;
      mSeekingRangeView = null;
      if (mTimelineListener != null) {
        mTimelineListener.onHandlerSeekEnd(handler, mData, handler == RangeHandler.LEFT ? mData.getRangeStart() : mData.getRangeEnd());
      }
      mData.setOperatedHandler(RangeHandler.NONE);
    }

    private double handlerTime() {
      // The time of the end being dragged: the range's start for the left handle, its end
      // otherwise.
      return mDragHandler == RangeHandler.LEFT ? mData.getRangeStart() : mData.getRangeEnd();
    }
  }
}
