package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A pull-to-refresh container around a list: it holds the refreshing state and tells its
 * listener when a refresh is asked for, and has one slot for a state view (loading, empty, error)
 * shown over the list in its place.
 */
public class RefreshLayout extends FrameLayout {

  public interface OnRefreshListener {
    void onRefresh();
  }

  private OnRefreshListener mOnRefreshListener;
  private boolean mRefreshing;
  private View mStateView;

  public RefreshLayout(Context context) {
    super(context);
  }

  public RefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    mOnRefreshListener = listener;
  }

  public boolean isRefreshing() {
    return mRefreshing;
  }

  /** Shows or hides the refreshing state; it does not itself ask for a refresh. */
  public void setRefreshing(boolean refreshing) {
    mRefreshing = refreshing;
  }

  /** A pull by the user: enters the refreshing state and tells the listener (when enabled). */
  public void pullToRefresh() {
    if (!isEnabled() || mRefreshing) {
      return;
    }
    mRefreshing = true;
    if (mOnRefreshListener != null) {
      mOnRefreshListener.onRefresh();
    }
  }

  /** Puts the view in the state slot (replacing the one there) and hides the list under it. */
  public void showStateView(View view) {
    if (mStateView != view) {
      hideStateView();
      if (view.getParent() instanceof android.view.ViewGroup) {
        ((android.view.ViewGroup) view.getParent()).removeView(view);
      }
      mStateView = view;
      addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.setVisibility(child == view ? VISIBLE : INVISIBLE);
    }
  }

  /** Empties the state slot and shows the list again. */
  public void hideStateView() {
    if (mStateView != null) {
      removeView(mStateView);
      mStateView = null;
    }
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(VISIBLE);
    }
  }

  public View getStateView() {
    return mStateView;
  }
}
