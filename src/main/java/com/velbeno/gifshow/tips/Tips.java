package com.velbeno.gifshow.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A tips view (loading, empty, failed) put over a target view: the target is wrapped in a
 * TipsContainer in its own place, and the tips view added on top under the given id. With
 * mHideTarget the target is hidden while the tips show.
 */
public class Tips {

  private final Context mContext;
  private final int mLayoutRes;
  private View mTipsView;
  public boolean mHideTarget = true;

  public Tips(Context context, int layoutRes) {
    this(context, layoutRes, true);
  }

  public Tips(Context context, int layoutRes, boolean hideTarget) {
    mContext = context;
    mLayoutRes = layoutRes;
    mHideTarget = hideTarget;
  }

  public Tips(View tipsView) {
    mContext = tipsView == null ? null : tipsView.getContext();
    mLayoutRes = 0;
    mTipsView = tipsView;
  }

  /** Shows the tips over the target (one per id: a tips view of the same id is replaced). */
  public View applyTo(View targetView, int id) {
    ViewGroup container = wrap(targetView);
    if (mTipsView == null) {
      mTipsView = LayoutInflater.from(mContext).inflate(mLayoutRes, container, false);
    }
    View old = container.findViewById(id);
    if (old != null && old != targetView && old.getParent() == container) {
      container.removeView(old);
    }
    if (mTipsView.getParent() instanceof ViewGroup) {
      ((ViewGroup) mTipsView.getParent()).removeView(mTipsView);
    }
    mTipsView.setId(id);
    mTipsView.setTag(this);
    container.addView(mTipsView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    targetView.setVisibility(mHideTarget ? View.INVISIBLE : View.VISIBLE);
    return mTipsView;
  }

  private static ViewGroup wrap(View targetView) {
    ViewGroup parent = (ViewGroup) targetView.getParent();
    if (parent instanceof TipsContainer) {
      return parent;
    }
    TipsContainer container = new TipsContainer(targetView.getContext());
    ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
    int index = parent.indexOfChild(targetView);
    parent.removeViewAt(index);
    container.addView(targetView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    parent.addView(container, index, layoutParams);
    return container;
  }
}
