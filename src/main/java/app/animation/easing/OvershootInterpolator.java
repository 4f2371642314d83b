/*
 * Eases out past 1 and then settles back; tension sets how far the value overshoots.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class OvershootInterpolator implements Interpolator {
    public final float tension;

    public OvershootInterpolator(float tension) {
        this.tension = tension;
    }

    // 回弹缓出：先越过终点再回落，tension 决定越过的幅度
    @Override
    public float getInterpolation(float f) {
        float inverse = 1.0f - f;
        float tension = this.tension;
        // With tension 2 and f=0.8: inverse 0.2, (3·0.2-2) = -1.4, giving 1+0.04·1.4 = 1.056. With
        // tension 0 this is a plain cubic ease-out with no overshoot.
        return 1.0f - (inverse * inverse * ((tension + 1.0f) * inverse - tension));
    }
}
