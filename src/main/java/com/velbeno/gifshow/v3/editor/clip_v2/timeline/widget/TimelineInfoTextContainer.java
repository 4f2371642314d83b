/*
 * Keeps a segment's info text inside the visible timeline. adjustPosition shifts it right by
 * however far the parent's left edge, plus INFO_CONTAINER_LEFT_MARGIN, lies left of
 * TIMELINE_MARGIN_LEFT on screen. adjustWidth then narrows it so the shift plus the width stays
 * within mMaxWidth, and hides it once either value falls below INFO_TEXT_MIN_WIDTH.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velbeno.gifshow.util.CommonUtil;

public class TimelineInfoTextContainer extends LinearLayout {

  public static final int INFO_TEXT_MIN_WIDTH = CommonUtil.dip2px(10f);
  public static final int TIMELINE_MARGIN_LEFT = CommonUtil.dip2px(58f);
  public static final int INFO_CONTAINER_LEFT_MARGIN = CommonUtil.dip2px(31f);

  public int mMaxWidth = Integer.MAX_VALUE;

  public TimelineInfoTextContainer(Context context) {
    super(context);
  }

  public TimelineInfoTextContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TimelineInfoTextContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void updateMaxWidth(int width) {
    mMaxWidth = width;
    adjustWidth();
  }

  private void adjustWidth() {
    ViewGroup.LayoutParams params = getLayoutParams();
    // E.g. max 200 px with a 50 px shift gives a width of 150 px; the default Integer.MAX_VALUE
    // stays huge until updateMaxWidth is called.
    params.width = mMaxWidth - (int) getTranslationX();
    setLayoutParams(params);
    if (mMaxWidth < INFO_TEXT_MIN_WIDTH || params.width < INFO_TEXT_MIN_WIDTH) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
    }
  }

  public void adjustPosition() {
    if (!(getParent() instanceof View)) {
      return;
    }
    View parentView = (View) getParent();

    int[] location = new int[2];
    parentView.getLocationOnScreen(location);

    int start = location[0] + INFO_CONTAINER_LEFT_MARGIN;
    // Example in px with margins 30 and 60: a parent scrolled to x=-100 gives start -70, so the
    // shift is 130; any start of 60 or more gives 0.
    setTranslationX(Math.max(TIMELINE_MARGIN_LEFT - start, 0));
    adjustWidth();
  }
}
