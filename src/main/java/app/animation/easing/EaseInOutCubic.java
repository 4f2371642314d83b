/*
 * Cubic ease-in-out, symmetric about f=0.5.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseInOutCubic implements Interpolator
{
    // 缓入缓出的三次贝塞尔插值器，用于动画过渡
    // 计算经过三次曲线变换后的插值值
    @Override
    public float getInterpolation (float f)
    {
        // For example, f=0.25 gives 4·0.25³=0.0625, and f=0.75 gives -0.0625+1=0.9375.
        if (f != 0 && f != 1) {
            if (f <= (1f/2)) {
                return 4.0f * f * f * f;
            } else {
                return (f-1)*(2*(f-1))*(2*(f-1)) + 1;
            }
        }
        return f;
    }
}
