/*
 * Quadratic ease-in-out, symmetric about f=0.5.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseInOutQuad implements Interpolator
{
    // 缓入缓出的二次贝塞尔插值器，用于动画过渡
    // 计算经过二次曲线变换后的插值值
    @Override
    public float getInterpolation (float f)
    {
        if (f != 0 && f != 1) {
            if (f <= 1f/2) {
                return 2 * f * f;
            } else {
                // f=0.75 is mirrored to 0.25, giving 1-2·0.0625=0.875, while f=0.25 gives 0.125.
                f = 1 - f;
                return 1 - 2 * f * f;
            }
        }
        return f;
    }
}
