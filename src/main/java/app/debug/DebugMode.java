package app.debug;

import common.utility.app.context.AppContextHolder;

/** Whether the app runs in its debug mode (the build's debug setting). */
public final class DebugMode {

  private DebugMode() {
  }

  public static boolean isEnabled() {
    return AppContextHolder.get().isDebugMode();
  }
}
