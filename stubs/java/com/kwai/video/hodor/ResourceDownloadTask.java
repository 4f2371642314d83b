// Stands in for the media downloader's ResourceDownloadTask; only its CDN report record is named.
package com.kwai.video.hodor;

public class ResourceDownloadTask {
  /** The CDN statistics of one finished download. */
  public static class TaskInfo {
    public String url;
    public String host;
    public long downloadedBytes;
    public long totalBytes;
    public long costMs;
    public int errorCode;

    public int getErrorCode() {
      return errorCode;
    }
  }
}
