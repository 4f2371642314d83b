package com.velbeno.gifshow.v3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A container whose left and/or right edge fades out its content (e.g. a scrolling name). */
public class FadingEdgeContainer extends FrameLayout {
  public static final int FADING_EDGE_LEFT = 1;
  public static final int FADING_EDGE_RIGHT = 2;

  private int mFadingEdges;

  public FadingEdgeContainer(Context context) {
    this(context, null);
  }

  public FadingEdgeContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** edges: FADING_EDGE_LEFT | FADING_EDGE_RIGHT (0 for none); length: the faded width in px. */
  public void setFadingEdgeParams(int edges, int length) {
    mFadingEdges = edges;
    setHorizontalFadingEdgeEnabled(edges != 0 && length > 0);
    setFadingEdgeLength(length);
    invalidate();
  }

  @Override
  protected float getLeftFadingEdgeStrength() {
    return (mFadingEdges & FADING_EDGE_LEFT) != 0 ? 1f : 0f;
  }

  @Override
  protected float getRightFadingEdgeStrength() {
    return (mFadingEdges & FADING_EDGE_RIGHT) != 0 ? 1f : 0f;
  }
}
