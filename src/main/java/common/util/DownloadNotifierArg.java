package common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time text for logs. */
public final class DownloadNotifierArg {

  private DownloadNotifierArg() {
  }

  /** The time as "yyyy-MM-dd HH:mm:ss.SSS" in the device's zone. */
  public static String formatTime(long timeMillis) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
  }
}
