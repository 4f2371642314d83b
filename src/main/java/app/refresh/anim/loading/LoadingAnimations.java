package app.refresh.anim.loading;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class LoadingAnimations {
  /**
   * Keyed by resource id only, so the color resolved with the first context is reused for every
   * later context and theme. A value of -1 means "not cached", so a color that resolves to -1
   * (opaque white) is looked up again on every call.
   */
  public static SparseIntArray colorCache = new SparseIntArray();

  public static Path cachedPath;

  /**
   * Get loading shape path.
   *
   * @return Path.
   */
  @NonNull
  public static Path getPath() {
    // Built lazily without locking, and every caller then shares the same Path instance, so
    // mutating it affects all users.
    if (cachedPath == null) {
      cachedPath = createPath();
    }
    return cachedPath;
  }

  /**
   * Two closed lobes meet at (40, 40), the right one reaching x = 68 and the left one x = 12. The
   * final moveTo starts any later contour at that crossing point.
   */
  public static Path createPath() {
    Path shapePath = new Path();
    shapePath.moveTo(40, 40);
    shapePath.rLineTo(8.201f, -8.201f);
    shapePath.rCubicTo(4.53f, -4.53f, 11.873f, -4.53f, 16.402f, 0);
    shapePath.rLineTo(0, 0);
    shapePath.cubicTo(66.777214f, 33.9732f, 67.999985f, 36.9252f, 68, 40f);
    shapePath.rCubicTo(0, 6.405f, -5.193f, 11.598f, -11.598f, 11.598f);
    shapePath.rLineTo(0, 0);
    shapePath.cubicTo(53.327206f, 51.59799f, 50.375202f, 50.375217f, 48.201f, 48.201f);
    shapePath.lineTo(40, 40);
    shapePath.rLineTo(-8.201f, -8.201f);
    shapePath.rCubicTo(-4.53f, -4.53f, -11.873f, -4.53f, -16.402f, 0);
    shapePath.rLineTo(0, 0);
    shapePath.cubicTo(13.222784f, 33.9732f, 12.000012f, 36.925205f, 12, 40f);
    shapePath.rCubicTo(0, 6.405f, 5.193f, 11.598f, 11.598f, 11.598f);
    shapePath.rCubicTo(3.076f, 0, 6.026f, -1.222f, 8.201f, -3.397f);
    shapePath.lineTo(40, 40);
    shapePath.close();
    shapePath.moveTo(40, 40);
    return shapePath;
  }

  /**
   * Create animator.
   *
   * @param target  Target.
   * @param reverse Reverse animation.
   * @param values  Values.
   * @return Animator.
   */
  @NonNull
  public static ValueAnimator createPhaseAnimator(PhaseTarget target, boolean reverse, float... values) {
    ValueAnimator animator;
    // Before Lollipop a plain ValueAnimator is used, and the listener holds the target weakly.
    // From Lollipop on, ObjectAnimator finds setPhase or setPhaseReverse by the names "phase" and
    // "phaseReverse", so renaming those setters breaks this branch.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      animator = ValueAnimator.ofFloat(values);
      animator.addUpdateListener(new PhaseUpdateListener(target, reverse));
    } else {
      animator = ObjectAnimator.ofFloat(
              target, reverse ? "phaseReverse" : "phase", values);
    }

    // For example, the values 1 and 0 give 533 ms, and 0 and 0.5 give 266 ms (266.5 truncated).
    // Middle values are ignored, equal end values give 0 ms, and a single value keeps the full 533
    // ms.
    final long duration = 533;
    int valuesLength = values.length;
    // Scale the duration by the distance between the first and the last value.
    long du = valuesLength > 1
            ? (long) (Math.abs(values[0] - values[valuesLength - 1]) * duration)
            : duration;
    // Linear timing keeps the phase change proportional to elapsed time.
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(du);
    return animator;
  }

  /**
   * Create animator set.
   *
   * @param callback Callback.
   * @param items    Animator items.
   * @return Animator.
   */
  @NonNull
  public static AnimatorSet createSequence(@NonNull AnimatorEndCallback callback, Animator... items) {
    AnimatorSet animator = new AnimatorSet();
    // The callback fires once, when the whole sequence ends, and not after each item.
    animator.addListener(new CallbackAnimatorListener(callback));

    animator.playSequentially(items);
    return animator;
  }

  /**
   * Create dash effect.
   *
   * @param length        Length.
   * @param strokePercent Stroke percent.
   * @param reverse       Reverse effect.
   * @return DashPathEffect.
   */
  @NonNull
  public static PathEffect createDashEffect(float length, float strokePercent, boolean reverse) {
    // Dashes and gaps are both the given length. For example, length 100 with strokePercent 0.25
    // gives phase 25, or -25 when reversed.
    final float[] dashPattern = new float[]{length, length};
    float dashPhase = strokePercent * length;
    return new DashPathEffect(dashPattern, reverse ? -dashPhase : dashPhase);
  }

  /**
   * Get cached color.
   *
   * @param context Context.
   * @param resId   Color resource.
   * @return Color.
   */
  public static int getCachedColor(Context context, int resId) {
    int color = colorCache.get(resId, -1);
    if (color == -1) {
      color = ContextCompat.getColor(context, resId);
      colorCache.put(resId, color);
    }
    return color;
  }

  /**
   * Whether a view is detached from its window.
   *
   * @param view The specified view.
   * @return True if the view is not attached, checked on KitKat and later only.
   */
  public static boolean isDetachedFromWindow(View view) {
    // isAttachedToWindow exists only from API 19, so the version check has to short-circuit first.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && !view.isAttachedToWindow();
  }

  /**
   * Phase animator listener.
   */
  private static class PhaseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean reverse;
    @NonNull
    public final WeakReference<PhaseTarget> target;

    /**
     * Keeps the target of the listener through a weak reference.
     */
    public PhaseUpdateListener(@NonNull PhaseTarget target, boolean reverse) {
      this.reverse = reverse;
      this.target = new WeakReference<>(target);
    }

    /**
     * Passes the update to the target if it still exists.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      PhaseTarget target = this.target.get();
      // Once the target is collected, later frames are ignored while the animator keeps running.
      if (target == null) {
        return;
      }

      // The cast holds because this animator is only created through ofFloat.
      float value = (float) animation.getAnimatedValue();
      if (reverse) {
        target.setPhaseReverse(value);
      } else {
        target.setPhase(value);
      }
    }
  }
}
