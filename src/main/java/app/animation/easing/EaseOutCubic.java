/*
 * Cubic ease-out, steep at first: f=0.5 gives 0.875 and f=1 gives 1.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseOutCubic implements Interpolator
{
    // 缓出的三次贝塞尔插值器，用于动画结束时的平滑过渡
    // 计算经过三次曲线变换后的插值值
    @Override
    public float getInterpolation (float f)
    {
        return (f-1)*(f-1)*(f-1) + 1;
    }
}
