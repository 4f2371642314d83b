/*
 * Runs an action once, on the next global layout of a view, and then stops listening.
 */
package app.popup.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final View view;
  public final Runnable action;

  public OneShotLayoutListener(View view, Runnable action) {
    this.view = view;
    this.action = action;
  }

  @Override
  public void onGlobalLayout() {
    // The listener is removed before the action runs, so a layout that the action itself causes
    // does not run it again.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    action.run();
  }
}
