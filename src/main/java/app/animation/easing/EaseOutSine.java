/*
 * Quarter sine wave that starts fast and flattens: f=0.5 gives about 0.707 and f=1 gives 1.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseOutSine implements Interpolator
{
    // 缓出的正弦波插值器，用于动画结束时的平滑效果
    // 计算经过正弦波变换后的插值值
    @Override
    public float getInterpolation (float f)
    {
        return (float) Math.sin(((f * Math.PI) / 2));
    }
}
