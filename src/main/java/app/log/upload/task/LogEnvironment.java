package app.log.upload.task;

/**
 * Whether the log size limit for uploads off wifi applies; it does unless turned off.
 */
public class LogEnvironment {

  private static volatile boolean sLogEnabled = true;

  public static boolean isLogEnabled() {
    return sLogEnabled;
  }

  public static void setLogEnabled(boolean enabled) {
    sLogEnabled = enabled;
  }
}
