package app.debug;

import common.utility.app.context.AppContextHolder;

/** Whether the app runs in its debug mode (the app context's setting). */
public final class DebugMode {

  private DebugMode() {
  }

  public static boolean isEnabled() {
    return AppContextHolder.get().isDebugMode();
  }
}
