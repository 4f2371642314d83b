package com.kwai.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog in the given theme. */
public class KwaiDialog extends Dialog {

  public KwaiDialog(Context context, int theme) {
    super(context, theme);
  }
}
