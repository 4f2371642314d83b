package com.velbeno.gifshow.v3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;

/**
 * The timeline block of the clip, effect, decoration and magic finger panels: the play/pause
 * button on the left (as wide as the timeline config's left offset, range_playbtn_width), and the
 * {@link EditorTimeLineView} beside it with its centre line (the indicator marking the current
 * time) drawn over its middle.
 */
public class TimelineCoreView extends FrameLayout {

  private static final int NORMAL_HEIGHT_DP = 56;
  private static final int SMALL_HEIGHT_DP = 40;

  private final ImageView mPlayStatusView;
  private final EditorTimeLineView mTimeLineView;
  private final View mCenterIndicator;
  private final FrameLayout mTimelineArea;

  public TimelineCoreView(Context context) {
    this(context, null);
  }

  public TimelineCoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int playWidth = getResources().getDimensionPixelSize(R.dimen.range_playbtn_width);
    mPlayStatusView = new ImageView(context);
    mPlayStatusView.setScaleType(ImageView.ScaleType.CENTER);
    addView(mPlayStatusView, new LayoutParams(playWidth, LayoutParams.MATCH_PARENT, Gravity.START));

    mTimelineArea = new FrameLayout(context);
    LayoutParams areaParams = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dip2px(NORMAL_HEIGHT_DP),
      Gravity.CENTER_VERTICAL);
    areaParams.leftMargin = playWidth;
    addView(mTimelineArea, areaParams);
    mTimeLineView = new EditorTimeLineView(context);
    mTimelineArea.addView(mTimeLineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mCenterIndicator = new View(context);
    mCenterIndicator.setBackgroundColor(Color.WHITE);
    mTimelineArea.addView(mCenterIndicator,
      new LayoutParams(CommonUtil.dip2px(2), LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
    // The effect panel's presenters find these pieces by id in the panel's view.
    mPlayStatusView.setId(R.id.btn_play_control);
    mTimeLineView.setId(R.id.editor_timeline);
    mCenterIndicator.setId(R.id.center_handler);
    updatePlayStatusView(false);
  }

  public EditorTimeLineView getTimeLineView() {
    return mTimeLineView;
  }

  public ImageView getPlayStatusView() {
    return mPlayStatusView;
  }

  public View getCenterIndicator() {
    return mCenterIndicator;
  }

  /** Shows pause while the video plays, play while it is paused. */
  public void updatePlayStatusView(boolean playing) {
    mPlayStatusView.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    mPlayStatusView.setContentDescription(playing ? "pause" : "play");
  }

  /** The lower timeline of the panels that show it under other controls. */
  public void swichToSmallSize() {
    LayoutParams params = (LayoutParams) mTimelineArea.getLayoutParams();
    params.height = CommonUtil.dip2px(SMALL_HEIGHT_DP);
    mTimelineArea.setLayoutParams(params);
  }
}
