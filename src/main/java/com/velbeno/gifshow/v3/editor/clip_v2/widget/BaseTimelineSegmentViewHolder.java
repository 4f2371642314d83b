/*
 * Holder for one segment on the clip timeline: bind copies the segment's drag-handle start and end
 * into working fields, then sizes the handler, selection frame and track view from them using the
 * thumbnail config's width per second. refreshStatus switches between selected, pointed and plain,
 * and keeps the inner TrackAdjustListener registered only while selected. During a handle drag
 * that listener edits the working times, resizes the views and nudges the parent
 * TimelineRecyclerView. buildTrackInfo turns the working times and the ItemAdjustListener limits
 * into the drag bounds given to the handler view.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.widget;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.editor.clip.ClipV2AnimationHelper;
import com.velbeno.gifshow.v3.editor.clip_v2.data.BaseSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineListener;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TrackInfo;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget.HandlerView;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget.TimelineInfoTextContainer;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget.TimelineRecyclerView;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget.TrackView;
import com.velbeno.gifshow.v3.model.BaseTimelineConfig;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.editor.timeline.TimelineListenerHelper;
import app.res.util.listener.ListenerRegistry;

public abstract class BaseTimelineSegmentViewHolder<T extends BaseSegment> extends RecyclerView.ViewHolder {

    public static final String TAG = "BaseTimelineSegmentViewHolder";
    /**
     * Stroke of the selection frame, 4dp converted to pixels once at class load; it pads the frame
     * and the container on each side.
     */
    public static final int SELECT_STROKE_WIDTH = CommonUtil.dip2px(4.0F);
    public static final String SECOND_TEXT = "s";
    public T mSegment;
    public TrackView mTrackView;
    public HandlerView mHandlerView;
    public View mSelectView;
    public TextView mDurationTextView;
    public View mTrackContainer;
    public TimelineInfoTextContainer mInfoTextContainer;
    public int mTrackViewWidth;
    public boolean mIsLast = false;
    public BaseTimelineConfig.ThumbnailConfig mThumbnailConfig;
    /**
     * One listener per holder, so the repeated addListener and removeListener calls in
     * refreshStatus act on the same object.
     */
    public BaseTimelineSegmentViewHolder<T>.TrackAdjustListener mTrackAdjustListener = new TrackAdjustListener();
    public ListenerRegistry<TimelineListener> mTimelineListeners;
    public ItemAdjustListener mItemAdjustListener;
    public boolean mShowSelectedTrackDuration;

    /**
     * Working copy of the segment's drag-handle times; drags change these fields, not the segment,
     * and bind resets them from the segment.
     */
    public double mSegmentStart;
    public double mSegmentEnd;
    public double mSegmentDuration;

    public BaseTimelineSegmentViewHolder(@NonNull View view) {
        super(view);
        this.mTrackView = (TrackView)view.findViewById(R.id.track_view);
        this.mHandlerView = (HandlerView)view.findViewById(R.id.handler_view);
        this.mSelectView = view.findViewById(R.id.select_view);
        this.mDurationTextView = (TextView)view.findViewById(R.id.current_segment_duration_text_view);
        this.mTrackContainer = view.findViewById(R.id.track_container);
        this.mInfoTextContainer = (TimelineInfoTextContainer)view.findViewById(R.id.info_text_container);
    }

    /**
     * Order matters: refreshStatus reads mSegmentDuration, mItemAdjustListener and
     * mTimelineListeners, and the layout steps read mThumbnailConfig, so all of them are assigned
     * before those calls.
     */
    public void bind(int position, T segment, boolean isLast, BaseTimelineConfig.ThumbnailConfig thumbnailConfig, boolean showSelectedTrackDuration, @NonNull ListenerRegistry<TimelineListener> timelineListeners, @NonNull ItemAdjustListener itemAdjustListener) {
        this.mSegment = segment;
        this.mIsLast = isLast;
        this.mTimelineListeners = timelineListeners;
        this.mItemAdjustListener = itemAdjustListener;
        this.mShowSelectedTrackDuration = showSelectedTrackDuration;
        this.mSegmentStart = this.mSegment.getDragHandleStartTime();
        this.mSegmentEnd = this.mSegment.getDragHandleEndTime();
        this.mSegmentDuration = this.mSegmentEnd - this.mSegmentStart;
        this.mThumbnailConfig = thumbnailConfig;

        this.refreshStatus(segment, true);
        this.adjustOtherView();
        this.initTrackView();
    }

    public void initTrackView() {
        // Track spans the whole source, widened to the trimmed duration if that is larger. With a
        // 10 s source, 100 px per second, start 2.0 and duration 3.5: width 1000, showingStartX
        // 200, showingWidth 350.
        int trackWidth = (int)(Math.max(this.mSegment.getFullDuration(), this.mSegmentDuration) * this.mThumbnailConfig.mWidthPerSecond);
        int showingStartX = (int)(this.mSegmentStart * this.mThumbnailConfig.mWidthPerSecond);
        int showingWidth = (int)(this.mSegmentDuration * this.mThumbnailConfig.mWidthPerSecond);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.mTrackView.getLayoutParams();
        layoutParams.width = trackWidth;
        layoutParams.height = this.mThumbnailConfig.mThumbnailHeight;
        // Shifts the track left by the trimmed-off start so the visible window begins right after
        // the left handler and its shadow; in the example the margin is handler width plus shadow
        // minus 200.
        layoutParams.leftMargin = HandlerView.HANDLER_WIDTH + HandlerView.HANDLER_LEFT_RIGHT_SHADOW_WIDTH - showingStartX;
        TrackView.TrackViewConfig config = new TrackView.TrackViewConfig(trackWidth, showingStartX, showingWidth, layoutParams, !this.mSegment.getSelected(), this.mThumbnailConfig);
        this.mTrackView.init(config);
        // The position is read when the click happens, not at bind time.
        this.mTrackView.setOnClickListener((view) -> {
            this.mTimelineListeners.notifyListeners((listener) -> {
                listener.onClickSegment(this.getAdapterPosition());
            });
        });
        TrackView.ThumbnailAdapter adapter = new TrackView.ThumbnailAdapter();
        this.mTrackView.setAdapter(adapter);
        adapter.setTrackView(this.mTrackView);
        adapter.notifyChange(this.getLayoutPosition(), this.mSegment.getFullDuration());
        // refreshTrackView reads the segment back from this tag, so it must not run before
        // initTrackView.
        this.mTrackView.setTag(this.mSegment);
    }

   public void refreshTrackView() {
        BaseSegment segment = (SplitSegment)this.mTrackView.getTag();
        TrackView.ThumbnailAdapter adapter = this.mTrackView.getThumbnailAdapter();
        adapter.notifyChange(this.getLayoutPosition(), segment.getFullDuration());
    }

    private void adjustOtherView() {
        // Width of the visible part in pixels, e.g. 3.5 s at 100 px per second gives 350.
        this.mTrackViewWidth = (int)(this.mSegmentDuration * this.mThumbnailConfig.mWidthPerSecond);
        this.mInfoTextContainer.updateMaxWidth(this.mTrackViewWidth);
        int thumbnailHeight = this.mThumbnailConfig.mThumbnailHeight;
        ViewGroup.LayoutParams containerParams = this.mTrackContainer.getLayoutParams();
        // Container and handler view get the visible width plus a handler and side shadow on each
        // side, and the thumbnail height plus the top/bottom shadow and select stroke on each
        // side.
        containerParams.width = this.mTrackViewWidth + (HandlerView.HANDLER_WIDTH + HandlerView.HANDLER_LEFT_RIGHT_SHADOW_WIDTH) * 2;
        containerParams.height = thumbnailHeight + (HandlerView.HANDLER_TOP_BOTTOM_SHADOW_WIDTH + SELECT_STROKE_WIDTH) * 2;
        this.mTrackContainer.setLayoutParams(containerParams);
        ViewGroup.LayoutParams handlerParams = this.mHandlerView.getLayoutParams();
        handlerParams.width = this.mTrackViewWidth + (HandlerView.HANDLER_WIDTH + HandlerView.HANDLER_LEFT_RIGHT_SHADOW_WIDTH) * 2;
        handlerParams.height = thumbnailHeight + (HandlerView.HANDLER_TOP_BOTTOM_SHADOW_WIDTH + SELECT_STROKE_WIDTH) * 2;
        this.mHandlerView.setLayoutParams(handlerParams);
        ViewGroup.LayoutParams selectParams = this.mSelectView.getLayoutParams();
        // The selection frame adds only the stroke on each side, so it is narrower than the
        // handler view by two handler-plus-shadow widths.
        selectParams.width = this.mTrackViewWidth + SELECT_STROKE_WIDTH * 2;
        selectParams.height = thumbnailHeight + SELECT_STROKE_WIDTH * 2;
        this.mSelectView.setLayoutParams(selectParams);
    }

    /**
     * Used while dragging: moves the visible window and the left margin in place without resizing
     * the full track or rebuilding its adapter.
     */
    private void adjustTrackView() {
        int showingStartX = (int)(this.mSegmentStart * this.mThumbnailConfig.mWidthPerSecond);
        int showingWidth = (int)(this.mSegmentDuration * this.mThumbnailConfig.mWidthPerSecond);
        this.mTrackView.setShowingStartX(showingStartX);
        this.mTrackView.setShowingWidth(showingWidth);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.mTrackView.getLayoutParams();
        layoutParams.leftMargin = HandlerView.HANDLER_WIDTH + HandlerView.HANDLER_LEFT_RIGHT_SHADOW_WIDTH - showingStartX;
        this.mTrackView.setLayoutParams(layoutParams);
    }

    public void refreshStatus(T segment, boolean animate) {
        this.mSegment = segment;
        if (this.mSegment.getSelected()) {
            this.mHandlerView.setVisibility(View.VISIBLE);
            this.mSelectView.setVisibility(View.GONE);
            // Shown in playback time minus the offset for this position; e.g. 3.5 s at speed 2
            // gives 1.75 s before the offset.
            double duration = this.mSegmentDuration / this.mSegment.getSpeed() - this.mItemAdjustListener.getDurationOffset(this.getAdapterPosition());
            this.updateDurationTextView(duration);
            this.showDurationText();
            // The drag listener is removed whenever the segment is not selected, pointed or not.
            this.mTimelineListeners.addListener(this.mTrackAdjustListener);
            this.mHandlerView.bind(this.getAdapterPosition(), this.buildTrackInfo(), this.mTimelineListeners, this.mItemAdjustListener.getRecyclerViewEdgeRects());

        } else if (this.mSegment.getPointed()) {
            this.mHandlerView.setVisibility(View.GONE);
            // Fades in only when the frame is hidden or partly transparent, so a fully visible
            // frame is not animated again.
            if (this.mSelectView.getVisibility() == View.GONE || this.mSelectView.getAlpha() != 1.0F) {
                if (animate) {
                    ClipV2AnimationHelper.doAlphaAnimation(this.mSelectView, 0.0F, 1.0F, 300L);
                } else {
                    this.mSelectView.setVisibility(View.VISIBLE);
                    this.mSelectView.setAlpha(1.0F);
                }
            }
            this.hideDurationText();
            this.mTimelineListeners.removeListener(this.mTrackAdjustListener);

        } else {
            this.mHandlerView.setVisibility(View.GONE);
            // The fade-out runs only while the frame is visible; the non-animated branch restores
            // alpha to 1 so a later show starts opaque.
            if (this.mSelectView.getVisibility() == View.VISIBLE) {
                if (animate) {
                    ClipV2AnimationHelper.doAlphaAnimation(this.mSelectView, 1.0F, 0.0F, 300L);
                } else {
                    this.mSelectView.setVisibility(View.GONE);
                    this.mSelectView.setAlpha(1.0F);
                }
            }
            this.hideDurationText();
            this.mTimelineListeners.removeListener(this.mTrackAdjustListener);
        }
    }

    public void showDurationText() {
        this.mDurationTextView.setVisibility(this.mShowSelectedTrackDuration ? View.VISIBLE : View.GONE);
    }

    public void hideDurationText() {
        this.mDurationTextView.setVisibility(View.GONE);
    }

    private void updateDurationTextView(double duration) {
        TextView textView = this.mDurationTextView;
        String durationText = EditorTimelineUtils.parseDoubleToDurationString(duration);
        textView.setText(durationText + "s");
    }

    public void updateThumbnail() {
        this.mTrackView.updateThumbnail();
    }
    
    private class TrackAdjustListener implements TimelineListener {
        /**
         * Item x at the start of the drag and after each step; -1 marks that no drag is in
         * progress.
         */
        public float mPreItemX = -1.0F;

        @Override
        public void onHandlerDragStart(int index, boolean isStartHandler) {
            // Keeps the parent from intercepting touch events so the handle drag does not turn
            // into a list scroll.
            if (BaseTimelineSegmentViewHolder.this.itemView.getParent() != null) {
                BaseTimelineSegmentViewHolder.this.itemView.getParent().requestDisallowInterceptTouchEvent(true);
            }

            this.mPreItemX = BaseTimelineSegmentViewHolder.this.itemView.getX();
        }

        @Override
        public void onHandlerDragging(int index, boolean isStartHandler, double deltaTime) {

            // deltaTime moves only the dragged edge; it is in the same seconds as the working
            // times, since it is later scaled by width per second.
            if (isStartHandler) {
                BaseTimelineSegmentViewHolder.this.mSegmentStart = BaseTimelineSegmentViewHolder.this.mSegmentStart + deltaTime;
            } else {
                BaseTimelineSegmentViewHolder.this.mSegmentEnd = BaseTimelineSegmentViewHolder.this.mSegmentEnd + deltaTime;
            }

            BaseTimelineSegmentViewHolder.this.mSegmentDuration = BaseTimelineSegmentViewHolder.this.mSegmentEnd - BaseTimelineSegmentViewHolder.this.mSegmentStart;

            double playDuration = BaseTimelineSegmentViewHolder.this.mSegmentDuration / BaseTimelineSegmentViewHolder.this.mSegment.getSpeed();
            double durationOffset = 0.0;
            // The offset is subtracted only once the source duration is over 1.0; at 1.0 or less
            // the plain playback duration is shown, unlike refreshStatus, which always subtracts
            // it.
            if (BaseTimelineSegmentViewHolder.this.mSegmentDuration > 1.0) {
                durationOffset = BaseTimelineSegmentViewHolder.this.mItemAdjustListener.getDurationOffset(BaseTimelineSegmentViewHolder.this.getAdapterPosition());
            }
            double shownDuration = playDuration - durationOffset;

            BaseTimelineSegmentViewHolder.this.updateDurationTextView(shownDuration);
            BaseTimelineSegmentViewHolder.this.adjustOtherView();
            BaseTimelineSegmentViewHolder.this.adjustTrackView();

            // When the start handle moves right and the item has moved since the last step, the
            // item's own move took up part of the drag. E.g. 0.1 s at 100 px per second is 10 px;
            // if the item moved 4 px, the position is adjusted by 6 px and the list translated by
            // 4 px.
            if (isStartHandler && deltaTime > 0.0 && BaseTimelineSegmentViewHolder.this.itemView.getX() != this.mPreItemX) {
                Log.i(BaseTimelineSegmentViewHolder.TAG, "onHandlerDragging index:" + index + ",mPreItemX:" + mPreItemX + ",time:" + deltaTime + ",itemView.getX:" + BaseTimelineSegmentViewHolder.this.itemView.getX());
                if (BaseTimelineSegmentViewHolder.this.itemView.getParent() instanceof TimelineRecyclerView) {
                    ((TimelineRecyclerView)BaseTimelineSegmentViewHolder.this.itemView.getParent()).adjustCurrentPosition(deltaTime * BaseTimelineSegmentViewHolder.this.mThumbnailConfig.mWidthPerSecond - (BaseTimelineSegmentViewHolder.this.itemView.getX() - this.mPreItemX), isStartHandler);
                    ((TimelineRecyclerView)BaseTimelineSegmentViewHolder.this.itemView.getParent()).onRecyclerViewTranslate(BaseTimelineSegmentViewHolder.this.itemView.getX() - this.mPreItemX);
                }
            } else {
                if (BaseTimelineSegmentViewHolder.this.itemView.getParent() instanceof TimelineRecyclerView) {
                    ((TimelineRecyclerView)BaseTimelineSegmentViewHolder.this.itemView.getParent()).adjustCurrentPosition(deltaTime * BaseTimelineSegmentViewHolder.this.mThumbnailConfig.mWidthPerSecond, isStartHandler);
                }

            }

            this.mPreItemX = BaseTimelineSegmentViewHolder.this.itemView.getX();
        }

        @Override
        public void onHandlerDragEnd(int index, boolean isStartHandler, double time) {
            if (BaseTimelineSegmentViewHolder.this.itemView.getParent() != null) {
                BaseTimelineSegmentViewHolder.this.itemView.getParent().requestDisallowInterceptTouchEvent(false);
            }

            this.mPreItemX = -1.0F;
        }

        @Override
        public void onClickSegment(int index) {
            TimelineListenerHelper.onTimelineSeeked(this, index);
        }

        @Override
        public void onTimelineScrollChange(double scrollTime) {
            TimelineListenerHelper.onTimelineScaleChanged(this, scrollTime);
        }

        @Override
        public void onTimelineAutoScrollRequired(int distance, boolean isStartHandler) {
            // Position adjustment is paused here and resumed in onTimelineAutoScrollStopped. The
            // list scrolls left only for the start handle and right only for the end handle; other
            // requests are ignored.
            if (BaseTimelineSegmentViewHolder.this.itemView.getParent() instanceof TimelineRecyclerView) {
                ((TimelineRecyclerView)BaseTimelineSegmentViewHolder.this.itemView.getParent()).disableAdjustPosition();
                if (isStartHandler && distance < 0 || !isStartHandler && distance > 0) {
                    ((TimelineRecyclerView)BaseTimelineSegmentViewHolder.this.itemView.getParent()).scrollBy(distance, 0);
                }
            }

        }

        @Override
        public void onTimelineAutoScrollStopped() {
            if (BaseTimelineSegmentViewHolder.this.itemView.getParent() instanceof TimelineRecyclerView) {
                ((TimelineRecyclerView)BaseTimelineSegmentViewHolder.this.itemView.getParent()).enableAdjustPosition();
            }

        }
    }

    private TrackInfo buildTrackInfo() {
        // Dividing by speed gives playback time; e.g. start 2.0 and end 5.5 at speed 2 become 1.0
        // and 2.75.
        double duration = this.mSegmentDuration / this.mSegment.getSpeed();
        double start = this.mSegmentStart / this.mSegment.getSpeed();
        double end = this.mSegmentEnd / this.mSegment.getSpeed();
        double totalDuration = this.mItemAdjustListener.getTotalDuration();
        double fullDuration = this.mSegment.getFullDuration() / this.mSegment.getSpeed();
        double otherDuration = totalDuration - duration;
        double minDuration = this.mItemAdjustListener.getSegmentMinDuration();
        // Raises the minimum so trimming can't push the total below the minimum total. E.g. total
        // 10, this segment 3, others 7, segment minimum 0.5, minimum total 9: 7.5 < 9, so
        // minDuration becomes 2.
        if (otherDuration + minDuration < this.mItemAdjustListener.getMinTotalDuration()) {
            minDuration = this.mItemAdjustListener.getMinTotalDuration() - otherDuration;
        }

        // Handler state codes handed to TrackInfo
        int minDurationState = minDuration > this.mItemAdjustListener.getSegmentMinDuration() ? 3 : 4;
        // Longest this segment may become without the total passing the global cap; e.g. a cap of
        // 60 with others at 7 gives 53.
        double maxDuration = BaseSegment.Companion.getSTotalMaxLimitDuration() - otherDuration;
        double minStart = end - maxDuration;
        // 5 when the whole source fits in maxDuration, else 1; each edge uses this value only when
        // its cap falls inside the source (for end 2.75 and max 53, minStart is negative, so the
        // start edge gets 5).
        int fullDurationState = fullDuration <= maxDuration ? 5 : 1;
        int startLimitState = minStart > 0.0 ? fullDurationState : 5;
        double maxEnd = maxDuration + start;
        int endLimitState = fullDuration > maxEnd ? fullDurationState : 5;
        // Start ranges from max(0, minStart) to max(0, end - minDuration), end from min(full,
        // start + minDuration) to min(full, maxEnd); with start 1.0, end 2.75, full 5.0 and
        // minDuration 2, that is start 0 to 0.75 and end 3.0 to 5.0.
        return new TrackInfo(start, end, Math.max(0.0, minStart), Math.max(0.0, end - minDuration), Math.min(fullDuration, minDuration + start), Math.min(fullDuration, maxEnd), this.mThumbnailConfig.mWidthPerSecond, startLimitState, endLimitState, minDurationState, this.mSegment.getSpeed());
    }

    /**
     * Timeline-wide values the holder can't compute alone: the duration offset for a position, the
     * total, minimum total and per-segment minimum durations, and the edge rects passed to the
     * handler view.
     */
    public interface ItemAdjustListener {
        double getDurationOffset(int position);

        double getTotalDuration();

        double getMinTotalDuration();

        double getSegmentMinDuration();

        RectF[] getRecyclerViewEdgeRects();
    }
}
