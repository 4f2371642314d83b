// Stands in for the popup library's queued dialog builder (an outside UI library no registry
// serves): a confirm dialog builder that names its queue option, by config id or by default.
package com.velbeno.gifshow.widget.popup;

import android.app.Activity;

import app.popup.dialog.ConfirmDialog;
import app.popup.util.function.VisibilityObservable;

public class KwaiDialogBuilder extends ConfirmDialog.Builder {
  /** Dialogs without an option wait in the queue, after every configured one. */
  private static final KwaiDialogOption DEFAULT_OPTION =
      new KwaiDialogOption(KwaiDialogOption.ShowType.SHOW_OR_ENQUEUE, Integer.MAX_VALUE / 2);

  private int mConfigId = -1;
  private String mConfigKey = "";
  private KwaiDialogOption mDefaultOption;
  private VisibilityObservable mVisibilityChangeObservable;

  public KwaiDialogBuilder(Activity activity) {
    super(activity);
  }

  public static KwaiDialogOption getDefaultOption(ConfirmDialog dialog) {
    return DEFAULT_OPTION;
  }

  public KwaiDialogBuilder setConfigId(String configKey, int configId) {
    mConfigKey = configKey;
    mConfigId = configId;
    return this;
  }

  public int getConfigId() {
    return mConfigId;
  }

  public String getConfigKey() {
    return mConfigKey;
  }

  public KwaiDialogOption getDefaultOption() {
    return mDefaultOption;
  }

  public VisibilityObservable getVisibilityChangeObservable() {
    return mVisibilityChangeObservable;
  }
}
