package com.kwai.library.widget.refresh.path;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate spinner that runs between startLoading and stopLoading, in its style's colour. */
public class PathLoadingView extends ProgressBar {

  public PathLoadingView(Context context) {
    this(context, null);
  }

  public PathLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIndeterminate(true);
  }

  public void setLoadingStyle(LoadingStyle style) {
    setIndeterminateTintList(ColorStateList.valueOf(style.mColor));
  }

  public void startLoading() {
    setIndeterminate(true);
    setVisibility(VISIBLE);
  }

  public void stopLoading() {
    setIndeterminate(false);
  }
}
