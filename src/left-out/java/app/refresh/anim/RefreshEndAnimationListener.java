/*
 * Drives a RefreshLayout through one animation: on start it sets the layout's animating flag and
 * shows its refresh controller, and on end it fires the layout's refresh listener, if one is set,
 * before clearing that flag.
 */
package app.refresh.anim;

import android.view.animation.Animation;

import com.kwai.library.widget.refresh.RefreshLayout;

import androidx.core.view.ViewCompat;

public class RefreshEndAnimationListener implements Animation.AnimationListener {
  public final RefreshLayout refreshLayout;

  public RefreshEndAnimationListener(RefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    RefreshLayout.setAnimating(refreshLayout, true);
    refreshLayout.refreshController.show();
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // The refresh callback runs only when the layout asks to be notified and is still attached to
    // a window.
    if (RefreshLayout.shouldNotifyRefresh(refreshLayout) && ViewCompat.isAttachedToWindow(refreshLayout)) {
      if (RefreshLayout.getOnRefreshListener(refreshLayout) != null) {
        RefreshLayout.getOnRefreshListener(refreshLayout).onRefresh();
      }
    }

    RefreshLayout.setAnimating(refreshLayout, false);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
