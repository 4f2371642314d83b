/*
 * Forwards the first uncaught exception to ExceptionReporter, then passes it to the handler that
 * was the default at construction.
 */
package crash.report;

import android.content.Context;

import com.kwai.breakpad.message.JavaExceptionMessage;
import com.velbeno.utility.GlobalConfig;

import crash.handler.core.ExceptionReporter;

public class JavaCrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Set once and never cleared, so later exceptions return at once without reaching
     * defaultHandler.
     */
    public volatile boolean handling = false;

    public Context context;

    public JavaCrashHandler(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (handling) {
            return;
        }
        try {
            handling = true;
            ExceptionReporter.getInstance().handleException(e, new JavaExceptionMessage(), context);
        } catch (Throwable innerErr) {
            // rethrow only in debug builds
            if (GlobalConfig.DEBUG) {
                throw innerErr;
            }
        } finally {
            // Runs even when a debug build rethrows the reporter's failure.
            defaultHandler.uncaughtException(t, e);
        }
    }
}
