/*
 * Drives a horizontal clip-editing timeline: a RecyclerView of SplitSegment items under a fixed
 * cursor, with a total-duration label and a current-time label. Timeline time (seconds along the
 * track, including the margins between segments) and player time are converted through
 * SegmentExtKt, using the adapter list and the margin offset. Scrolling goes through the inherited
 * adjustTimeline and setPointerIndex, which share mCurrentTime and mPointedIndex with this class.
 * Edit notifications are routed by ClipActionType to split, delete and undo handlers. Some
 * handlers defer the list change until a scroll goes idle, using one-shot scroll listeners and
 * runnables that share mDeletedIndex, mUndoSplitIndex and mSplitTime.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction;
import com.velbeno.gifshow.v3.editor.clip_v2.data.BaseSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.data.SegmentExtKt;
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineConfig;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineItemAnimator;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineListener;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineSegmentAdapter;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineSegmentViewHolder;
import com.velbeno.gifshow.v3.editor.clip_v2.widget.BaseTimelineView;
import com.velbeno.utility.Log;

import app.editor.timeline.TimelineListenerHelper;

import java.util.List;

public class TimelineView extends BaseTimelineView<SplitSegment, TimelineSegmentAdapter> {

  public static final String TAG = "TimelineView";

  /**
   * Milliseconds that handleDelete, undoSplit and deleteRunnable wait, through postDelayed, before
   * refreshing the track thumbnails after a removal.
   */
  public static final int REFRESH_TRACK_VIEW_DELAY = 500;

  /**
   * Cursor height in pixels, converted from 70dp. init applies it only when the
   * speed-and-frame-adjust flag is on.
   */
  public static final int NEW_CURSOR_HEIGHT = CommonUtil.dip2px(70f);

  public TimelineConfig mTimelineConfig;
  public TextView mTotalDurationTextView;
  public TextView mCurrentTimeTextView;
  public TimelineSegmentViewHolder.OnClickTransitionItemListener mListener;
  public RecyclerView.OnScrollListener mOnTimelineScrollListener;

  /**
   * Internal listener that bind registers on the shared listener set, so this view reacts to its
   * own drag, click and scroll events as well.
   */
  public TimelineUpdateListener mTimelineUpdateListener = new TimelineUpdateListener();

  /**
   * Drag callbacks move the cursor and labels directly. Click, scroll and auto-scroll events are
   * forwarded to TimelineListenerHelper, with this listener as the first argument.
   */
  private class TimelineUpdateListener implements TimelineListener {

    @Override
    public void onClickSegment(int index) {
      TimelineListenerHelper.onTimelineSeeked(this, index);
    }

    @Override
    public void onHandlerDragStart(int index, boolean isLeft) {
      // The cursor jumps to the edge being dragged: the segment start for a left handle, or start
      // plus display duration for a right one. Example: start 4.0 s, duration 2.0 s, current time
      // 5.0 s, 100 px per second; a right handle gives 6.0 s and a cursor offset of 100 * (6.0 -
      // 5.0) = 100 px.
      double segmentStartTime = getSegmentStartTime(index);
      BaseSegment baseSegment = mAdapter.getItem(index);
      if (baseSegment == null) {
        DebugUtil.logError(new RuntimeException("onHandlerDragStart error baseSegment is null"));
        return;
      }
      if (!isLeft) {
        segmentStartTime += baseSegment.getDisplayDuration();
      }

      updateCursorPosition(getWidthPerSecond() * (segmentStartTime - mCurrentTime));
      updateTimelineTime(segmentStartTime);
      Log.d(TAG, "onHandlerDragStart:: cursorTranslationX=[" + mCursor.getTranslationX() + "]");
    }

    @Override
    public void onHandlerDragEnd(int index, boolean isLeft, double dTime) {
      Log.d(TAG, "onHandlerDragEnd:: dTime=[" + dTime + "], handler=[" + (isLeft ? "left" : "right") + "], dx=["
          + (getWidthPerSecond() * dTime) + "], cursorTranslationX=[" + mCursor.getTranslationX() + "]");
      mAdjustingTimeline = true;
      //精确
      int dx = Math.round(mCursor.getTranslationX());
      float diffTransilationX = mSegmentRecyclerView.getDiffTransilationX();
      mSegmentRecyclerView.smoothScrollBy((int) (dx - diffTransilationX), 0);
      mSegmentRecyclerView.resetPosition();
      resetCursorPosition();
      updateTimelineTime(mCurrentTime);
      Log.d(TAG, "onHandlerDragEnd:: mAdjustingTimeline=[" + mAdjustingTimeline + "],dx:" + dx
          + ",diffTranslationX:" + diffTransilationX);
    }

    @Override
    public void onHandlerDragging(int index, boolean isLeft, double dTime) {
      // A left handle keeps the pointer at mCurrentTime, and a right handle moves it by dTime. The
      // total is changed by dTime divided by the speed of the segment at mPointedIndex, not the
      // dragged index. Example: speed 2.0, dTime 1.0 s and a total of 10 s give 9.5 s for a left
      // handle and 10.5 s for a right one.
      double pointerTime = isLeft ? mCurrentTime : mCurrentTime + dTime;
      updateTimelineTime(pointerTime);
      BaseSegment baseSegment = mAdapter.getItem(mPointedIndex);
      if (baseSegment == null) {
        DebugUtil.logError(new RuntimeException("onHandlerDragging error baseSegment is null"));
        return;
      }
      double speed = baseSegment.getSpeed();
      renderTotalDuration(isLeft ? mTotalDuration - dTime / speed : mTotalDuration + dTime / speed);
      return;
    }

    @Override
    public void onTimelineScrollChange(double playerTime) {
      TimelineListenerHelper.onTimelineScaleChanged(this, playerTime);
    }

    @Override
    public void onTimelineAutoScrollRequired(int pointerIndex, boolean isDisappear) {
      TimelineListenerHelper.onTimelineRangeChanged(this, pointerIndex, isDisappear);
    }

    @Override
    public void onTimelineAutoScrollStopped() {
      TimelineListenerHelper.onTimelineReset(this);
    }
  }

  public TimelineView(Context context) {
    super(context);
  }

  public TimelineView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public TimelineSegmentAdapter createAdapter() {
    return new TimelineSegmentAdapter(mTimelineConfig.getThumbnailConfig(),
        mTimelineConfig.showSelectedTrackDuration(), mTimelineListeners, mListener, mItemAdjustListener);
  }

  /**
   * Stores the config and the transition listener before the base bind runs, and registers
   * mTimelineUpdateListener after it.
   */
  public void bind(@NonNull TimelineConfig config, TimelineListener timelineListener, TimelineSegmentViewHolder.OnClickTransitionItemListener listener) {
    mTimelineConfig = config;
    mListener = listener;
    super.bind(timelineListener);
    mTimelineListeners.addListener(mTimelineUpdateListener);
    if (PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()) {
      // With the flag on, each scroll pass asks every attached child's info text container to
      // reposition itself. Children without a TimelineInfoTextContainer under that id are skipped,
      // and nothing happens when there is no layout manager.
      mOnTimelineScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          LinearLayoutManager layoutManager =
              (LinearLayoutManager) recyclerView.getLayoutManager();
          if (layoutManager == null) {
            return;
          }
          for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view != null) {
              View textContainer = view.findViewById(R.id.info_text_container);
              if (textContainer instanceof TimelineInfoTextContainer) {
                TimelineInfoTextContainer infoTextContainer =
                    (TimelineInfoTextContainer) textContainer;
                infoTextContainer.adjustPosition();
              }
            }
          }
        }
      };
      mSegmentRecyclerView.addOnScrollListener(mOnTimelineScrollListener);
    }
  }

  @Override
  public View getCoreView() {
    // Inflates the timeline layout with attachToRoot set, so the views init looks up live inside
    // this view.
    return KwaiLayoutInflater.inflate(getContext(), R.layout.timeline_view, this, true);
  }

  @Override
  public void init() {
    super.init();
    mTotalDurationTextView = mCoreView.findViewById(R.id.total_duration_text_view);
    mCurrentTimeTextView = mCoreView.findViewById(R.id.current_time_text_view);

    // Translation changes reported by the recycler go straight to updateCursorPosition, keeping
    // the cursor in step with the list.
    mSegmentRecyclerView.setListener(this::updateCursorPosition);

    if (PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()) {
      // The cursor is stretched to NEW_CURSOR_HEIGHT only when the flag is on; otherwise it keeps
      // its inflated height.
      ViewGroup.LayoutParams lp = mCursor.getLayoutParams();
      lp.height = NEW_CURSOR_HEIGHT;
      mCursor.setLayoutParams(lp);
    }
  }

  @Override
  public void onRecyclerAutoScrolled(double offsetTime) {
    Log.d(TAG, "onRecyclerAutoScrolled:: diff=[" + offsetTime + "], mCurrentTime=[" + mCurrentTime
        + "], mFinalConfirmedTime=[" + mFinalConfirmedTime + "]mFinalConfirmedPointerIndex=[" + mFinalConfirmedPointerIndex + "]");
    // Only offsets larger than 1 in magnitude count. The confirmed time and pointer are restored
    // when either differs from the current ones.
    if (Math.abs(offsetTime) > 1) {
      // Example: an offset of 1.5 with the current time at 3.0 s and the confirmed time at 2.0 s
      // scrolls back to 2.0 s and re-selects the confirmed index. An offset of 0.8 changes
      // nothing.
      if (mCurrentTime != mFinalConfirmedTime || mPointedIndex != mFinalConfirmedPointerIndex) {
        adjustTimeline(mFinalConfirmedTime, false);
        setPointerIndex(mFinalConfirmedPointerIndex, true);
      }
    }
  }

  /**
   * This getter and the two minimum-duration getters below only delegate to the bound
   * TimelineConfig.
   */
  @Override
  public double getWidthPerSecond() {
    return mTimelineConfig.getWidthPerSecond();
  }

  @Override
  public double getMinTotalDuration() {
    return mTimelineConfig.getMinTotalDuration();
  }

  @Override
  public double getSegmentMinDuration() {
    return mTimelineConfig.getSegmentMinDuration();
  }

  /**
   * Returns the time that transitions overlap segment index. Each adjoining transition counts with
   * half its cost, divided by the speed of the segment that follows it. An index out of range, a
   * single segment or a null neighbour gives 0; the out-of-range and null cases also log an error.
   */
  @Override
  public double getSegmentDurationOffset(int index) {
    if (index < 0 || index > mAdapter.getItemCount() - 1) {
      DebugUtil.logError(new IndexOutOfBoundsException("TimelineView failed to get transition cost time, index = " + index));
      return 0.0;
    }

    if (mAdapter.getItemCount() == 1) {
      return 0.0;
    }

    // The first segment has only the transition after it, scaled by the next segment's speed.
    if (index == 0) {
      SplitSegment left = mAdapter.getItem(index);
      BaseSegment right = mAdapter.getItem(index + 1);
      if (left == null || right == null) {
        DebugUtil.logError(new IllegalArgumentException("TimelineView failed to get transition cost time, item = null, index = " + index));
        return 0f;
      }
      return (left.getTransition().getTransitionEffect().getMCostTime() / 2) / right.getSpeed();
    }

    SplitSegment left = mAdapter.getItem(index - 1);
    SplitSegment item = mAdapter.getItem(index);
    if (left == null || item == null) {
      DebugUtil.logError(new IllegalArgumentException("TimelineView failed to get transition cost time, item = null, index = " + index));
      return 0f;
    }

    // The last segment has only the transition before it, scaled by its own speed.
    if (index == mAdapter.getItemCount() - 1) {
      return (left.getTransition().getTransitionEffect().getMCostTime() / 2) / item.getSpeed();
    }

    BaseSegment right = mAdapter.getItem(index + 1);
    if (right == null) {
      DebugUtil.logError(new IllegalArgumentException("TimelineView failed to get transition cost time, item = null, index = " + index));
      return 0f;
    }

    // Example for a middle segment: a previous transition cost of 1.0 at this segment's speed 2.0,
    // plus its own transition cost of 0.6 at the next segment's speed 1.0, gives 0.5 / 2 + 0.3 / 1
    // = 0.55.
    return (left.getTransition().getTransitionEffect().getMCostTime() / 2) / item.getSpeed()
        + (item.getTransition().getTransitionEffect().getMCostTime() / 2) / right.getSpeed();
  }

  @Override
  public double getScrollOffset(int index) {
    // Snap-to-edge offset of the transition after segment index. There is no range or null check
    // here.
    return mAdapter.getItem(index).getTransition().getTransitionEffect().getMSnapToEdgeOffsetTime();
  }

  /**
   * Sums display duration plus the margin offset over every segment before index. Index 0 gives 0,
   * and an index equal to the count gives the track end plus one trailing margin. Example:
   * durations 2.0 and 3.0 with a margin of 0.1 give 4.2 for index 2.
   */
  @Override
  public double getSegmentStartTime(int index) {
    double offset = 0.0f;
    for (int i = 0; i < index; i++) {
      // +dragHandlerWidth
      // 算起始时间不能用动画时间计算
      offset += mAdapter.getItem(i).getDisplayDuration() + getSegmentMarginOffsetDuration();
    }
    return offset;
  }

  public void renderTotalDuration(double duration) {
    // Also overwrites mTotalDuration, which onHandlerDragging reads on its next call.
    mTotalDuration = duration;
    mTotalDurationTextView.setText(EditorTimelineUtils.parseDoubleToTimeString(mTotalDuration));
  }

  public void renderPointerDuration(double playerTime) {
    // The label shows the pointer duration derived from the list, the pointed index and the player
    // time, not the raw player time.
    double pointerDuration = SegmentExtKt.getPointerDuration(mAdapter.getList(), mPointedIndex, playerTime);
    mCurrentTimeTextView.setText(EditorTimelineUtils.parseDoubleToTimeString(pointerDuration));
  }

  /**
   * 将视频播放时间换成时间轴时间
   */
  @Override
  public double playerTime2TimelineTime(double playerTime, int pointerIndex) {
    return SegmentExtKt.playerTime2TimelineTime(mAdapter.getList(), getSegmentMarginOffsetDuration(), pointerIndex, playerTime);
  }

  /**
   * 将时间轴时间换成视频播放时间
   */
  @Override
  public double timelineTime2PlayerTime(int pointedIndex, double pointerTime) {
    return SegmentExtKt.timelineTime2PlayerTime(mAdapter.getList(),
                                                    getSegmentMarginOffsetDuration(), pointedIndex, pointerTime);
  }

  @Override
  public void updateTimelineTime(double pointerTime) {
    // Every time update also refreshes the current-time label, using the player time that
    // getCurrentPlayerTime gives after the base update.
    super.updateTimelineTime(pointerTime);
    renderPointerDuration(getCurrentPlayerTime());
  }

  /**
   * Scrolls only when the cursor lies outside the clicked segment. Before the segment, the target
   * is its start plus the previous transition's snap offset plus 0.001. After it, the target is
   * its end minus its own snap offset minus 0.001. Example: start 4.0 s, duration 2.0 s, offset
   * 0.2, cursor at 7.0 s gives 5.799 s.
   */
  public void onClickSegment(int index) {
    double segmentStartTime = getSegmentStartTime(index);
    BaseSegment item = mAdapter.getItem(index);
    if (item == null) {
      DebugUtil.logError(new NullPointerException("onClickSegment segment is null, index=[" + index + "], size=["
          + mAdapter.getItemCount() + "]"));
      return;
    }
    if (mCurrentTime < segmentStartTime) {
      double offsetTime = segmentStartTime + getScrollOffset(index - 1) + 0.001f;
      adjustTimeline(offsetTime);
    } else if (mCurrentTime > segmentStartTime + item.getDisplayDuration()) {
      double offsetTime =
          segmentStartTime + item.getDisplayDuration() - getScrollOffset(index) - 0.001f;
      adjustTimeline(offsetTime);
    }
  }

  public void notifySegmentListChanged(List<SplitSegment> segments) {
    Log.d(TAG, "notifySegmentListChanged:: segmentList=[" + segments + "]");
    // Replaces the whole list without moving the cursor or the pointer.
    mAdapter.clear();
    mAdapter.addAll(segments);
  }

  public void notifySegmentAdd(int index, SplitSegment segment, AbsEditAction.ClipActionType actionType) {
    // Only UNDO_DELETE and SPLIT insert a segment here; any other action type is ignored.
    switch (actionType) {
      case UNDO_DELETE:
        undoDelete(index, segment);
        break;
      case SPLIT:
        handleSplit(index, segment);
        break;
      default:
        break;
    }
  }

  public void notifySegmentChanged(int index, SplitSegment segment, AbsEditAction.ClipActionType actionType) {
    // The index must address an existing, non-null item; otherwise an error is logged and nothing
    // changes.
    if (index < 0 || index >= mAdapter.getItemCount() || mAdapter.getItem(index) == null) {
      DebugUtil.logError(new RuntimeException("TimelineView failed to notify segment changed, wrong index=[" + index + "]"));
      return;
    }
    // The previous segment is captured before any replacement, so the undo handlers and the view
    // holder can compare old and new.
    SplitSegment oldSegment = mAdapter.getList().get(index);
    if (actionType == AbsEditAction.ClipActionType.UNDO_ADJUST_RANGE) {
      undoAdjustRange(index, segment, oldSegment);
    } else if (actionType == AbsEditAction.ClipActionType.UNDO_ADJUST_SPEED) {
      undoAdjustSpeed(index, segment, oldSegment);
    } else if (actionType == AbsEditAction.ClipActionType.ADJUST_RANGE) {
      // ADJUST_RANGE swaps the data without an item-change notification and lets the visible
      // holder refresh itself against the old segment. If the holder is off-screen, only the data
      // changes.
      mAdapter.setWithoutItemChange(index, segment);

      RecyclerView.ViewHolder viewHolder = mSegmentRecyclerView.findViewHolderForAdapterPosition(index);
      if (viewHolder instanceof TimelineSegmentViewHolder) {
        ((TimelineSegmentViewHolder) viewHolder).refreshStatus(oldSegment, true);
      }
    } else {
      // RecyclerView rejects adapter notifications while it computes a layout, so the update is
      // posted to run after the current pass. The last setItem argument is false only for SPLIT.
      if (mSegmentRecyclerView.isComputingLayout()) {
        post(() -> {
          Log.e(TAG, "error: mSegmentRecyclerView.isComputingLayout post this dataset: "
              + index + ", actionType: " + actionType);
          mAdapter.setItem(index, segment, actionType != AbsEditAction.ClipActionType.SPLIT);
        });
      } else {
        Log.d(TAG, "notifySegmentChanged:: index=[" + index
            + "], segment=[" + segment + "], actionType=[" + actionType + "]");
        mAdapter.setItem(index, segment, actionType != AbsEditAction.ClipActionType.SPLIT);
      }
    }
  }

  public void notifySegmentRemove(int index, AbsEditAction.ClipActionType actionType) {
    Log.d(TAG, "notifySegmentRemove:: index=[" + index + "]");
    // Only DELETE and UNDO_SPLIT remove a segment here; any other action type is ignored.
    switch (actionType) {
      case DELETE:
        handleDelete(index);
        break;
      case UNDO_SPLIT:
        undoSplit(index);
        break;
      default:
        break;
    }
  }

  /**
   * The new right half is inserted at index. The cursor then parks 0.001 s before the end of the
   * left half at index - 1, and the player is told to seek there. Example: a left half starting at
   * 3.0 s with a 1.5 s display duration gives 4.499 s. At index 0 the segment is inserted, but the
   * cursor does not move.
   */
  private void handleSplit(int index, SplitSegment segment) {
    Log.d(TAG, "handleSplit:: index=[" + index + "]"
        + ", start=[" + segment.getDragHandleStartTime()
        + "], duration=[" + segment.getDisplayDuration() + "]");
    mAdapter.add(index, segment);

    if (index <= 0) {
      Log.e(TAG, "handleSplit:: index should start from 1 !");
      return;
    }

    BaseSegment leftSegment = mAdapter.getItem(index - 1);
    if (leftSegment != null) {
      double timelineTime =
          getSegmentStartTime(index - 1) + leftSegment.getDisplayDuration() - 0.001f;
      adjustTimeline(timelineTime);
      setPointerIndex(index - 1, true);
      mTimelineListeners.notifyListeners(it -> {
        // 分隔片段的时候，调整播放器时间对齐时间轴
        it.onTimelineScrollChange(timelineTime2PlayerTime(mPointedIndex, timelineTime));
      });
    }
  }

  private void handleDelete(int index) {
    BaseSegment segment = mAdapter.getList().get(index);
    if (segment == null) {
      DebugUtil.logError(new RuntimeException("TimelineView handleDelete failed, segment = null"));
      return;
    }

    // Shared with deleteRunnable, which performs the deferred removal using this value.
    mDeletedIndex = index;
    View itemView = mSegmentRecyclerView.getLayoutManager().findViewByPosition(mDeletedIndex);
    if (itemView == null) {
      DebugUtil.logError(new RuntimeException("TimelineView handleDelete failed, itemView = null"));
      return;
    }

    TimelineSegmentViewHolder holder = (TimelineSegmentViewHolder) mSegmentRecyclerView
        .getChildViewHolder(itemView);
    //当删除此片段时悬浮按钮隐藏
    holder.onDeleteSegment();

    //调整光标的时间
    double deleteSegmentStart = getSegmentStartTime(mDeletedIndex);
    // Two paths. If the segment starts left of the screen (and is not the first), or is the last
    // segment, the list first scrolls to its start and the removal is left to deleteRunnable.
    // Otherwise it is removed at once.
    if ((itemView.getX() < 0 && mDeletedIndex > 0)
        || mDeletedIndex == mAdapter.getItemCount() - 1) {
      // 要显示删除的片段在屏幕左侧，移出屏幕后再更新
      // or 删除末尾片段
      double offsetTime = deleteSegmentStart - mCurrentTime;
      // When the distance rounds to 0 px no scroll is needed, so the runnable is posted directly
      // instead of waiting for scroll-idle. Example: 0.004 s at 100 px per second is 0.4 px, which
      // rounds to 0.
      if (Math.round(offsetTime * getWidthPerSecond()) == 0) { // 由于四舍五入
        post(deleteRunnable);
      } else {
        // The listener is attached before adjustTimeline starts the scroll, so it sees that scroll
        // go idle.
        mSegmentRecyclerView.addOnScrollListener(deleteAfterScrollListener);
        // 调整到删除片段的开头
        adjustTimeline(deleteSegmentStart);
      }
    } else {
      // rightVisibleDuration is the length of everything after the deleted segment, counting every
      // margin except the one right after it. If the cursor sits deeper inside the deleted segment
      // than that length, mCurrentTime is pulled back by the excess. Example: 3.0 s into the
      // segment with 1.0 s to its right gives an mOffsetTime of 2.0.
      double deleteSegmentOffset = mCurrentTime - deleteSegmentStart;
      double rightVisibleDuration = 0f;
      for (int i = mAdapter.getItemCount() - 1; i > mDeletedIndex; i--) {
        rightVisibleDuration += (i == mDeletedIndex + 1
            ? mAdapter.getItem(i).getDisplayDuration()
            : mAdapter.getItem(i).getDisplayDuration() + getSegmentMarginOffsetDuration());
      }

      if (deleteSegmentOffset > rightVisibleDuration) {
        mOffsetTime = deleteSegmentOffset - rightVisibleDuration;
        mCurrentTime -= mOffsetTime;
        Log.d(TAG, "handleDelete:: mOffsetTime=[" + mOffsetTime + "]");
      }

      // 自动移到删除片段开头，移除片段
      mAdapter.remove(mDeletedIndex);

      // 操作删除片段的右边片段，左边不动
      int pointerIndexBackup = mPointedIndex;
      adjustTimeline(deleteSegmentStart);
      setPointerIndex(pointerIndexBackup, true);

      postDelayed(this::refreshTrackThumbnail, REFRESH_TRACK_VIEW_DELAY);
    }
  }

  private void undoDelete(int index, SplitSegment segment) {
    // Index 0: the segment is reinserted already marked as pointed, the track and the player go to
    // time 0, and index 0 is selected.
    if (index == 0) {
      // 删除第一段再撤销，意味着会自动选中这个片段
      segment.setPointed(true);
      mAdapter.getList().add(0, segment);
      mAdapter.notifyDataSetChanged();

      adjustTimeline(0f);
      mTimelineListeners.notifyListeners(it -> {
        // 调整播放器时间对齐时间轴
        it.onTimelineScrollChange(0f);
      });

      setPointerIndex(0, true);
    } else if (index == mAdapter.getItemCount()) {
      // 撤销最后一段片段删除
      SplitSegment leftSegment = mAdapter.getItem(index - 1);
      // Re-appending after the last segment: the old tail is set to show its transition again, the
      // segment is appended, and the cursor moves to the start of the restored segment, which
      // becomes the pointed one.
      leftSegment.setShowTransition(true);
      mAdapter.set(index - 1, leftSegment);
      mAdapter.getList().add(segment);
      mAdapter.notifyDataSetChanged();

      double timelineTime = getSegmentStartTime(index);
      adjustTimeline(timelineTime);
      setPointerIndex(mAdapter.getItemCount() - 1, true);
      mTimelineListeners.notifyListeners(it -> {
        // 调整播放器时间对齐时间轴
        it.onTimelineScrollChange(timelineTime2PlayerTime(mPointedIndex, timelineTime));
      });
    } else {
      mAdapter.add(index, segment);

      double timelineTime = getSegmentStartTime(index);
      // When the pointed segment is at or after the reinsertion point, the cursor moves to 0.001 s
      // before the end of the reinserted segment. If that segment's view is missing or starts left
      // of the screen, mCurrentTime first advances by its duration to cover the content added
      // before the cursor.
      if (mPointedIndex >= index) { // 删除片段左边是光标当前指向片段, 指向更新到重新插入片段
        View itemView = null;
        if ((itemView = mSegmentRecyclerView.getLayoutManager().findViewByPosition(index)) == null ||
            itemView.getX() < 0) {
          mCurrentTime += segment.getDisplayDuration();
        }
        // 重新插入的片段所在时间轴位置
        timelineTime = getSegmentStartTime(index) + segment.getDisplayDuration() - 0.001f;
      }

      adjustTimeline(timelineTime);
      setPointerIndex(index, true);
      // Effectively final copy for use inside the lambda.
      double finalTimelineTime = timelineTime;
      mTimelineListeners.notifyListeners(it -> {
        // 调整播放器时间对齐时间轴
        it.onTimelineScrollChange(timelineTime2PlayerTime(mPointedIndex, finalTimelineTime));
      });
      Log.d(TAG, "undoDelete:: final timelineTime=[" + timelineTime + "], index=[" + index + "]");
    }
  }

  private void undoAdjustRange(int index, SplitSegment segment, SplitSegment oldSegment) {
    Log.d(TAG, "notifySegmentChanged:: index=[" + index + "], start=["
        + segment.getDragHandleStartTime() + "], duration=[" + segment.getDisplayDuration() + "]");

    // A changed drag-handle start means the left edge was restored; otherwise it was the right
    // edge. The target is the segment start for the left edge, or the start plus the restored
    // handle span for the right. Example: start 5.0 s with handles 1.0 to 3.5 gives 7.5 s.
    boolean isAdjustLeft = oldSegment.getDragHandleStartTime()
        != segment.getDragHandleStartTime();
    Log.d(TAG, "undoAdjustRange:: index=[" + index + "], old=[" + oldSegment
        + "], new=[" + segment + "]");

    double offsetTime = getSegmentStartTime(index);
    if (!isAdjustLeft) {
      offsetTime += segment.getDragHandleEndTime() - segment.getDragHandleStartTime();
    }

    // An off-screen segment at or before the pointed one shifts everything after it, so
    // mCurrentTime moves by the change in display duration. Example: 2.0 s restored to 2.8 s adds
    // 0.8 s.
    if (mSegmentRecyclerView.getLayoutManager().findViewByPosition(index) == null) {
      // 片段视图不在屏幕内时手动调整当前时间
      if (index <= mPointedIndex) {
        double diffDuration = segment.getDisplayDuration() - oldSegment.getDisplayDuration();
        mCurrentTime += diffDuration;
      }
    }

    mAdapter.set(index, segment);
    adjustTimeline(offsetTime);
    setPointerIndex(index, false);

    selectAt(index);
  }

  private void undoAdjustSpeed(int index, SplitSegment segment, SplitSegment oldSegment) {
    Log.i(TAG, "notifySegmentChanged:: index = " + index + ", old speed = " + oldSegment.getSpeed() +
        ", new speed = " + segment.getSpeed());

    // The start is read before the replacement; this is harmless because only earlier segments
    // contribute to it.
    double offsetTime = getSegmentStartTime(index);

    mAdapter.set(index, segment);

    adjustTimeline(offsetTime);
    setPointerIndex(index, false);

    selectAt(index);
  }

  private void undoSplit(int index) {
    Log.d(TAG, "undoSplit:: index = [" + index + "], curPointerIndex=["
        + mPointedIndex + "]");

    // Undoing a split removes the right half at index. A last segment whose view starts left of
    // the screen is removed only after a scroll settles. Every other case removes it at once,
    // moves the cursor to the end of the left half and selects index - 1.
    if (index == mAdapter.getItemCount() - 1) {
      View itemView = mSegmentRecyclerView.getLayoutManager().findViewByPosition(index);
      if (itemView != null && itemView.getX() < 0) {
        // 要显示删除的片段在屏幕左侧，移出屏幕后再更新
        mUndoSplitIndex = index;
        // mSplitTime is the end of the left half: the removed segment's start minus one margin.
        // Example: a start of 6.1 s with a 0.1 margin gives 6.0 s. The listener is attached before
        // the scroll, and mCurrentTime is first advanced by the removed span minus one margin.
        mSplitTime = getSegmentStartTime(index) - getSegmentMarginOffsetDuration();
        mSegmentRecyclerView.addOnScrollListener(undoSplitAfterScrollListener);

        // 时间轴调整右边计算差值
        mCurrentTime += mAdapter.getItem(index).getDragHandleEndTime() - mAdapter.getItem(index).getDragHandleStartTime()
            - getSegmentMarginOffsetDuration();

        // 调整到删除片段的开头
        adjustTimeline(mSplitTime);
        setPointerIndex(mUndoSplitIndex - 1, true);
        mTimelineListeners.notifyListeners(it -> {
          // 调整播放器时间对齐时间轴
          it.onTimelineScrollChange(timelineTime2PlayerTime(mPointedIndex, mSplitTime));
        });
      } else {
        mAdapter.remove(index);

        // Read after the removal, so the start of index is the end of segment index - 1 plus one
        // margin (a trailing margin when index is now the count). Subtracting the margin gives the
        // left half's end.
        double timelineTime = getSegmentStartTime(index) - getSegmentMarginOffsetDuration();
        adjustTimeline(timelineTime);
        setPointerIndex(index - 1, true);
        mTimelineListeners.notifyListeners(it -> {
          // 调整播放器时间对齐时间轴
          it.onTimelineScrollChange(timelineTime2PlayerTime(mPointedIndex, timelineTime));
        });
        postDelayed(this::refreshTrackThumbnail, REFRESH_TRACK_VIEW_DELAY);
      }
    } else {
      mAdapter.remove(index);

      // Same target as the last-segment case: after the removal this is the end of segment index -
      // 1.
      double timelineTime = getSegmentStartTime(index) - getSegmentMarginOffsetDuration();
      adjustTimeline(timelineTime);
      setPointerIndex(index - 1, true);
      mTimelineListeners.notifyListeners(it -> {
        // 调整播放器时间对齐时间轴
        it.onTimelineScrollChange(timelineTime2PlayerTime(mPointedIndex, timelineTime));
      });
      postDelayed(this::refreshTrackThumbnail, REFRESH_TRACK_VIEW_DELAY);
    }
  }

  /**
   * Waits for a layout pass before scrolling to the given player time. With children present, it
   * listens once on the first child. With none, it listens on the recycler and calls itself again,
   * so the scroll only happens after a layout that has children. Each listener removes itself
   * before acting, so it fires once.
   */
  public void scrollAfterLayout(double playerTime, int pointedIndex) {
    if (mSegmentRecyclerView.getChildCount() > 0) {
      final View view = mSegmentRecyclerView.getChildAt(0);
      view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          scrollTimeline(playerTime, pointedIndex);
        }
      });
    } else {
      mSegmentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          mSegmentRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          scrollAfterLayout(playerTime, pointedIndex);
        }
      });
    }
  }

  public void resetToStart() {
    // The pointer and any running scroll are reset before the time goes to 0, so the labels are
    // computed for index 0.
    mPointedIndex = 0;
    mSegmentRecyclerView.stopScroll();
    updateTimelineTime(0);
  }

  /**
   * Index of the segment being deleted. handleDelete sets it, and deleteRunnable reads whatever
   * value it holds when it runs.
   */
  public int mDeletedIndex = 0;

  /**
   * One-shot listener: on the first idle state it registers the delete animation listener, posts
   * deleteRunnable and removes itself.
   */
  public RecyclerView.OnScrollListener deleteAfterScrollListener = new RecyclerView.OnScrollListener() {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        mTimelineItemAnimator.addAnimateListener(deleteAnimationListener);
        post(deleteRunnable);
        mSegmentRecyclerView.removeOnScrollListener(deleteAfterScrollListener);
      }
    }
  };

  /**
   * After the removal animation, invalidates the first child of each visible row so its thumbnail
   * redraws, then unregisters itself. Each row is cast to ViewGroup.
   */
  public TimelineItemAnimator.AnimationListener deleteAnimationListener = new TimelineItemAnimator.AnimationListener() {

    @Override
    public void onFinish(View view) {
      // 删除动画结束后刷新所有条目的缩略图视图
      int childCount = mSegmentRecyclerView.getChildCount();
      for (int i = 0; i < childCount; i++) {
        ViewGroup holdView = (ViewGroup) mSegmentRecyclerView.getChildAt(i);

        View thumbnailView = holdView.getChildAt(0);
        thumbnailView.invalidate();
      }
      mTimelineItemAnimator.removeAnimateListener(deleteAnimationListener);
    }
  };

  public Runnable deleteRunnable = new Runnable() {
    @Override
    public void run() {
      Log.d(TAG, "DeleteRunnable:: mDeletedIndex=["
          + mDeletedIndex + "]");
      //当删除尾区的片段则用之前没有被删除的片段替代被删除的片段
      if (mDeletedIndex == mAdapter.getItemCount() - 1) {
        double segmentStartTime = getSegmentStartTime(mDeletedIndex);
        mFinalConfirmedTime = segmentStartTime;
        mFinalConfirmedPointerIndex = mDeletedIndex - 1;
        updateTimelineTime(segmentStartTime);
        setPointerIndex(mDeletedIndex - 1, true);
        mAdapter.getList().remove(mDeletedIndex);
        mAdapter.notifyDataSetChanged();

        Log.d(TAG, "DeleteRunnable:: delete tail, mPointerIndex=["
            + (mDeletedIndex - 1) + "]");
      } else { //非尾区片段被删除则确认是否有新的片段来填充
        // Non-tail deletion: the start is read before the removal, which does not change it, and
        // the current pointer index is confirmed unchanged.
        double segmentStartTime = getSegmentStartTime(mDeletedIndex);
        mAdapter.remove(mDeletedIndex);
        mFinalConfirmedTime = segmentStartTime;
        mFinalConfirmedPointerIndex = mPointedIndex;
        setPointerIndex(mPointedIndex, true);
        postDelayed(() -> refreshTrackThumbnail(), REFRESH_TRACK_VIEW_DELAY);
      }
    }
  };

  /**
   * Shared by undoSplit and undoSplitRunnable: the index to remove, and the timeline time to
   * restore once it is gone.
   */
  public int mUndoSplitIndex;
  public double mSplitTime;

  /**
   * One-shot listener: on the first idle state it posts undoSplitRunnable and removes itself.
   */
  public RecyclerView.OnScrollListener undoSplitAfterScrollListener = new RecyclerView.OnScrollListener() {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        post(undoSplitRunnable);
        mSegmentRecyclerView.removeOnScrollListener(undoSplitAfterScrollListener);
      }
    }
  };

  /**
   * Removes the segment with a full dataset refresh, then posts the time update so it runs in a
   * later message than the refresh.
   */
  public Runnable undoSplitRunnable = new Runnable() {

    @Override
    public void run() {
      mAdapter.getList().remove(mUndoSplitIndex);
      mAdapter.notifyDataSetChanged();

      post(() -> {
        updateTimelineTime(mSplitTime);
      });
    }
  };
}
