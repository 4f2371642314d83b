// Stands in for the IM SDK's logger (MyLog of the kwai chat components): each line goes to logcat.
package com.kwai.chat.components.mylogger;

import android.util.Log;

public final class MyLog {
    private static final String TAG = "MyLog";

    private static volatile boolean sDebugLog = true;
    private static volatile boolean sWarnLog = true;
    private static volatile boolean sErrorLog = true;
    private static final java.util.concurrent.atomic.AtomicInteger DETAIL_ID = new java.util.concurrent.atomic.AtomicInteger();
    private static final java.util.Map<Integer, Object[]> DETAILS = new java.util.concurrent.ConcurrentHashMap<>();

    private MyLog() {
    }

    public static void v(String msg) {
        if (!sDebugLog) {
            return;
        }
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (!sDebugLog) {
            return;
        }
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (!sDebugLog) {
            return;
        }
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (!sDebugLog) {
            return;
        }
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    private static volatile com.kwai.chat.components.mylogger.ftlog.FtLoggerImpl sFileLogger;
    private static volatile String sProcessName = "";

    /** Keeps the file logger and process name; the start of the session is written to the log file. */
    public static void init(com.kwai.chat.components.mylogger.ftlog.FtLoggerImpl logger, String processName,
                            android.content.Context context) {
        sFileLogger = logger;
        sProcessName = processName == null ? "" : processName;
        if (logger != null) {
            logger.log("I", TAG, "log started, process=" + sProcessName
                    + (context != null ? " package=" + context.getPackageName() : ""));
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (!sWarnLog) {
            return;
        }
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (!sWarnLog) {
            return;
        }
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (!sWarnLog) {
            return;
        }
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        if (!sErrorLog) {
            return;
        }
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (!sErrorLog) {
            return;
        }
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (!sErrorLog) {
            return;
        }
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, Throwable tr) {
        if (!sErrorLog) {
            return;
        }
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void e(Throwable tr) {
        if (!sErrorLog) {
            return;
        }
        Log.e(TAG, String.valueOf(tr), tr);
    }

    /** Turns the verbose and debug lines on or off. */
    public static void setEnableDebugLog(boolean enable) {
        sDebugLog = enable;
    }

    public static void setEnableWarnLog(boolean enable) {
        sWarnLog = enable;
    }

    public static void setEnableErrorLog(boolean enable) {
        sErrorLog = enable;
    }

    /** Opens a timed detail named name; returns its id for ped. */
    public static int psd(String name) {
        int id = DETAIL_ID.incrementAndGet();
        DETAILS.put(id, new Object[]{name, System.currentTimeMillis()});
        d(TAG, "detail start " + name + " #" + id);
        return id;
    }

    /** Closes the detail psd opened and logs how long it took; an unknown id is ignored. */
    public static void ped(int id) {
        Object[] detail = DETAILS.remove(id);
        if (detail != null) {
            d(TAG, "detail end " + detail[0] + " #" + id + " " + (System.currentTimeMillis() - (Long) detail[1]) + "ms");
        }
    }
}
