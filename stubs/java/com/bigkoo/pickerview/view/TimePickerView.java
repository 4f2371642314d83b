// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served on Maven Central):
// a dialog holding the caller's layout and the date picked so far (the opening date, kept inside the
// range), which returnData hands to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
  /** The settings a TimePickerBuilder collects. */
  public static class Options {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, true, true, true};
    public boolean centerLabel = true;
    public boolean cancelable = true;
    public boolean alphaGradient;
    public int outSideColor;
    public int cancelColor;
    public int titleBgColor;
    public int bgColor;
    public int titleSize;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public String[] labels;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public int itemVisibleCount = 7;
    public Calendar date;
  }

  private final Options options;
  private final Calendar selected = Calendar.getInstance();
  private Dialog dialog;
  private View contentView;

  public TimePickerView(Options options) {
    this.options = options;
    setDate(options.date);
  }

  /** Turns the wheels to this date (kept inside the range). */
  public void setDate(Calendar date) {
    if (date != null) {
      selected.setTimeInMillis(date.getTimeInMillis());
    }
    // The picked date never leaves the range.
    if (options.startDate != null && selected.before(options.startDate)) {
      selected.setTimeInMillis(options.startDate.getTimeInMillis());
    }
    if (options.endDate != null && selected.after(options.endDate)) {
      selected.setTimeInMillis(options.endDate.getTimeInMillis());
    }
  }

  private Dialog dialog() {
    if (dialog == null) {
      dialog = new Dialog(options.context);
      dialog.setCanceledOnTouchOutside(options.cancelable);
      dialog.setCancelable(options.cancelable);
      if (options.layoutRes != 0) {
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null, false);
        if (options.bgColor != 0) {
          contentView.setBackgroundColor(options.bgColor);
        }
        dialog.setContentView(contentView);
        if (options.customListener != null) {
          options.customListener.customLayout(contentView);
        }
      }
    }
    return dialog;
  }

  public void show() {
    dialog().show();
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /** Hands the picked date to the select listener. */
  public void returnData() {
    if (options.timeSelectListener != null) {
      Date date = selected.getTime();
      options.timeSelectListener.onTimeSelect(date, contentView);
    }
  }
}
