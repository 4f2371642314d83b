/*
 * Uploader for Java crash reports: each message goes to logException with type 1, and uploads live
 * under java_crash_log/upload in the exception folder.
 */
package crash.report;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

public final class JavaCrashUploader extends ExceptionInitializer.LoggerBase {
    public JavaCrashUploader() {
    }

    @Override
    public void handleMessage(final ExceptionMessage kdkMessage) {
        logException(kdkMessage, 1);
    }

    @Override
    public File getUploadDir() {
        return new File(ExceptionInitializer.getExceptionDir(), "java_crash_log/upload");
    }
}
