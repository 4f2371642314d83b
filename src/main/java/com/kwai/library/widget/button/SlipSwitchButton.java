package com.kwai.library.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch. A tap, or a slip of the finger across it, turns it over; setSwitch sets it
 * from code. The change listener hears every change of state, the slip-finish listener each
 * finished gesture of the user.
 */
public class SlipSwitchButton extends View {

  public interface OnSwitchChangeListener {
    void onSwitchChanged(SlipSwitchButton button, boolean on);
  }

  public interface OnSwitchSlipFinishListener {
    void onSwitchSlipFinish(SlipSwitchButton button, boolean on);
  }

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean mOn;
  private float mDownX;
  private OnSwitchChangeListener mOnSwitchChangeListener;
  private OnSwitchSlipFinishListener mOnSwitchSlipFinishListener;

  public SlipSwitchButton(Context context) {
    this(context, null);
  }

  public SlipSwitchButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(true);
  }

  public boolean getSwitch() {
    return mOn;
  }

  public void setSwitch(boolean on) {
    if (mOn == on) {
      return;
    }
    mOn = on;
    invalidate();
    if (mOnSwitchChangeListener != null) {
      mOnSwitchChangeListener.onSwitchChanged(this, on);
    }
  }

  public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
    mOnSwitchChangeListener = listener;
  }

  public void setOnSwitchSlipFinishListener(OnSwitchSlipFinishListener listener) {
    mOnSwitchSlipFinishListener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = event.getX();
        return true;
      case MotionEvent.ACTION_UP:
        float dx = event.getX() - mDownX;
        // A slip to the right turns it on, to the left off; a tap turns it over.
        if (dx > getWidth() / 4f) {
          setSwitch(true);
        } else if (dx < -getWidth() / 4f) {
          setSwitch(false);
        } else {
          setSwitch(!mOn);
          performClick();
        }
        if (mOnSwitchSlipFinishListener != null) {
          mOnSwitchSlipFinishListener.onSwitchSlipFinish(this, mOn);
        }
        return true;
      default:
        return true;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float h = getHeight();
    float w = getWidth();
    mPaint.setColor(mOn ? Color.rgb(0xFE, 0x36, 0x66) : Color.LTGRAY);
    canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, mPaint);
    mPaint.setColor(Color.WHITE);
    canvas.drawCircle(mOn ? w - h / 2 : h / 2, h / 2, h / 2 - 2, mPaint);
  }
}
