// Stands in for the popup library's queued bubble builder (an outside UI library no registry
// serves): a bubble builder that names its queue option, by config id or by default.
package com.velbeno.gifshow.widget.popup;

import android.app.Activity;

import app.popup.util.function.VisibilityObservable;
import app.popup.view.Bubble;

public class KwaiBubbleBuilder extends Bubble.Builder {
  private static final KwaiBubbleOption DEFAULT_OPTION =
      new KwaiBubbleOption(KwaiBubbleOption.Level.LEVEL_2, Integer.MAX_VALUE / 2);

  private int mConfigId = -1;
  private String mConfigKey = "";
  private KwaiBubbleOption mDefaultOption;
  private VisibilityObservable mVisibilityChangeObservable;

  public KwaiBubbleBuilder(Activity activity) {
    super(activity);
  }

  /** The queue option of a bubble that names no config. */
  public KwaiBubbleBuilder setDefaultOption(KwaiBubbleOption option) {
    mDefaultOption = option;
    return this;
  }

  public static KwaiBubbleOption getDefaultOption(Bubble bubble) {
    return DEFAULT_OPTION;
  }

  public int getConfigId() {
    return mConfigId;
  }

  public String getConfigKey() {
    return mConfigKey;
  }

  public KwaiBubbleOption getDefaultOption() {
    return mDefaultOption;
  }

  public VisibilityObservable getVisibilityChangeObservable() {
    return mVisibilityChangeObservable;
  }
}
