/*
 * Circular ease-in-out: two quarter-circle arcs rise slowly, pass quickly through the middle and
 * settle into 1.
 */
package app.animation.easing;

import android.view.animation.Interpolator;

public class EaseInOutCirc implements Interpolator
{
    // 缓入缓出的圆形插值器，用于动画过渡
    // 使用数学公式提供平滑的视觉效果
    @Override
    public float getInterpolation (float f)
    {
        // 0 and 1 pass through unchanged; for example, f=0.25 gives (1-sqrt(0.75))/2 ≈ 0.067, and
        // f=0.75 mirrors it at ≈ 0.933.
        if ((f != 0) && (f != 1)) {
            if (f <= 0.5f) {
                return (float) ((1.0f - Math.sqrt(1.0f - (4.0f * f * f))) / 2.0f);
            } else {
                double term1 = 1.0f - (f - 1.0f) * (4.0f * (f - 1.0f));
                double term2 = Math.sqrt(term1) + 1.0f;
                return (float) (0.5f * term2);
            }
        }
            return f;
    }
}
