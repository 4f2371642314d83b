package com.kwai.library.widget.popup.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.popup.util.Popup2;
import app.popup.util.PopupBinder;

/**
 * The popup widgets' shared contracts.
 */
public interface PopupInterface {

  /** A state listener that does nothing, for callers with nothing to do on show or dismiss. */
  PopupStateListener DEFAULT_LISTENER = new PopupStateListener() {
  };

  /** How a popup's view comes in or goes out; the listener is told when the animation ends. */
  interface PopupAnimation {
    void startAnimation(View view, android.animation.Animator.AnimatorListener listener);
  }

  /** A popup's show or dismiss animation, as dialogs name it. */
  interface Animator extends PopupAnimation {
  }

  interface OnAnimatorCallback extends Animator {
  }

  /** A popup's show or dismiss animation, as the bubbles name it. */
  interface AnimatorCallback extends PopupAnimation {
  }

  /** Told when a popup shows. */
  interface Listener {
    default void onShow(Popup2 popup) {
    }
  }

  /** Makes a popup's view when it shows, and is attached to the popup after. */
  interface OnViewStateCallback {
    View onCreateView(Popup2 popup, LayoutInflater inflater, ViewGroup parent,
        Bundle savedInstanceState);

    default void attach(Popup2 popup) {
      PopupBinder.attach(this, popup);
    }
  }

  /** Told when a popup shows and when it is dismissed (with the dismiss reason). */
  interface OnVisibilityListener {
    /** A listener that takes the view popup's form is told through it. */
    default void onShow(app.popup.util.Popup popup) {
      if (popup instanceof Popup2) {
        onShow((Popup2) popup);
      }
    }

    default void onDismiss(app.popup.util.Popup popup, int dismissType) {
      if (popup instanceof Popup2) {
        onDismiss((Popup2) popup, dismissType);
      }
    }

    default void onShow(Popup2 popup) {
    }

    default void onDismiss(Popup2 popup, int dismissType) {
    }
  }

  /** Told when a popup shows and when it is dismissed (with the dismiss reason). */
  interface PopupStateListener {
    default void onShow(Popup2 popup) {
    }

    default void onDismiss(Popup2 popup, int reason) {
    }

    /** The popup went to the popup manager's queue to show later. */
    default void onPopupEvent(Popup2 popup) {
    }

    /** The popup was dropped from the queue without showing. */
    default void onDiscard(Popup2 popup) {
    }
  }

  /** The visibility listener under the name some callers give it. */
  interface VisibilityListener extends OnVisibilityListener {
  }

  /** The view-state callback under the short name some callers give it. */
  interface d_2 extends OnViewStateCallback {
  }

  /** The state listener under the short name some callers give it. */
  interface f_2 extends PopupStateListener {
  }

  /** Which other popups a popup keeps from showing beside it (NOT_AGAINST: none). */
  enum Excluded {
    ALL_TYPE, SAME_TYPE, NOT_AGAINST
  }

  /** Makes the animator that takes a popup's view out. */
  interface AnimatorProvider {
    android.animation.Animator createAnimator(View view);
  }

  /** A popup view inflated from one layout. */
  class LayoutViewStateCallback implements OnViewStateCallback {
    private final int mLayoutRes;

    public LayoutViewStateCallback(int layoutRes) {
      mLayoutRes = layoutRes;
    }

    @Override
    public View onCreateView(Popup2 popup, LayoutInflater inflater, ViewGroup parent,
        Bundle savedInstanceState) {
      return inflater.inflate(mLayoutRes, parent, false);
    }

    @Override
    public void attach(Popup2 popup) {
      PopupBinder.attach(this, popup);
    }
  }
}
