/*
 * Static logging front over android.util.Log: each level shortcut goes into log, which drops the
 * call when the global switch is off and otherwise hands it to the current sink. The default sink
 * writes to logcat through log2Console, and setLogger can put any other IDebugLogger in its place.
 * Helpers turn a throwable's stack trace into text, take a tag from the calling class, and report
 * caught exceptions with a toast in debug builds. The switch and the sink are plain static fields,
 * shared by every caller.
 */
package com.velbeno.utility;

import android.text.TextUtils;
import android.widget.Toast;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * 构建在android.util.Log之上的抽象.
 */
public final class Log {

  /**
   * log级别
   */
  public enum LEVEL {
    /**
     * Each constant pairs the platform priority value with a one-letter label.
     */
    VERBOSE(android.util.Log.VERBOSE, "V"),
    DEBUG(android.util.Log.DEBUG, "D"),
    INFO(android.util.Log.INFO, "I"),
    WARN(android.util.Log.WARN, "W"),
    ERROR(android.util.Log.ERROR, "E"),
    ASSERT(android.util.Log.ASSERT, "A");

    public final int level;
    public final String levelString;

    LEVEL(int level, String levelString) {
      this.level = level;
      this.levelString = levelString;
    }

    public int getLevel() {
      return level;
    }

    public String getLevelString() {
      return levelString;
    }
  }

  /**
   * Asks the platform's per-tag level check; log below does not consult it.
   */
  public static boolean isLoggable(String tag, int level) {
    return android.util.Log.isLoggable(tag, level);
  }

  public static String getCurrentTag(String tag) {
    // 未指定tag时, 自行解析当前调用的类名.
    if (!TextUtils.isEmpty(tag)) {
      return tag;
    }

    // The frame index is fixed, so which class it names depends on how many frames the runtime
    // puts above this method; fewer than four frames gives null.
    StackTraceElement[] traces = Thread.currentThread().getStackTrace();
    if (traces.length >= 4) {
      return traces[3].getClassName();
    }

    return null;
  }

