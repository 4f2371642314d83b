/*
 * Routes log calls to one shared Logger2 that is set through setLogger. Each call first checks the
 * enabled flag, then drops the message when no logger is set, so nothing is printed before
 * setLogger runs. An Exception thrown by the logger is caught and its stack trace is written to
 * the Android log under the capekit tag, so logging failures do not reach the caller.
 */
package com.kwai.kscapekit.logger;

import android.util.Log;

import androidx.annotation.Keep;

import capture.log.Logger2;

public class KSCAPELogger {
    public static Logger2 logger;
    public static  boolean enabled = true;
    private static final String TAG = "capekit";

    /**
     * Passing null silences all output, because every method skips the logger when it is null.
     */
    public static void setLogger(Logger2 logger) {
        KSCAPELogger.logger = logger;
    }

    public static void info(String tag, String message) {
        info(tag, message, null);
    }

    public static void info(String tag, String message, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (logger != null) {
            try {
                logger.i(tag, message, tr);
            } catch (Exception e){
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * The overloads without a tag argument use the default capekit tag.
     */
    public static void error(String message) {
        error(TAG, message, null);
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    public static void error(String tag, String message, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (logger != null) {
            try {
                logger.e(tag, message, tr);
            } catch (Exception e){
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    public static void warn(String message) {
        warn(TAG, message, null);
    }

    public static void warn(String tag, String message, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (logger != null) {
            try {
                logger.w(tag, message, tr);
            } catch (Exception e){
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @Keep
    public static void nativeCallDebugLogger(int priority, String tag, String message) {
        if (!enabled) {
            return;
        }
        if (logger != null) {
            try {
                switch (priority) {
                    case Log.VERBOSE:
                        logger.v(tag, message, null);
                        break;
                    case Log.DEBUG:
                        logger.d(tag, message, null);
                        break;
                    case Log.INFO:
                        logger.i(tag, message, null);
                        break;
                    case Log.WARN:
                        logger.w(tag, message, null);
                        break;
                    case Log.ERROR:
                        logger.e(tag, message, null);
                        break;
                    default:
                        logger.v(tag, message, null);
                }
            } catch (Exception e){
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

}
