// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview, not served on Maven Central):
// collects an options picker's settings and builds an OptionsPickerView from them.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  private final OptionsPickerView.Options options = new OptionsPickerView.Options();

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    options.context = context;
    options.selectListener = listener;
  }

  /** The picker shows this layout; customListener binds its views once it is inflated. */
  public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
    options.layoutRes = layoutRes;
    options.customListener = customListener;
    return this;
  }

  /** Whether a touch outside the picker dismisses it. */
  public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
    options.cancelable = cancelable;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(options);
  }
}
