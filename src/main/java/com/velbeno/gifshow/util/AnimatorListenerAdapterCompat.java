package com.velbeno.gifshow.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose end is told once through doOnAnimationEnd, whichever of the two end
 * callbacks (with or without isReverse) the platform calls.
 */
public class AnimatorListenerAdapterCompat extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {
        doOnAnimationEnd(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        doOnAnimationEnd(animation);
    }

    public void doOnAnimationEnd(Animator animation) {
    }
}
