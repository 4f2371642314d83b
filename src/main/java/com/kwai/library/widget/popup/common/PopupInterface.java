package com.kwai.library.widget.popup.common;

import android.animation.Animator;
import android.view.View;

/**
 * The popup widgets' shared contracts.
 */
public interface PopupInterface {

  /** How a popup's view comes in or goes out; the listener is told when the animation ends. */
  interface PopupAnimation {
    void startAnimation(View view, Animator.AnimatorListener listener);
  }
}
