/*
 * Animates a view's translationY to make room for a snack bar and back, doing nothing for null
 * views.
 */
package com.velbeno.gifshow.localalbum

import android.animation.ObjectAnimator
import android.view.View

object LocalAlbumSnackBarUtils {
    fun moveUpView(view: View?, offset: Int = 0) {
        view ?: return
        // With offset 0 the view rises the full snack bar height; an offset of 20 makes it rise 20
        // pixels less.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -SNACK_BAR_HEIGHT + offset);
        animator.duration = SNACK_BAR_IN_ANIMATION_DURATION
        animator.start()
    }

    fun moveDownView(view: View?) {
        view ?: return
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.translationY, 0f);
        animator.duration = SNACK_BAR_OUT_ANIMATION_DURATION
        animator.start()
    }
}
