/*
 * Sets up file downloads and routes each task's events to a callback registered for its id. init
 * installs FileDownloader with an OkHttp-based connection factory. DownloadTaskListener then looks
 * up the task's callback in the static listeners array on every event. When none is registered, it
 * falls back to a do-nothing DownloadStatusListener. It drops the entry after an error or a
 * completion. toErrorCode turns a failure into the integer code handed to the error callback.
 */
package bootstrap;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.system.ErrnoException;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.kwai.imsdk.msg.KwaiMsg;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.liulishuo.filedownloader.exception.FileDownloadSecurityException;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;

import app.message.core.AppLog;
import app.im.sdk.core.util.UploadUriRegistry;
import app.message.core.NetworkInterceptor;
import net.zendezo.DownloadCallback;
import net.zendezo.HttpDownloadTask;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * file download module
 */
public class DownloadManager2 implements DownloadModule {

    /**
     * Holds index entries whose values are task ids; completing a task removes the first entry
     * whose value matches its id.
     */
    public static SparseIntArray indexes;

    // downloadId and DownLoadCallback
    public static SparseArray<DownloadCallback> listeners;

    /**
     * Shared listener for all download tasks; it keeps no per-task state and reads everything from
     * the static arrays.
     */
    public static FileDownloadListener downloader;

    /**
     * Each construction replaces the listener and both arrays, so entries added through an earlier
     * instance are no longer looked up.
     */
    public DownloadManager2() {
        downloader = new DownloadTaskListener(null);
        listeners = new SparseArray<>();
        indexes = new SparseIntArray();
    }

    public static SparseArray getListeners() {
        return listeners;
    }

    public static SparseIntArray getIndexes() {
        return indexes;
    }


    /**
     * Connects within 10 seconds and sets no read timeout, since 0 means no limit in OkHttp. Keeps
     * up to 6 idle connections for 60 seconds and retries failed connections; every request passes
     * through NetworkInterceptor.
     */
    public static OkHttpClient.Builder createClientConfig() {
        OkHttpClient.Builder configBuilder = new OkHttpClient.Builder();
        configBuilder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        configBuilder.addInterceptor(new NetworkInterceptor());
        configBuilder.readTimeout(0, TimeUnit.MILLISECONDS);
        configBuilder.connectionPool(new ConnectionPool(6, 60000, TimeUnit.MILLISECONDS));
        configBuilder.retryOnConnectionFailure(true);
        return configBuilder;
    }

    @Override
    public void init(Context context) {
        // The context is cast to Application, so passing an Activity or any other non-application
        // context throws ClassCastException.
        DownloadMgrInitialParams.InitCustomMaker builder = FileDownloader.setupOnApplicationOnCreate((Application) context);
        builder.connectionCreator(new HttpDownloadTask.Factory(createClientConfig()));
        // commit applies the connection factory set above.
        builder.commit();
    }

    /**
     * Maps a download failure to an error code.
     *
     * @param error throwable
     * @return error int code, or null when the failure is not recognised
     */
    public static Integer toErrorCode(Throwable error) {
        // Checked first so an HTTP failure reports the exception's own code rather than a generic
        // value.
        if (error instanceof FileDownloadHttpException) {
            return ((FileDownloadHttpException) error).getCode();
        }
        // unwrap the errno of a ConnectException nested in another ConnectException
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                error instanceof ConnectException) {
            // ErrnoException exists only from API 21, hence the version check. The errno is
            // returned only for the chain ConnectException, then ConnectException, then
            // ErrnoException; any other shape falls through.
            final Throwable cause = error.getCause();
            if (cause instanceof ConnectException) {
                final Throwable secondCause = cause.getCause();
                if (secondCause instanceof ErrnoException) {
                    return ((ErrnoException) secondCause).errno;
                }
            }
        }
        // ConnectException is a SocketException, so the errno unwrap must come before this check.
        // SocketException is also an IOException, so this check must come before the -4 case.
        if (error instanceof SocketException) {
            return -1;
        }
        if (error instanceof FileDownloadSecurityException
                || error instanceof FileDownloadGiveUpRetryException) {
            return -2;
        }
        // Any other IOException, for example a failed file write, ends up here as -4.
        if (error instanceof IOException
                || error instanceof IllegalAccessException
                || error instanceof InterruptedException
                || error instanceof IllegalArgumentException) {
            return -4;
        }
        // Unrecognised failures, such as a NullPointerException, give null, so the error callback
        // must accept a null code.
        return null;
    }

    /**
     * 下载状态监听器
     */
    static class DownloadTaskListener extends FileDownloadListener {

        /**
         * Target for events of tasks with no registered callback.
         */
        public static final DownloadCallback defaultListener = new DownloadStatusListener();

        public DownloadTaskListener() {
        }

        /**
         * The marker argument is ignored.
         */
        public DownloadTaskListener(DownloadMarker marker) {
            this();
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Pending reports only the task id through onProgress; the byte counts are not passed
            // on.
            AppLog.logDebug("DownloadManager onStart, key: " + task.getId());
            ((DownloadCallback) DownloadManager2.getListeners().get(task.getId(), defaultListener)).onProgress(task.getId());
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Float math stops integer division from truncating to 0: 512 of 2048 gives 25. An
            // unknown totalBytes (0 or less) gives 0.
            int percent = totalBytes > 0 ? (int) (soFarBytes * 1f / totalBytes * 100) : 0;
            AppLog.logDebug("DownloadManager onRunning, key: " + task.getId() + " percent: " + percent);
            ((DownloadCallback) DownloadManager2.getListeners().get(task.getId(), defaultListener)).onChunk(task.getId(), percent, task.getSpeed());
        }

        /**
         * Warnings and pauses are only logged; no callback is told, and the task's callback stays
         * registered.
         */
        @Override
        public void warn(BaseDownloadTask task) {
            AppLog.logDebug("DownloadManager onPaused, key: " + task.getId());
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            AppLog.logDebug("DownloadManager onPaused, key: " + task.getId());
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            AppLog.logDebug("DownloadManager onFail, key: " + task.getId() + e.getMessage());
            ((DownloadCallback) DownloadManager2.getListeners().get(task.getId(), defaultListener)).onError(task.getId(), e, toErrorCode(e));
            // Removed after notifying, so any later event for this id goes to the fallback
            // listener.
            DownloadManager2.getListeners().remove(task.getId());
        }

        @Override
        public void completed(BaseDownloadTask task) {
            AppLog.logDebug("DownloadManager onComplete, key: " + task.getId());
            // A non-null tag is taken to be a KwaiMsg, and any other tag type throws
            // ClassCastException here. The message is then linked to the URI of the downloaded
            // file.
            if (task.getTag() != null) {
                UploadUriRegistry.getInstance().update(((KwaiMsg) task.getTag()), Uri.fromFile(new File(task.getTargetFilePath())));
            }
            // indexOfValue gives the first entry whose value is the task id; a negative result
            // means there is none, and nothing is removed.
            int index = indexes.indexOfValue(task.getId());
            if (indexes != null && index >= 0) {
                indexes.removeAt(index);
            }
            ((DownloadCallback) DownloadManager2.getListeners().get(task.getId(), defaultListener)).onResult(task.getId(), task.getTargetFilePath());
            // Dropped only after the path has been reported.
            DownloadManager2.getListeners().remove(task.getId());
        }
    }
}
