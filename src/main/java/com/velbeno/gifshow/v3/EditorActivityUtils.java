package com.velbeno.gifshow.v3;

import android.app.Activity;

import com.velbeno.gifshow.util.PostExperimentUtils;

/** State of the edit page that its tips read. */
public final class EditorActivityUtils {

  /** Whether the edit page shows its direct-publish button now (the page sets it as it shows it). */
  public static volatile boolean isDirectlyPublishBtnShowing;

  private EditorActivityUtils() {
  }

  /**
   * Whether the edit page offers the direct-publish button beside its next step: only the
   * full-screen layout has one (its direct-post tip shows in that layout alone, see
   * {@code EditBubbleUtils.canShowDirectlyPostTip}).
   */
  public static boolean canShowDirectlyPublishBtn(Activity activity) {
    return activity != null && PostExperimentUtils.isFullScreenEditLayout();
  }
}
