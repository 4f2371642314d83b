package com.velbeno.gifshow.v3;

/** State of the edit page that its tips read. */
public final class EditorActivityUtils {

  /** Whether the edit page shows its direct-publish button now (the page sets it as it shows it). */
  public static volatile boolean isDirectlyPublishBtnShowing;

  private EditorActivityUtils() {
  }
}
