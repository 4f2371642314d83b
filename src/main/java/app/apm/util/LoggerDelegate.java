/*
 * Binds an ApmLogger as a CrashHandler.LoggerBase whose write discards every message and whose
 * getLogFile returns null.
 */
package app.apm.util;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

import app.apm.core.CrashHandler;

public class LoggerDelegate extends CrashHandler.LoggerBase {
    public final ApmLogger logger;
    public LoggerDelegate(ApmLogger logger) {
        this.logger = logger;
    }

    @Override
    public void write(ExceptionMessage message) {
    }

    @Override
    public File getLogFile() {
        return null;
    }
}
