// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview, not served on Maven Central):
// collects a date picker's settings and builds a TimePickerView from them.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import java.util.Calendar;

public class TimePickerBuilder {
  private final TimePickerView.Options options = new TimePickerView.Options();

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    options.context = context;
    options.timeSelectListener = listener;
  }

  /** The picker shows this layout; customListener binds its views once it is inflated. */
  public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
    options.layoutRes = layoutRes;
    options.customListener = customListener;
    return this;
  }

  /** Which of year, month, day, hours, minutes, seconds are shown. */
  public TimePickerBuilder setType(boolean[] type) {
    options.type = type;
    return this;
  }

  public TimePickerBuilder isCenterLabel(boolean centerLabel) {
    options.centerLabel = centerLabel;
    return this;
  }

  /** Whether a touch outside the picker dismisses it. */
  public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
    options.cancelable = cancelable;
    return this;
  }

  public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
    options.alphaGradient = alphaGradient;
    return this;
  }

  public TimePickerBuilder setOutSideColor(int color) {
    options.outSideColor = color;
    return this;
  }

  public TimePickerBuilder setCancelColor(int color) {
    options.cancelColor = color;
    return this;
  }

  public TimePickerBuilder setTitleBgColor(int color) {
    options.titleBgColor = color;
    return this;
  }

  public TimePickerBuilder setBgColor(int color) {
    options.bgColor = color;
    return this;
  }

  public TimePickerBuilder setTitleSize(int size) {
    options.titleSize = size;
    return this;
  }

  public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
    options.dividerType = dividerType;
    return this;
  }

  public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
    options.lineSpacingMultiplier = multiplier;
    return this;
  }

  /** Units shown after year, month, day, hours, minutes, seconds. */
  public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
      String seconds) {
    options.labels = new String[] {year, month, day, hours, mins, seconds};
    return this;
  }

  /** The earliest and latest date that can be picked; either may be null (no bound). */
  public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    options.startDate = startDate;
    options.endDate = endDate;
    return this;
  }

  public TimePickerBuilder isCyclic(boolean cyclic) {
    options.cyclic = cyclic;
    return this;
  }

  public TimePickerBuilder setItemVisibleCount(int count) {
    options.itemVisibleCount = count;
    return this;
  }

  /** The date the picker opens on. */
  public TimePickerBuilder setDate(Calendar date) {
    options.date = date;
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(options);
  }
}
