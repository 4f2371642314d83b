/*
 * Sends log entries to Android Logcat under one tag: the preTag when one is given, or LogcatTracer
 * otherwise. The Logcat priority is chosen from the level value.
 */
package app.log.trace;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logcat调试日志打印输出
 *
 */
public final class LogcatTracer extends LogPrinter {

    public String tag = "LogcatTracer";

    public LogcatTracer(int logLevels, boolean console, String preTag) {
        setLogLevels(logLevels);
        setEnabled(console);
        if (preTag != null) {
            tag = preTag;
        }
    }

    @Override
    public void write(int level, String module, long pid, long tid, String tname, String stackTrace, String log) {
        // The message is built as the bracketed thread name, then stackTrace, then a colon and
        // newline only when log is non-empty, then log. Example: thread main, an empty stackTrace
        // and log hi give "[main]:\nhi".
        String header = TextUtils.isEmpty(tname) ? "" : "[" + tname + "]";
        String errorMsg = TextUtils.isEmpty(log) ? "" : ":\n";
        // Levels 1, 2, 4 and 8 map to verbose, debug, info and warn, and 16 and 32 both map to
        // error. Any other level prints nothing.
        switch (level) {
            case 1:
                Log.v(tag, header + stackTrace + errorMsg + log);
                break;
            case 2:
                Log.d(tag, header + stackTrace + errorMsg + log);
                break;
            case 4:
                Log.i(tag, header + stackTrace + errorMsg + log);
                break;
            case 8:
                Log.w(tag, header + stackTrace + errorMsg + log);
                break;
            case 16:
            case 32:
                Log.e(tag, header + stackTrace + errorMsg + log);
                break;
        }
    }
}
