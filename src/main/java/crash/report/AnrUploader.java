/*
 * Uploader for ANR reports: each message goes to logException with type 3, and uploads live under
 * anr_log/upload in the exception folder.
 */
package crash.report;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

public final class AnrUploader extends ExceptionInitializer.LoggerBase {
    public AnrUploader() {
    }

    @Override
    public void handleMessage(final ExceptionMessage kdkMessage) {
        logException(kdkMessage, 3);
    }

    @Override
    public File getUploadDir() {
        return new File(ExceptionInitializer.getExceptionDir(), "anr_log/upload");
    }
}
