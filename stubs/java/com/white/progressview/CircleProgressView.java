// Stands in for the CircleProgressView widget library (com.white.progressview, not served): a round
// progress view that draws the done part of a 0..100 progress as an arc over a faint full ring,
// with the percentage in the middle.
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

  private static final int MAX = 100;

  private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mOval = new RectF();
  private int mProgress;

  public CircleProgressView(Context context) {
    this(context, null);
  }

  public CircleProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = context.getResources().getDisplayMetrics().density;
    mRingPaint.setStyle(Paint.Style.STROKE);
    mRingPaint.setStrokeWidth(3 * density);
    mRingPaint.setColor(Color.argb(64, 255, 255, 255));
    mArcPaint.setStyle(Paint.Style.STROKE);
    mArcPaint.setStrokeWidth(3 * density);
    mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    mArcPaint.setColor(Color.WHITE);
    mTextPaint.setColor(Color.WHITE);
    mTextPaint.setTextAlign(Paint.Align.CENTER);
    mTextPaint.setTextSize(12 * density);
  }

  /** Values outside 0..100 are clamped; the view redraws when the value changes. */
  public synchronized void setProgress(int progress) {
    int clamped = Math.max(0, Math.min(MAX, progress));
    if (clamped != mProgress) {
      mProgress = clamped;
      postInvalidate();
    }
  }

  public synchronized int getProgress() {
    return mProgress;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float inset = mArcPaint.getStrokeWidth() / 2f;
    mOval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
        getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
    if (mOval.width() <= 0 || mOval.height() <= 0) {
      return;
    }
    canvas.drawOval(mOval, mRingPaint);
    canvas.drawArc(mOval, -90f, 360f * getProgress() / MAX, false, mArcPaint);
    float baseline = mOval.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
    canvas.drawText(getProgress() + "%", mOval.centerX(), baseline, mTextPaint);
  }
}
