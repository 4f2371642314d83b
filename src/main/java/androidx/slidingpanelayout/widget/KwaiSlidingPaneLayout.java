package androidx.slidingpanelayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home screen's sliding menu (SlidingPaneLayout). a(): the page above it has been swiped
 * away, so the menu lays itself out closed again.
 */
public class KwaiSlidingPaneLayout extends SlidingPaneLayout {
  public KwaiSlidingPaneLayout(Context context) {
    super(context);
  }

  public KwaiSlidingPaneLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void a() {
    closePane();
  }
}
