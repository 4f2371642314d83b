/*
 * Animates four bars whose heights follow phase-shifted sine waves, all driven by one repeating
 * ValueAnimator. Whether that animator exists is the running flag. Starting twice does nothing,
 * and stopping cancels the animator and drops it. When no animator exists, onDraw draws every bar
 * at rest height. The alias methods and detaching from the window all lead into the same start and
 * stop.
 */
package com.kwai.library.widget.specific.misc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Bars of a music spectrum that rise and fall while the music plays and rest low when it stops. */
public class SpectrumView extends View {

  private static final int BAR_COUNT = 4;
  private static final long CYCLE_MS = 800;
  /**
   * The fraction of the padded height a bar keeps at rest; it is also the lowest level while
   * animating.
   */
  private static final float REST_HEIGHT = 0.2f;

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ValueAnimator mAnimator;
  private float mPhase;

  public SpectrumView(Context context) {
    this(context, null);
  }

  public SpectrumView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mPaint.setColor(0xFFFFFFFF);
  }

  public boolean isSpectrumRunning() {
    return mAnimator != null;
  }

  public void startSpectrum() {
    if (mAnimator != null) {
      return;
    }
    // Each pass covers one full sine period over CYCLE_MS, so the bar pattern repeats every 800
    // ms.
    mAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
    mAnimator.setDuration(CYCLE_MS);
    mAnimator.setRepeatCount(ValueAnimator.INFINITE);
    mAnimator.addUpdateListener(animation -> {
      mPhase = (float) animation.getAnimatedValue();
      invalidate();
    });
    mAnimator.start();
  }

  public void stopSpectrum() {
    if (mAnimator != null) {
      mAnimator.cancel();
      // Nulling the field flips isSpectrumRunning to false and makes onDraw fall back to rest
      // heights.
      mAnimator = null;
    }
    // Redraws even when nothing was running, so the bars settle at rest height.
    invalidate();
  }

  public void showPlaying() {
    startSpectrum();
  }

  public void showPaused() {
    stopSpectrum();
  }

  /** Starts the bars (the short name some callers use). */
  public void b() {
    startSpectrum();
  }

  /** Stops the bars (the short name some callers use). */
  public void c() {
    stopSpectrum();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Cancelling here keeps the infinite animator from invalidating the view after it leaves the
    // window.
    stopSpectrum();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float w = getWidth() - getPaddingLeft() - getPaddingRight();
    float h = getHeight() - getPaddingTop() - getPaddingBottom();
    if (w <= 0 || h <= 0) {
      return;
    }
    float slot = w / BAR_COUNT;
    float bottom = getPaddingTop() + h;
    for (int i = 0; i < BAR_COUNT; i++) {
      // Maps sine's -1 to 1 onto levels from 0.2 to 1.0. The 1.3 radian shift per bar staggers
      // them: at phase 0, bar 0 sits at 0.6 and bar 1 at about 0.2 + 0.8 * 0.98 = 0.99.
      float level = mAnimator == null ? REST_HEIGHT
          : REST_HEIGHT + (1 - REST_HEIGHT) * (0.5f + 0.5f * (float) Math.sin(mPhase + i * 1.3f));
      // Each bar fills the middle 60% of its quarter-width slot, leaving 20% on each side.
      float left = getPaddingLeft() + slot * i + slot * 0.2f;
      canvas.drawRect(left, bottom - h * level, left + slot * 0.6f, bottom, mPaint);
    }
  }
}
