/*
 * No-op base set of download callbacks for a HodorDownloadTask; subclasses override only the
 * events they need and register through addListener. The task invokes blockComplete on its
 * callback thread and its other events on the UI thread.
 */
package com.velbeno.gifshow.magic.data.download.hodor;

import com.kwai.video.hodor.ResourceDownloadTask;

import java.io.IOException;

public class HodorDownloadListener {
    /**
     * Throwing here makes the task post onFailed instead of the final onProgress and onCompleted
     * for that download.
     */
    public void blockComplete(HodorDownloadTask hodorDownloadTask) throws IOException {
    }

    public void onCanceled(HodorDownloadTask hodorDownloadTask) {
    }

    public void onCdnReport(HodorDownloadTask hodorDownloadTask, ResourceDownloadTask.TaskInfo taskInfo) {
    }

    public void onCompleted(HodorDownloadTask hodorDownloadTask) {
    }

    public void onFailed(HodorDownloadTask hodorDownloadTask, Throwable e) {
    }

    public void onPaused(HodorDownloadTask hodorDownloadTask, long soFarBytes, long totalBytes) {
    }

    public void onPending(HodorDownloadTask hodorDownloadTask) {
    }

    public void onProgress(HodorDownloadTask hodorDownloadTask, long soFarBytes, long totalBytes) {
    }

    public void onResumed(HodorDownloadTask hodorDownloadTask, long soFarBytes, long totalBytes) {
    }

    public void onStarted(HodorDownloadTask hodorDownloadTask) {
    }
}
