package com.kwai.yoda.helper;

import android.view.Window;
import android.view.WindowManager;

/** Shows or hides the status bar over a web page's window. */
public final class StatusBarHelper {
  private StatusBarHelper() {
  }

  /** fullScreen true hides the status bar (the page takes the whole screen); false shows it again. */
  public static void statusBarFullScreenVisibility(Window window, boolean fullScreen) {
    if (window == null) {
      return;
    }
    if (fullScreen) {
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }
}
