/*
 * Starts all exception uploads, logs a NullPointerException to ApmLogger instead of letting it
 * escape, and finally stops the upload thread if it is still alive.
 */
package crash.report;

import android.os.Build;
import android.util.Log;

import app.apm.util.ApmLogger;

public final class ExceptionInitTask implements Runnable {
    private static final String TAG = "EXInitializer";

    @Override
    public void run() {
        Log.d(TAG, "init uploader ..");
        try {
            ExceptionInitializer.startAllUploads();
        } catch (NullPointerException e) {
            ApmLogger.getInstance().logException("exception-handler-crash", e);
            e.printStackTrace();
        } finally {
            if (ExceptionInitializer.getUploadThread() != null && ExceptionInitializer.getUploadThread().isAlive()) {
                // quitSafely needs API 18; it lets messages already due finish, while quit drops
                // all pending ones.
                if (Build.VERSION.SDK_INT >= 18) {
                    ExceptionInitializer.getUploadThread().quitSafely();
                } else {
                    ExceptionInitializer.getUploadThread().quit();
                }
            }

        }

    }
}
