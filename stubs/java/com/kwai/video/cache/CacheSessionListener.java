// Stands in for the video player SDK's cache session listener (AwesomeCache, native code, not to be had here):
// told when a cache session starts and closes, and of each download in it.
package com.kwai.video.cache;

public interface CacheSessionListener {
    void onSessionStart(String sessionId, long offset, long length, long total);

    void onDownloadStarted(long startPosition, String url, String host, String ip, int code, long length);

    void onDownloadProgress(long downloaded, long total);

    void onDownloadPaused();

    void onDownloadResumed();

    void onDownloadStopped(int resp, long bytes, long duration, String url, int error, String type, String res, String ip, String container);

    void onSessionClosed(int code, long duration, long errCode, long total, String errReason, boolean success);
}
