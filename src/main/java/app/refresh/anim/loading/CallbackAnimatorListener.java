/*
 * Animator listener that passes only the end event on to an AnimatorEndCallback and leaves other
 * events to its base class; a null callback throws when the animation ends.
 */
package app.refresh.anim.loading;

import android.animation.Animator;

import com.velbeno.utility.AnimationUtils;

public final class CallbackAnimatorListener extends AnimationUtils.SimpleAnimatorListener {
  public final AnimatorEndCallback callback;

  public CallbackAnimatorListener(AnimatorEndCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    callback.onAnimationEnd(animation);
  }
}
