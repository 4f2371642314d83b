// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview, not served on Maven Central):
// told the picked position of each wheel when the options picker hands its data back.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
  void onOptionsSelect(int options1, int options2, int options3, View v);
}
