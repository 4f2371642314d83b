/*
 * Abstract RecyclerView adapter base for timeline segments: it keeps the thumbnail config, the
 * show-duration flag, the timeline listener registry and the item adjust listener as public
 * fields, and builds each holder by asking the subclass for an item view and then wrapping that
 * view in a holder.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.widget;

import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.gifshow.v3.editor.clip_v2.data.BaseSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineListener;
import com.velbeno.gifshow.v3.model.BaseTimelineConfig;

import androidx.annotation.NonNull;

import app.res.util.listener.ListenerRegistry;

public abstract class BaseTimelineSegmentAdapter<T extends BaseSegment, E extends BaseTimelineSegmentViewHolder<T>> extends BaseRecyclerAdapter<T, E> {

    /**
     * The only field not declared final, so the thumbnail config can be replaced after
     * construction.
     */
    public BaseTimelineConfig.ThumbnailConfig mThumbnailConfig;
    public final boolean mShowSelectedTrackDuration;
    public final ListenerRegistry<TimelineListener> mTimelineListeners;
    public final BaseTimelineSegmentViewHolder.ItemAdjustListener mItemAdjustListener;

    public abstract View getItemView(ViewGroup parent);

    public abstract E createViewHolder(View itemView);

    public BaseTimelineSegmentAdapter(BaseTimelineConfig.ThumbnailConfig thumbnailConfig, boolean showSelectedTrackDuration, @NonNull ListenerRegistry<TimelineListener> timelineListeners,
                                      BaseTimelineSegmentViewHolder.ItemAdjustListener itemAdjustListener) {
        this.mThumbnailConfig = thumbnailConfig;
        this.mShowSelectedTrackDuration = showSelectedTrackDuration;
        this.mTimelineListeners = timelineListeners;
        this.mItemAdjustListener = itemAdjustListener;
    }

    @Override
    @NonNull
    public E onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same kind of view and holder.
        View itemView = this.getItemView(parent);
        return this.createViewHolder(itemView);
    }
}
