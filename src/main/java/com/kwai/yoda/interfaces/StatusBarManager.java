package com.kwai.yoda.interfaces;

import com.kwai.yoda.model.StatusBarParams;

/** Sets the status bar as a page asks (ui.setStatusBarStyle). */
public interface StatusBarManager {
  void setStatusBar(StatusBarParams statusBarParams);
}
