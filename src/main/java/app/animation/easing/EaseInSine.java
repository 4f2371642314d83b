/*
 * Quarter cosine curve that starts flat: f=0.5 gives about 0.293 and f=1 gives 1.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseInSine implements Interpolator
{
    // 缓入的正弦波插值器，用于动画起始时的平滑效果
    // 计算经过正弦波变换后的插值值
    @Override
    public float getInterpolation (float f)
    {
        return (float) (1.0f - Math.cos(((f * Math.PI) / 2)));
    }
}
