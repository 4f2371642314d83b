package com.velbeno.utility;

import android.view.View;

/**
 * Finds the views of a layout and binds listeners to them by id.
 */
public class ViewBindUtils {

  public static <T extends View> T bindWidget(View root, int id) {
    return root.findViewById(id);
  }

  /** Sets the listener on each view with one of the ids that the root holds. */
  public static void bindClickListener(View root, View.OnClickListener listener, int... ids) {
    for (int id : ids) {
      View view = root.findViewById(id);
      if (view != null) {
        view.setOnClickListener(listener);
      }
    }
  }

  public static void bindLongClickListener(View root, View.OnLongClickListener listener,
      int... ids) {
    for (int id : ids) {
      View view = root.findViewById(id);
      if (view != null) {
        view.setOnLongClickListener(listener);
      }
    }
  }
}
