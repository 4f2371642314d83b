// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served on Maven Central):
// a dialog holding the caller's layout, two linked wheels of items (the second per item of the first)
// and the positions picked so far, which returnData hands to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
  public static class Options {
    public Context context;
    public OnOptionsSelectListener selectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean cancelable = true;
  }

  private final Options options;
  private List<T> items1 = Collections.emptyList();
  private List<List<T>> items2 = Collections.emptyList();
  private int option1;
  private int option2;
  private Dialog dialog;
  private View contentView;

  public OptionsPickerView(Options options) {
    this.options = options;
  }

  /** The first wheel's items and, per item of the first, the second wheel's items. */
  public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
    items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
    items2 = options2Items == null ? Collections.<List<T>>emptyList() : options2Items;
    setSelectOptions(option1, option2);
  }

  /** Turns the wheels to these positions (kept inside the items). */
  public void setSelectOptions(int options1, int options2) {
    option1 = Math.max(0, Math.min(options1, items1.size() - 1));
    List<T> second = option1 < items2.size() ? items2.get(option1) : null;
    int size2 = second == null ? 0 : second.size();
    option2 = Math.max(0, Math.min(options2, size2 - 1));
  }

  private Dialog dialog() {
    if (dialog == null) {
      dialog = new Dialog(options.context);
      dialog.setCanceledOnTouchOutside(options.cancelable);
      dialog.setCancelable(options.cancelable);
      if (options.layoutRes != 0) {
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null, false);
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

  /** Hands the picked positions to the select listener. */
  public void returnData() {
    if (options.selectListener != null) {
      options.selectListener.onOptionsSelect(option1, option2, 0, contentView);
    }
  }
}
