/*
 * Animation that, on each frame, moves a RefreshLayout's offset toward its refreshing position by
 * handing a start offset, the current top and the interpolated time to the layout's
 * animateOffsetToRefreshing.
 */
package app.refresh.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.kwai.library.widget.refresh.RefreshLayout;

public class RefreshTransformAnimation extends Animation {
  public final RefreshLayout refreshLayout;

  public RefreshTransformAnimation(RefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    // With no target view there is nothing to move, so the frame is skipped.
    if (RefreshLayout.getTarget(refreshLayout) == null) {
      return;
    }

    // The floating style moves from the initial offset, the others from zero.
    switch (RefreshLayout.getRefreshStyle(refreshLayout)) {
      // FLOAT measures the current position from the refresh view's top, while every other style
      // uses the target view's top.
      case FLOAT:
        RefreshLayout.animateOffsetToRefreshing(refreshLayout, RefreshLayout.getInitialOffset(refreshLayout), refreshLayout.refreshView.getTop(), interpolatedTime);
        break;
      default:
        RefreshLayout.animateOffsetToRefreshing(refreshLayout, 0, RefreshLayout.getTarget(refreshLayout).getTop(), interpolatedTime);
        break;
    }
  }
}
