/*
 * Handles a reset animation on a RefreshLayout. Start sets the layout's animating flag. End resets
 * the layout's state, then calls onReset on the single status listener and on each listener in the
 * list, skipping either when it is null.
 */
package app.refresh.anim;

import android.view.animation.Animation;

import com.kwai.library.widget.refresh.RefreshLayout;

public class ResetAnimationListener implements Animation.AnimationListener {
  public final RefreshLayout refreshLayout;

  public ResetAnimationListener(RefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    RefreshLayout.setAnimating(refreshLayout, true);
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // The state is reset before any listener is told, so every onReset call comes after the reset.
    RefreshLayout.resetState(refreshLayout);
    if (RefreshLayout.getRefreshStatusListener(refreshLayout) != null) {
      RefreshLayout.getRefreshStatusListener(refreshLayout).onReset();
    }

    if (RefreshLayout.getRefreshStatusListeners(refreshLayout) != null) {
      // The size is read again on every pass, and each element is cast to RefreshStatusListener
      // before it is called.
      for (int i = 0; i < RefreshLayout.getRefreshStatusListeners(refreshLayout).size(); i++) {
        ((RefreshLayout.RefreshStatusListener) RefreshLayout.getRefreshStatusListeners(refreshLayout).get(i)).onReset();
      }
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
