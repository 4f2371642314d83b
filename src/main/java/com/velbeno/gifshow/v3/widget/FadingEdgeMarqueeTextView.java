package com.velbeno.gifshow.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A marquee text whose scrolling edges fade. */
public class FadingEdgeMarqueeTextView extends MarqueeTextView {

  public FadingEdgeMarqueeTextView(Context context) {
    this(context, null);
  }

  public FadingEdgeMarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHorizontalFadingEdgeEnabled(true);
  }

  /** Stops the scrolling if it runs. */
  public void stopMarqueeIfNedd() {
    if (isSelected()) {
      stopMarquee();
    }
  }
}
