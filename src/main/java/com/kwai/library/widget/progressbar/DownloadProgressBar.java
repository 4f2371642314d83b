/*
 * Draws progress as a filled pie wedge inside the padded bounds and leaves out the ProgressBar's
 * own drawable. On every redraw, onDraw turns progress over max into a sweep angle.
 */
package com.kwai.library.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A round download progress: an arc that grows from the top, clockwise, with the progress. */
public class DownloadProgressBar extends ProgressBar {
  private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mArcRect = new RectF();

  public DownloadProgressBar(Context context) {
    this(context, null);
  }

  public DownloadProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    setIndeterminate(false);
    // The default range is 0 to 100, so progress 25 sweeps 360 * 25 / 100 = 90 degrees.
    setMax(100);
    mArcPaint.setColor(Color.WHITE);
    mArcPaint.setStyle(Paint.Style.FILL);
  }

  public void setProgressArcColor(int color) {
    mArcPaint.setColor(color);
    invalidate();
  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    mArcRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom());
    // A max of 0 or less would divide by zero, so it draws no wedge. The maths is float, so
    // progress 1 of max 3 gives 120 degrees.
    float sweep = getMax() <= 0 ? 0 : 360f * getProgress() / getMax();
    // A start angle of -90 puts the wedge's origin at twelve o'clock. useCenter true closes the
    // arc to the centre as a pie slice.
    canvas.drawArc(mArcRect, -90f, sweep, true, mArcPaint);
  }
}
