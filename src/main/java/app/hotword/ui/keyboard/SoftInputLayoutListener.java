package app.hotword.ui.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keyboard visibility detection and layout listener that drives animations accordingly.
 *
 */
public class SoftInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final SoftInputPresenter presenter;
  public final Rect visibleFrame = new Rect();

  /**
   * Null until the first layout; the fragment's manual-opening flag is then read once and cached.
   */
  public Boolean manualOpening = null;
  public int lastVisibleBottom = 0;

  public SoftInputLayoutListener(SoftInputPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * This can be called multiple times, but only animates the first time.
   *
   * <p>Unless the soft input is opened manually, the views slide up from below and the listener
   * removes itself. Otherwise they are held below by their combined height until the visible
   * frame shrinks, then they are reset and the listener removes itself.
   */
  @Override
  public void onGlobalLayout() {
    if (manualOpening == null) {
      manualOpening = this.presenter.editorFragment.isIsManualOpeningSoftInput();
    }

    final int animatedHeight = presenter.sumAnimatedHeights();

    if (!manualOpening) {
      for (View view : presenter.animatedViews) {
        // Start one combined height below and slide to rest over 300 ms.
        view.setTranslationY(animatedHeight);
        view.animate()
            .translationY(0)
            .setDuration(300)
            .start();
      }
      presenter.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      return;
    }

    presenter.rootView.getWindowVisibleDisplayFrame(visibleFrame);

    // A zero bottom means no frame was recorded yet, so this pass only holds the views below.
    if (lastVisibleBottom == 0) {
      for (View view : presenter.animatedViews) {
        view.setTranslationY(animatedHeight);
      }
    } else if (visibleFrame.bottom < lastVisibleBottom) {
      for (View view : presenter.animatedViews) {
        view.setTranslationY(0);
      }
      presenter.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    lastVisibleBottom = visibleFrame.bottom;
  }
}
