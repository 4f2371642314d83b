/*
 * Uploader for native crash reports: each message goes to logException with type 4, and uploads
 * live under native_crash_log/upload in the exception folder.
 */
package crash.report;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

public final class NativeCrashUploader extends ExceptionInitializer.LoggerBase {
    public NativeCrashUploader() {
    }

    @Override
    public void handleMessage(final ExceptionMessage kdkMessage) {
        logException(kdkMessage, 4);
    }

    @Override
    public File getUploadDir() {
        return new File(ExceptionInitializer.getExceptionDir(), "native_crash_log/upload");
    }
}
