package com.velbeno.gifshow.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Wraps a view that shows tips: the view first, its tips views over it. */
public class TipsContainer extends FrameLayout {
  public TipsContainer(Context context) {
    super(context);
  }

  public TipsContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
