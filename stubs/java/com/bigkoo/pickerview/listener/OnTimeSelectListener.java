// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview, not served on Maven Central):
// told the picked date when the picker hands its data back.
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
  void onTimeSelect(Date date, View v);
}
