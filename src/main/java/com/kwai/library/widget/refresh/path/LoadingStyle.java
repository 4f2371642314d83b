package com.kwai.library.widget.refresh.path;

import android.graphics.Color;

/** The colour a PathLoadingView spins in. */
public enum LoadingStyle {
  WHITE(Color.WHITE);

  public final int mColor;

  LoadingStyle(int color) {
    mColor = color;
  }
}
