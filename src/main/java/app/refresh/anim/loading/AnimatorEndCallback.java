package app.refresh.anim.loading;

import android.animation.Animator;

/**
 * Receives only the end event, which CallbackAnimatorListener passes on.
 */
public interface AnimatorEndCallback {
  /**
   * On animation end.
   *
   * @param animator Animator.
   */
  void onAnimationEnd(Animator animator);
}
