package com.kwai.library.widget.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager without predictive item animations, so that changes of the data set made
 * between layouts don't trip the RecyclerView's consistency checks.
 */
public class NpaGridLayoutManager extends GridLayoutManager {

  public NpaGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  @Override
  public boolean supportsPredictiveItemAnimations() {
    return false;
  }
}
