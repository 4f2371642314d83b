// Stands in for the video player SDK's cache callback info (AwesomeCache, native code, not to be had here):
// the figures of one cache download that the app's cache callbacks read.
package com.kwai.video.cache;

public class AcCallBackInfo {
    /** Why the download stopped: 1 finished, 2 failed, 0 (or any other) cancelled. */
    public int stopReason;
    public int errorCode;
    public String sessionUUID;
    public String downloadUUID;
    public long downloadBytes;
    public long contentLength;
    public long totalBytes;
    public String currentUri;
    public String host;
    public String ip;
    public long transferConsumeMs;
    public String kwaiSign;
    public String xKsCache;
    public String cdnStatJson;
    public long progressPosition;

    /** A stop reason as text for the logs. */
    public static String stopReasonToString(int stopReason) {
        switch (stopReason) {
            case 0:
                return "cancelled";
            case 1:
                return "finished";
            case 2:
                return "failed";
            default:
                return "unknown(" + stopReason + ")";
        }
    }

    /** The figures of the download in one line, for the logs. */
    public String getPrettyString() {
        return "stopReason=" + stopReasonToString(stopReason) + " errorCode=" + errorCode
                + " host=" + host + " ip=" + ip + " uri=" + currentUri
                + " downloaded=" + downloadBytes + "/" + contentLength;
    }
}
