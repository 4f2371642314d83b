/*
 * Static entry point that sends messages to Logcat and to rotating files. init3 must run first: it
 * builds the shared LogFileManager and the Logcat tracer, while the FileTracer is created lazily
 * on the first log call. Each log call writes to Logcat only when console output is enabled, and
 * passes the entry to the file tracer whenever a config exists.
 */
package app.log.trace;

import android.util.Log;

import com.kwai.middleware.azeroth.Azeroth;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Logger2 {
    public static volatile LogFileManager config;

    public static final ConcurrentMap<Integer, Long> lastTimeMap = new ConcurrentHashMap<Integer, Long>(32);
    public static final ConcurrentMap<Integer, String> tagMap = new ConcurrentHashMap<Integer, String>(32);
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    // Components
    public static LogcatTracer logcatTracer;
    public static volatile FileTracer fileTracer;

    public static void init3(LogConfig myLogConfig) {
        if (myLogConfig == null) {
            throw new IllegalArgumentException("WTF！MyLogConfig is null");
        }
        if (myLogConfig.getRootFolder() == null) {
            throw new IllegalArgumentException("WTF！MyLogConfig.getLogFileRootFolder() is null");
        }
        // Settings are copied into a new LogFileManager, and the overrides below change that copy.
        LogFileManager config = new LogFileManager(myLogConfig);
        config.setThreadName("MyLog.FileTracer");
        // The suffix also decides which files LogFileFilter accepts, and it feeds FileTracer's
        // configHash.
        config.setFileSuffix(".obiwansdk.log");
        config.setDebugEnabled(false);// For debug
        config.setCompressEnabled(false);
        Logger2.config = config;

        // The Logcat tracer is built here, while the file tracer waits for ensureInitialized.
        logcatTracer = new LogcatTracer(Logger2.config.getLogLevels(), Logger2.config.isConsoleEnabled(), Logger2.config.getPreTag());
        if (!Logger2.config.getRootFolder().exists()) {
            Logger2.config.getRootFolder().mkdirs();
        }
    }

    public static void ensureInitialized() {
        // Without init3, non-debug builds (as reported by Azeroth) print a stack trace and return
        // with config still null. Debug builds throw instead.
        if (config == null) {
            if (!Azeroth.get().isDebugMode()) {
                new IllegalArgumentException("WTF! sConfig is null, please call init()").printStackTrace();
                return;
            } else {
                throw new IllegalArgumentException("WTF! sConfig is null, please call init()");
            }
        }
        // Double-checked locking on the class. Because fileTracer is volatile, other threads see a
        // fully built tracer.
        if (fileTracer == null) {
            synchronized (Logger2.class) {
                if (fileTracer == null) {
                    fileTracer = new FileTracer(Logger2.config.getLogLevels(), true,
                            LogFormatter.INSTANCE, Logger2.config);
                }
            }
        }
    }

    /**
     * Write verbose message into log file
     */
    @Deprecated
    public static void logVerbose(String message) {
        // Level 1 is verbose in LogcatTracer, and the tag is left empty.
        log(1, "", message, null);
    }

    /**
     * Write debug message into log file
     */
    public static void logDebug(String message) {
        log(2, "", message, null);
    }

    /**
     * Write debug message into log file
     */
    public static void logDebug(String tag, String message) {
        log(2, tag, message, null);
    }

    /**
     * Write error message into log file
     */
    public static void logError(String message) {
        // Level 16 maps to a Logcat error.
        log(16, "", message, null);
    }

    /**
     * Write error message into log file
     */
    public static void logError(String tag, String message) {
        log(16, tag, message, null);
    }

    /**
     * Write error message into log file
     */
    public static void logError(String title, Throwable t) {
        log(16, "", title, t);
    }

    /**
     * Write error message into log file
     */
    public static void logError(String tag, String title, Throwable t) {
        log(16, tag, title, t);
    }

    /**
     * Write error message into log file
     */
    public static void logError(Throwable t) {
        // The title is empty, so the throwable's stack trace text carries the content.
        log(16, "", "", t);
    }

    /**
     * Write message into log file
     */
    public static void log(int level, String tag, String title, Throwable t) {
        // Creates the file tracer on first use. Log.getStackTraceString returns an empty string
        // when t is null.
        ensureInitialized();
        // config is still null here only when ensureInitialized returned early, and then the
        // message is dropped.
        if (Logger2.config == null) {
            return;
        }

        //输出到logcat
        if (Logger2.config.isConsoleEnabled()) {
            // Logcat output is written only when consoleEnabled is set.
            logcatTracer.logWithThread(level, Thread.currentThread(), System.currentTimeMillis(), tag, title, Log.getStackTraceString(t));
        }

        //输出到文件
        // File output is written whether or not consoleEnabled is set.
        Logger2.fileTracer.logWithThread(level, Thread.currentThread(), System.currentTimeMillis(), tag, title,
                Log.getStackTraceString(t));
    }


}
