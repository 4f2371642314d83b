// Stands in for the widget library's shadow layout (an outside UI library no registry serves): a
// frame that paints a shadow colour behind its children.
package com.kwai.library.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

  public ShadowLayout(Context context) {
    super(context);
  }

  public ShadowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setShadowColor(int color) {
    setBackgroundColor(color);
  }
}
