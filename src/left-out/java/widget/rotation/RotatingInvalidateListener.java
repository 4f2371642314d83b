/*
 * Invalidates the held rotating image view on every animation frame, so the view redraws with each
 * new animated value.
 */
package widget.rotation;

import android.animation.ValueAnimator;

import com.kwai.library.widget.imageview.RotatingImageView;

public class RotatingInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
  public final RotatingImageView imageView;

  public RotatingInvalidateListener(RotatingImageView mImageView) {
    this.imageView = mImageView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    imageView.invalidate();
  }
}
