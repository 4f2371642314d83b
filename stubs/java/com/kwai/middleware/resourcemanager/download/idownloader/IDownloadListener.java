// Stands in for the resource-manager middleware SDK's IDownloadListener: one download's callbacks.
package com.kwai.middleware.resourcemanager.download.idownloader;

import com.kwai.video.hodor.ResourceDownloadTask;

public interface IDownloadListener {
  void onCancel(String id, String downloadUrl);

  void onCdnReport(String id, ResourceDownloadTask.TaskInfo info);

  void onCompleted(String id, String path, String downloadUrl);

  void onFailed(String id, Throwable e, String fallbackUrl, String downloadUrl);

  void onProgress(String id, long soFarBytes, long totalBytes);
}
