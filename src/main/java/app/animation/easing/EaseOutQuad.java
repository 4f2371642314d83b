/*
 * Quadratic ease-out, f(2-f): f=0.5 gives 0.75 and f=1 gives 1.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseOutQuad implements Interpolator
{
    // 缓出的二次贝塞尔插值器，用于动画结束时的平滑过渡
    // 计算经过二次曲线变换后的插值值
    @Override
    public float getInterpolation (float f)
    {
        return f * (2 - f);
    }
}
