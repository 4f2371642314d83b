/*
 * Quintic ease-out through t=1-f: f=0.5 gives 1-0.03125=0.96875, so it is nearly done halfway.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseOutQuint implements Interpolator
{
    // 缓出的五次贝塞尔插值器，用于动画结束时的平滑效果
    // 计算经过五次曲线变换后的插值值
    @Override
    public float getInterpolation (float f)
    {
        float t = 1.0f - f;

        return 1.0f - t * t * t * t * t;
    }
}
