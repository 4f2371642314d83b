// Stands in for the video player SDK's cache callback (AwesomeCache, native code, not to be had here):
// told the progress of a cache session and the end of each download. The stand-in cache downloads
// nothing by itself, so only callers that report a download call these.
package com.kwai.video.cache;

public abstract class AwesomeCacheCallback {
    public void onSessionProgress(AcCallBackInfo info) {
    }

    public void onDownloadFinish(AcCallBackInfo info) {
    }
}
