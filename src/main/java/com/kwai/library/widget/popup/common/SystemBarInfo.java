package com.kwai.library.widget.popup.common;

/**
 * Whether a system bar (status or navigation bar) is shown in a window, and its thickness in pixels.
 */
public class SystemBarInfo {
  public boolean mIsExist;
  public int mHeight;
}
