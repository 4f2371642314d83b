package com.velbeno.gifshow.camera.record.tab;

import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment;

/**
 * One tab of the camera page's tab group (album, video, photo ...): its id, its text and the
 * fragment the page shows while it is selected.
 */
public interface CameraTabItem {
  int getTabId();

  /** Id of the tab's text view in the tab group. */
  int getTextViewId();

  String getTabText();

  /** Layout of the tab's view in the tab group. */
  int getItemViewId();

  /** A new fragment for the tab, made when the tab is first selected. */
  CameraItemFragment newFragment();

  /** True when the page may reopen on this tab as the last one used. */
  boolean supportLastUsedTabTabId();

  boolean needBlackTextColor();
}
