package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A determinate progress pie: the sector from twelve o'clock grows with the percent (0..100). */
public class SectorProgressView extends View {

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mOval = new RectF();
  private float mPercent;

  public SectorProgressView(Context context) {
    this(context, null);
  }

  public SectorProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPaint.setColor(Color.WHITE);
  }

  public void setPercent(float percent) {
    mPercent = Math.max(0f, Math.min(100f, percent));
    invalidate();
  }

  public float getPercent() {
    return mPercent;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    mOval.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom());
    canvas.drawArc(mOval, -90f, 360f * mPercent / 100f, true, mPaint);
  }
}
