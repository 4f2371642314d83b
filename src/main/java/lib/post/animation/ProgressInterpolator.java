package lib.post.animation;

import android.view.animation.Interpolator;

/**
 * The interpolator of a progress fade (the memory preview's splash fading out): the value follows
 * the progress evenly.
 */
public class ProgressInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
