/*
 * Binds one split segment of the clip timeline to its row, adding a transition icon and a
 * selection ring on top of what the base holder draws. bind runs the base binding, stores the
 * click listener and calls bindSegment. bindSegment sets both transition views from the segment's
 * flags and from whether this row is last. refreshStatus runs bindSegment again after the base
 * refresh, so a status change updates the icons without a full rebind. mIsTransitionIconPressed
 * carries state between calls, so the press animation plays only when the segment's pressed flag
 * changes.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline;

import android.view.View;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.v3.editor.clip.ClipV2AnimationHelper;
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment;
import com.velbeno.gifshow.v3.editor.clip_v2.widget.BaseTimelineSegmentViewHolder;
import com.velbeno.gifshow.v3.model.BaseTimelineConfig;

import androidx.annotation.NonNull;

import app.res.util.listener.ListenerRegistry;

public class TimelineSegmentViewHolder extends BaseTimelineSegmentViewHolder<SplitSegment> {
  public KwaiImageView mTransitionItemView;
  public KwaiImageView mTransitionSelectView;

  /**
   * Last pressed state applied to the icons, compared with the segment's flag so each change
   * animates once; since it starts false, a first bind of an unpressed transition plays nothing.
   */
  public boolean mIsTransitionIconPressed = false;

  public OnClickTransitionItemListener mListener;

  public TimelineSegmentViewHolder(@NonNull View itemView) {
    super(itemView);
    mTransitionItemView = (KwaiImageView) itemView.findViewById(R.id.transition_item_view);
    mTransitionSelectView = (KwaiImageView) itemView.findViewById(R.id.transition_select_view);
    // The select ring's image is set once here; bindSegment only toggles its visibility.
    mTransitionSelectView.setImageResource(R.drawable.edit_icon_transition_select);
  }

  public void bind(int position, @NonNull SplitSegment data, boolean touching, BaseTimelineConfig.ThumbnailConfig thumbnailConfig,
                   boolean updateRequired, @NonNull ListenerRegistry<TimelineListener> timelineListeners,
                   OnClickTransitionItemListener listener, ItemAdjustListener mItemAdjustListener) {
    super.bind(position, data, touching, thumbnailConfig, updateRequired, timelineListeners, mItemAdjustListener);
    mListener = listener;
    bindSegment(data);

    // The position is read when the click happens rather than taken from the bind argument, so a
    // row shifted by later inserts or deletes reports its current index; mListener is also read
    // then, so a null listener drops the click.
    mTransitionItemView.setOnClickListener(v -> {
      if (mListener != null) {
        mListener.onClickTransitionItem(getAdapterPosition());
      }
    });
  }

  private void bindSegment(SplitSegment segment) {
    // The last row (mIsLast comes from the base holder) never shows a transition, even when the
    // segment asks for one.
    if (segment.getShowTransition() && !mIsLast) {
      mTransitionItemView.setVisibility(View.VISIBLE);
      mTransitionItemView.setImageResource(segment.getTransition().getTransitionEffect().getMIndicatorRes());
      // Pressing shrinks both views from 1 to 0.9 in 100 ms and releasing grows them back over 300
      // ms; e.g. stored false and flag true takes the else branch's shrink, then the stored state
      // becomes true.
      if (mIsTransitionIconPressed != segment.getTransition().isPressed()) {
        if (mIsTransitionIconPressed) {
          ClipV2AnimationHelper.doScaleAnimation(mTransitionItemView, 0.9f, 1f, 300);
          ClipV2AnimationHelper.doScaleAnimation(mTransitionSelectView, 0.9f, 1f, 300);
        } else {
          ClipV2AnimationHelper.doScaleAnimation(mTransitionItemView, 1f, 0.9f, 100);
          ClipV2AnimationHelper.doScaleAnimation(mTransitionSelectView, 1f, 0.9f, 100);
        }
        mIsTransitionIconPressed = segment.getTransition().isPressed();
      }
      if (segment.getTransition().getSelected()) {
        mTransitionSelectView.setVisibility(View.VISIBLE);
      } else {
        mTransitionSelectView.setVisibility(View.GONE);
      }
    } else {
      // The stored pressed state is left as it was, so when the icon shows again an animation
      // plays only if the flag differs from that old state.
      mTransitionSelectView.setVisibility(View.GONE);
      mTransitionItemView.setVisibility(View.GONE);
    }
  }


  /**
   * Nothing here makes these views visible again; a later bind or refreshStatus has to.
   */
  public void onDeleteSegment() {
    mSelectView.setVisibility(View.GONE);
    mHandlerView.setVisibility(View.GONE);
    mTransitionItemView.setVisibility(View.GONE);
    mTransitionSelectView.setVisibility(View.GONE);
  }

  @Override
  public void refreshStatus(SplitSegment segment, boolean isSelecting) {
    super.refreshStatus(segment, isSelecting);
    bindSegment(segment);
    // Runs after bindSegment so the info text recomputes its shift and width from the row's
    // current screen position.
    mInfoTextContainer.adjustPosition();
  }

  /**
   * Receives the adapter position of the row whose transition icon was tapped.
   */
  public interface OnClickTransitionItemListener {
    void onClickTransitionItem(int position);
  }
}
