/*
 * Binds SplitSegment items to rows inflated from the clip timeline segment layout, giving each
 * holder its position, whether it is the last row, and the thumbnail config, timeline listeners
 * and adjust listener the base adapter keeps.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.widget.BaseTimelineSegmentAdapter;
import com.velbeno.gifshow.v3.editor.clip_v2.widget.BaseTimelineSegmentViewHolder;
import com.velbeno.gifshow.v3.model.BaseTimelineConfig;

import app.res.util.listener.ListenerRegistry;

/**
 * The clip timeline's segments, one row each; the last row shows no transition icon, and a click
 * on a row's transition icon goes to the timeline's listener.
 */
public class TimelineSegmentAdapter extends BaseTimelineSegmentAdapter<SplitSegment, TimelineSegmentViewHolder> {

  /**
   * Kept from the constructor and passed unchanged to every holder on bind.
   */
  public final TimelineSegmentViewHolder.OnClickTransitionItemListener mOnClickTransitionItemListener;

  public TimelineSegmentAdapter(BaseTimelineConfig.ThumbnailConfig thumbnailConfig, boolean showSelectedTrackDuration,
                                @NonNull ListenerRegistry<TimelineListener> timelineListeners,
                                TimelineSegmentViewHolder.OnClickTransitionItemListener listener,
                                BaseTimelineSegmentViewHolder.ItemAdjustListener itemAdjustListener) {
    // The base adapter stores these under the fields read in onBindViewHolder.
    super(thumbnailConfig, showSelectedTrackDuration, timelineListeners, itemAdjustListener);
    mOnClickTransitionItemListener = listener;
  }

  @Override
  public View getItemView(ViewGroup parent) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    return LayoutInflater.from(parent.getContext()).inflate(R.layout.clip_timeline_segment_item, parent, false);
  }

  @Override
  public TimelineSegmentViewHolder createViewHolder(View itemView) {
    return new TimelineSegmentViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull TimelineSegmentViewHolder holder, int position) {
    // Only the final position counts as last: with 3 items, only position 2 gets true.
    holder.bind(position, getItem(position), position == getItemCount() - 1, mThumbnailConfig,
        mShowSelectedTrackDuration, mTimelineListeners, mOnClickTransitionItemListener, mItemAdjustListener);
  }
}
