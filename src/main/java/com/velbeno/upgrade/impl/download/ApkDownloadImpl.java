/*
 * Adapts the DownloadManager singleton to DownloadFileInterface. download builds a DownloadRequest
 * for the given directory and file name, starts it, and returns the id that cancel later takes.
 * Download events go to the caller's DownloadFileListener, with byte counts turned into a whole
 * percentage. Only cancel, error, pause, progress and completion are forwarded; the other events
 * are ignored.
 */
package com.velbeno.upgrade.impl.download;

import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.upgrade.network.DownloadFileInterface;
import com.velbeno.upgrade.network.DownloadFileListener;

public class ApkDownloadImpl implements DownloadFileInterface
{
    @Override
    public void cancel(int taskId) {
        DownloadManager.getInstance().cancel(taskId);
    }

    @Override
    public int download(String url, String downloadPath, String apkName
            , boolean showNotification, boolean installAfterDownload
            , final DownloadFileListener listener) {

        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url);

        request.setDestinationDir(downloadPath);
        request.setDestinationFileName(apkName);
        // notification visibility: 3 shows the notification, 0 hides it
        if (showNotification) {
            request.setNotificationVisibility(3);
        } else {
            request.setNotificationVisibility(0);
        }
        request.setInstallAfterDownload(installAfterDownload);
        request.setIsNotForceReDownload(true);

        // The int returned by start is the task id handed back to the caller for cancel.
        return DownloadManager.getInstance().start(request, new DownloadListener() {

            @Override
            public void canceled(DownloadTask task) {
                // Every forwarding callback checks listener first, so a null listener still runs
                // the download, just without notifications.
                if (listener != null) {
                    listener.onCanceled();
                }
            }

            @Override
            public void error(DownloadTask task, Throwable throwable) {
                if (listener != null) {
                    listener.onError(throwable);
                }
            }

            @Override
            public void paused(DownloadTask task, int completedBytes, int totalBytes) {
                if (listener != null) {
                    // Byte counts are dropped; the listener only learns that the download paused.
                    // Because resumed below is empty, no resume event follows, only further
                    // progress calls.
                    listener.onPaused();
                }
            }

            @Override
            public void pending(DownloadTask task, int completedBytes, int totalBytes) {

            }

            @Override
            public void progress(DownloadTask task, int completedBytes, int totalBytes) {
                if (listener != null) {
                    // Divides in double and truncates: 512 of 2048 bytes gives 0.25*100 = 25, and
                    // 999 of 1000 gives 99.9, reported as 99. A total of 0 or less reports 0
                    // instead of dividing.
                    listener.onProgress(totalBytes > 0 ? (int)((double)completedBytes/(double)totalBytes*100) : 0);
                }
            }

            @Override
            public void completed(DownloadTask task) {
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void connected(DownloadTask task, String etag, boolean isContinue, int completedBytes, int totalBytes) {

            }

            @Override
            public void started(DownloadTask task) {

            }

            @Override
            public void warn(DownloadTask task) {

            }

            @Override
            public void blockComplete(DownloadTask task) {

            }

            @Override
            public void resumed(DownloadTask task, int completedBytes, int totalBytes) {

            }

            @Override
            public void lowStorage(DownloadTask task) {

            }
        });
    }
}