  public static String getStackTraceString(Throwable tr) {
    if (tr == null) {
      return "";
    }

    // No stack trace when an unknown host is anywhere in the cause chain.
    Throwable t = tr;
    // Follows getCause to the end; for example, an IOException caused by an UnknownHostException
    // yields an empty string.
    while (t != null) {
      if (t instanceof UnknownHostException) {
        return "";
      }
      t = t.getCause();
    }
    String ret = "";
    // StringWriter.close declares IOException, which is why the catch is here.
    try (StringWriter sw = new StringWriter()) {
      PrintWriter pw = new PrintWriter(sw);
      tr.printStackTrace(pw);
      pw.flush();
      ret = sw.toString();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return ret;
  }

  /**
   * When false, log returns before the sink, so neither logcat nor a custom sink sees anything.
   */
  public static boolean sIsEnabled = true;

  public static void setEnabled(boolean enabled) {
    sIsEnabled = enabled;
  }

  // 定向log节点, log sink
  public interface IDebugLogger {
    void log(LEVEL level, String tag, String message, Throwable throwable);

    /**
     * Default sink: sends every call straight to logcat.
     */
    IDebugLogger DEFAULT = new IDebugLogger() {
      @Override
      public void log(LEVEL level, String tag, String message, Throwable throwable) {
        log2Console(level, tag, message, throwable);
      }
    };
  }

  /**
   * setLogger must not be given null, because log calls the sink with no check.
   */
  public static IDebugLogger sDebugLogger = IDebugLogger.DEFAULT;

  public static void setLogger(IDebugLogger logger) {
    sDebugLogger = logger;
  }

  public static void log2Console(LEVEL level, String tag, String message,
                                 Throwable throwable) {
    switch (level) {
      case DEBUG:
        if (throwable != null) {
          android.util.Log.d(tag, message, throwable);
        } else {
          android.util.Log.d(tag, message);
        }
        break;
      // With a throwable and an empty or null message, ASSERT and WARN use the throwable-only
      // overload; the other levels pass the message as given.
      case ASSERT:
        if (throwable == null) {
          android.util.Log.wtf(tag, message);
        } else if (TextUtils.isEmpty(message)) {
          android.util.Log.wtf(tag, throwable);
        } else {
          android.util.Log.wtf(tag, message, throwable);
        }
        break;
      case ERROR:
        if (throwable != null) {
          android.util.Log.e(tag, message, throwable);
        } else {
          android.util.Log.e(tag, message);
        }
        break;
      case INFO:
        if (throwable != null) {
          android.util.Log.i(tag, message, throwable);
        } else {
          android.util.Log.i(tag, message);
        }
        break;
      case VERBOSE:
        if (throwable != null) {
          android.util.Log.v(tag, message, throwable);
        } else {
          android.util.Log.v(tag, message);
        }
        break;
      case WARN:
        if (throwable != null) {
          if (TextUtils.isEmpty(message)) {
            android.util.Log.w(tag, throwable);
          } else {
            android.util.Log.w(tag, message, throwable);
          }
        } else {
          android.util.Log.w(tag, message);
        }
        break;
      // All six constants have cases above, so this branch is not reached.
      default:
    }
  }

  public static void log(LEVEL level, String tag, String message,
                         Throwable throwable) {
    if (!sIsEnabled) {
      return;
    }

    sDebugLogger.log(level, tag, message, throwable);
  }

  // 打印堆栈, 使用特殊tag
  public static void logCrashStackTrace(Throwable throwable) {
    logCrashStackTrace("@crash", throwable);
  }

  public static void logCrashStackTrace(String tag, Throwable throwable) {
    // The stack trace goes in as message text with a null throwable, so it is logged once; an
    // unknown-host cause gives an empty message.
    String message = getStackTraceString(throwable);
    log(LEVEL.ERROR, tag, message, null);
  }

  public static void v(String tag, String message) {
    log(LEVEL.VERBOSE, tag, message, null);
  }

  public static void v(String tag, String message, Throwable throwable) {
    log(LEVEL.VERBOSE, tag, message, throwable);
  }

  public static void d(String tag, String message) {
    log(LEVEL.DEBUG, tag, message, null);
  }

  public static void d(String tag, String message, Throwable throwable) {
    log(LEVEL.DEBUG, tag, message, throwable);
  }

  public static void i(String tag, String message) {
    log(LEVEL.INFO, tag, message, null);
  }

  public static void i(String tag, String message, Throwable throwable) {
    log(LEVEL.INFO, tag, message, throwable);
  }

  /**
   * Sends a null tag; getCurrentTag is not applied, and log2Console passes the tag to the platform
   * as it is.
   */
  public static void w(String message, Throwable throwable) {
    log(LEVEL.WARN, null, message, throwable);
  }

  public static void w(String tag, String message) {
    log(LEVEL.WARN, tag, message, null);
  }

  public static void w(String tag, String message, Throwable throwable) {
    log(LEVEL.WARN, tag, message, throwable);
  }

  public static void e(String tag, String message) {
    log(LEVEL.ERROR, tag, message, null);
  }

  public static void e(String tag, String message, Throwable throwable) {
    log(LEVEL.ERROR, tag, message, throwable);
  }

  /**
   * Like w(message, throwable), this sends a null tag.
   */
  public static void wtf(String message, Throwable throwable) {
    log(LEVEL.ASSERT, null, message, throwable);
  }

  public static void wtf(String tag, String message) {
    log(LEVEL.ASSERT, tag, message, null);
  }

  public static void wtf(String tag, String message, Throwable throwable) {
    log(LEVEL.ASSERT, tag, message, throwable);
  }

  public static void catchedException(String tag, Throwable throwable) {
    // throwable must not be null; this ERROR entry goes through log and is silenced by
    // setEnabled(false).
    log(LEVEL.ERROR, tag, throwable.getMessage(), throwable);

    // The debug toast ignores the enabled switch and uses the context held in
    // GlobalConfig.CONTEXT.
    if (GlobalConfig.DEBUG) {
      Toast.makeText(GlobalConfig.CONTEXT, throwable.getMessage() + "详见logcat", Toast.LENGTH_SHORT).show();
    }
  }
}
