package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.velbeno.gifshow.util.CommonUtil;

/** A radio group with a short line under the checked button. */
public class PostRadioGroupWithIndicator extends RadioGroup {
  private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int mIndicatorWidth = CommonUtil.dip2px(16f);
  private final int mIndicatorHeight = CommonUtil.dip2px(2f);
  private float mIndicatorCenterX = -1;
  private boolean mIndicatorVisible = true;
  private OnCheckedChangeListener mPostCheckChangedListener;

  public PostRadioGroupWithIndicator(Context context) {
    this(context, null);
  }

  public PostRadioGroupWithIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    mIndicatorPaint.setColor(Color.WHITE);
    setWillNotDraw(false);
    setOnCheckedChangeListener((group, checkedId) -> {
      updateIndicatorPosition();
      if (mPostCheckChangedListener != null) {
        mPostCheckChangedListener.onCheckedChanged(group, checkedId);
      }
    });
  }

  /** Told after the line has moved to the newly checked button. */
  public void setPostRadioGroupCheckChangedListener(OnCheckedChangeListener listener) {
    mPostCheckChangedListener = listener;
  }

  /** View.VISIBLE draws the line under the checked button; GONE or INVISIBLE draw none. */
  public void setIndicatorVisible(int visibility) {
    mIndicatorVisible = visibility == View.VISIBLE;
    invalidate();
  }

  /** Moves the line under the button checked now. */
  public void updateIndicatorPosition() {
    View checked = findViewById(getCheckedRadioButtonId());
    mIndicatorCenterX = checked == null ? -1 : checked.getLeft() + checked.getWidth() / 2f;
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (mIndicatorVisible && mIndicatorCenterX >= 0) {
      canvas.drawRect(mIndicatorCenterX - mIndicatorWidth / 2f, getHeight() - mIndicatorHeight,
          mIndicatorCenterX + mIndicatorWidth / 2f, getHeight(), mIndicatorPaint);
    }
  }
}
