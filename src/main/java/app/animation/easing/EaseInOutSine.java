/*
 * Half a cosine wave scaled to 0..1: f=0 gives 0, f=0.5 gives 0.5 and f=1 gives 1.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseInOutSine implements Interpolator
{
    // 缓入缓出的正弦波插值器，用于动画过渡
    // 计算经过正弦波变换后的插值值
    @Override
    public float getInterpolation (float f)
    {
        return (float) (0.5f * (1.0f - Math.cos((f * Math.PI))));
    }
}
