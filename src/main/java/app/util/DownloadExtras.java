package app.util;

/** Text of stack traces, as the block monitor reports and logs its samples. */
public final class DownloadExtras {

  private DownloadExtras() {
  }

  /** One frame a line, top frame first; "" for a null stack. */
  public static String stackTraceToString(StackTraceElement[] stackTrace) {
    if (stackTrace == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (StackTraceElement element : stackTrace) {
      sb.append(element.toString()).append('\n');
    }
    return sb.toString();
  }
}
