/*
 * Process-wide logger that writes key/value pairs to logcat and forwards them to a static stats
 * client. The constructor points that client at a LoggerDelegate wrapping the new instance.
 */
package app.apm.util;

import android.util.Log;

import kit.perf.log.DisplayUtils;

public class ApmLogger {
    private static final String TAG = "apm_logger";
    public StringBuffer buffer;
    /**
     * Static, so each ApmLogger construction replaces it with a delegate for the newest instance.
     */
    public static DisplayUtils statsClient;

    public static ApmLogger getInstance() {
        return Holder.getInstance();
    }

    /**
     * The JVM initialises Holder on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    private static class Holder {
        public static final ApmLogger instance = new ApmLogger();

        public static ApmLogger getInstance() {
            return instance;
        }
    }

    public final void initClient() {
        statsClient = new LoggerDelegate(this);
    }

    public ApmLogger() {
        buffer = new StringBuffer();
        Log.d(TAG, "apm logger init");
        initClient();
    }

    // 打印业务日志
    public void log(String msg) {
        logKeyValue(TAG, msg);
    }

    //打印异常信息
    public void logException(String msg, Exception e) {
        // buffer is reset here, so each call logs only the text of its own exception.
        if (e != null && null != buffer) {
            buffer.setLength(0);
            // Example result: "java.io.IOException: boom##a.B.run(B.java:12)##", with one entry
            // per stack frame.
            buffer.append(e.toString()).append("##");
            StackTraceElement[] elements = e.getStackTrace();
            for (StackTraceElement element : elements) {
                buffer.append(element.toString()).append("##");
            }
            logKeyValue(msg, buffer.toString());
        }
    }

    public void logKeyValue(String key, String value) {
        Log.d(TAG, "key:" + key + " value:" + value);
        statsClient.log(key, value);
    }
}
