package com.kwai.library.widget.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager without predictive item animations, so that changes of the data set made
 * between layouts don't trip the RecyclerView's consistency checks.
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {

  public NpaLinearLayoutManager(Context context) {
    super(context);
  }

  public NpaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override
  public boolean supportsPredictiveItemAnimations() {
    return false;
  }
}
