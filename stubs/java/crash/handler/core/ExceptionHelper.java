// Stands in for the crash SDK's helper: the base of its file names and the app's listener that is
// told of each crash, native crash and ANR message.
package crash.handler.core;

import crash.sdk.CrashMonitor;

public final class ExceptionHelper {

  /** Every file the SDK writes for a report starts with this. */
  public static final String FILE_NAME_BASE = "exception";

  private static volatile CrashMonitor.MessageListener sCustomExceptionCallback;

  private ExceptionHelper() {
  }

  public static void setCustomExceptionCallback(CrashMonitor.MessageListener listener) {
    sCustomExceptionCallback = listener;
  }

  public static CrashMonitor.MessageListener getCustomExceptionCallback() {
    return sCustomExceptionCallback;
  }
}
