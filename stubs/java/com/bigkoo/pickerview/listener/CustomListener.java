// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview, not served on Maven Central):
// given the picker's inflated custom layout, to bind its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
  void customLayout(View v);
}
