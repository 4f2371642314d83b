package com.velbeno.download;

import android.app.PendingIntent;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One download of DownloadManager: a FileDownloader task for the request's url and file, whose
 * progress goes to the listeners added to it and, unless the request hides it, to the download
 * notification.
 */
public class DownloadTask {

  /** Notification visibility of a request that shows no notification. */
  public static final int NOTIFICATION_HIDDEN = 0;

  public final BaseDownloadTask mBaseDownloadTask;
  public DownloadRequest mRequest;
  public final List<DownloadListener> mListeners = new CopyOnWriteArrayList<>();
  public volatile boolean mCanceled;

  public DownloadTask(DownloadRequest request) {
    mRequest = request;
    mBaseDownloadTask = FileDownloader.getImpl().create(request.getDownloadUrl())
        .setPath(request.getDestinationPath())
        .setForceReDownload(!request.mIsNotForceReDownload)
        .setWifiRequired(request.mWifiRequired)
        .setListener(new TaskListener());
    for (java.util.Map.Entry<String, String> header : request.mRequestHeaders.entrySet()) {
      mBaseDownloadTask.addHeader(header.getKey(), header.getValue());
    }
  }

  /** What a download is for: a user's download, or one fetched ahead of need. */
  public enum DownloadTaskType {
    PRE_DOWNLOAD
  }

  /** The folder the download is written into. */
  public String getDestinationDir() {
    return mRequest.mDestinationDir;
  }

  /** The file the download is written to. */
  public String getTargetFilePath() {
    return mBaseDownloadTask.getTargetFilePath();
  }

  /** Network types as a bit set (1 mobile, 2 Wi-Fi); without mobile the task waits for Wi-Fi. */
  public void setAllowedNetworkTypes(int networkTypes) {
    if (mRequest != null) {
      mRequest.setAllowedNetworkTypes(networkTypes);
    }
    mBaseDownloadTask.setWifiRequired((networkTypes & 1) == 0);
  }

  /** Not yet fetching bytes: queued in the downloader, or waiting for its turn. */
  public boolean isWaiting() {
    byte status = mBaseDownloadTask.getStatus();
    return !mCanceled && (status == FileDownloadStatus.pending
        || status == FileDownloadStatus.toLaunchPool || status == FileDownloadStatus.toFileDownloadService);
  }

  public int getId() {
    return mBaseDownloadTask.getId();
  }

  public String getUrl() {
    return mBaseDownloadTask.getUrl();
  }

  public String getFilename() {
    return mBaseDownloadTask.getFilename();
  }

  public long getSmallFileSoFarBytes() {
    return mBaseDownloadTask.getSmallFileSoFarBytes();
  }

  public long getSmallFileTotalBytes() {
    return mBaseDownloadTask.getSmallFileTotalBytes();
  }

  /** The FileDownloader task under this one. */
  public BaseDownloadTask unwrap() {
    return mBaseDownloadTask;
  }

  public void submit() {
    mCanceled = false;
    mBaseDownloadTask.start();
  }

  /** Goes on after a pause or an error; a new request replaces the notification setting. */
  public void resume(DownloadRequest request) {
    if (request != null) {
      mRequest = request;
    }
    if (mBaseDownloadTask.isRunning()) {
      return;
    }
    mCanceled = false;
    mBaseDownloadTask.reuse();
    mBaseDownloadTask.start();
  }

  public void userPause() {
    mBaseDownloadTask.pause();
  }

  /** Stops the download for good and drops its notification. */
  public void cancel() {
    mCanceled = true;
    mBaseDownloadTask.pause();
    if (isNotificationShown()) {
      DownloadNotificationManager.getInstance().cancelNotify(getId());
    }
  }

  public boolean isRunning() {
    return !mCanceled && mBaseDownloadTask.isRunning();
  }

  public boolean isPaused() {
    return !mCanceled && mBaseDownloadTask.getStatus() == FileDownloadStatus.paused;
  }

  public boolean isCanceled() {
    return mCanceled;
  }

  public boolean isError() {
    return mBaseDownloadTask.getStatus() == FileDownloadStatus.error;
  }

  public boolean isCompleted() {
    return mBaseDownloadTask.getStatus() == FileDownloadStatus.completed;
  }

  /** Not started in this process: FileDownloader has no status for it. */
  public boolean isInvalid() {
    return mBaseDownloadTask.getStatus() == FileDownloadStatus.INVALID_STATUS;
  }

  /** Only tasks that wait for Wi-Fi can have this error; see PhotoAdDownloadTask. */
  public boolean isErrorBecauseWifiRequired() {
    return false;
  }

  public void addListener(DownloadListener listener) {
    if (listener != null && !mListeners.contains(listener)) {
      mListeners.add(listener);
    }
  }

  public void removeListener(DownloadListener listener) {
    mListeners.remove(listener);
  }

  public void clearListener() {
    mListeners.clear();
  }

  private boolean isNotificationShown() {
    return mRequest != null && mRequest.mNotificationVisibility != NOTIFICATION_HIDDEN;
  }

  private void installIfAsked() {
    if (mRequest == null || !mRequest.mInstallAfterDownload || !DownloadUtil.isApkFile(getFilename())) {
      return;
    }
    try {
      DownloadUtil.buildInstallIntent(this).send();
    } catch (PendingIntent.CanceledException | RuntimeException e) {
      e.printStackTrace();
    }
  }

  /** Hands FileDownloader's callbacks to the listeners and the notification. */
  private class TaskListener extends FileDownloadListener {

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
      if (isNotificationShown()) {
        DownloadNotificationManager.getInstance().notifyDownloadPending(DownloadTask.this);
      }
      for (DownloadListener listener : mListeners) {
        listener.pending(DownloadTask.this, soFarBytes, totalBytes);
      }
    }

    @Override
    protected void started(BaseDownloadTask task) {
      for (DownloadListener listener : mListeners) {
        listener.started(DownloadTask.this);
      }
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes,
        int totalBytes) {
      for (DownloadListener listener : mListeners) {
        listener.connected(DownloadTask.this, etag, isContinue, soFarBytes, totalBytes);
      }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
      if (isNotificationShown()) {
        DownloadNotificationManager.getInstance().notifyDownloadProgress(DownloadTask.this, true);
      }
      for (DownloadListener listener : mListeners) {
        listener.progress(DownloadTask.this, soFarBytes, totalBytes);
      }
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) throws Throwable {
      for (DownloadListener listener : mListeners) {
        listener.blockComplete(DownloadTask.this);
      }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
      if (isNotificationShown()) {
        DownloadNotificationManager.getInstance().notifyDownloadCompleted(DownloadTask.this);
      }
      for (DownloadListener listener : mListeners) {
        listener.completed(DownloadTask.this);
      }
      installIfAsked();
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
      if (mCanceled) {
        for (DownloadListener listener : mListeners) {
          listener.canceled(DownloadTask.this);
        }
        return;
      }
      if (isNotificationShown()) {
        DownloadNotificationManager.getInstance().notifyDownloadProgress(DownloadTask.this, true);
      }
      for (DownloadListener listener : mListeners) {
        listener.paused(DownloadTask.this, soFarBytes, totalBytes);
      }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
      if (isNotificationShown()) {
        DownloadNotificationManager.getInstance().notifyDownloadProgress(DownloadTask.this, true);
      }
      for (DownloadListener listener : mListeners) {
        listener.error(DownloadTask.this, e);
      }
    }

    @Override
    protected void warn(BaseDownloadTask task) {
      for (DownloadListener listener : mListeners) {
        listener.warn(DownloadTask.this);
      }
    }
  }

  /** What to download, where to, and how the download shows itself. */
  public static class DownloadRequest {
    public final String mDownloadUrl;
    public String mDestinationDir;
    public String mDestinationFileName;
    public int mNotificationVisibility = NOTIFICATION_HIDDEN;
    public boolean mInstallAfterDownload;
    public boolean mIsNotForceReDownload;
    public boolean mWifiRequired;
    public boolean mIsPhotoAdDownloadRequest;
    public final java.util.Map<String, String> mRequestHeaders = new java.util.LinkedHashMap<>();
    /** The business the download is counted under. */
    public String mBizType;
    /** The kind of resource downloaded, as the CDN logs count it. */
    public int mResourceType;
    /** True when the download goes with the others at normal speed, false when it is wanted now. */
    public boolean mEnqueue;
    public DownloadTaskType mDownloadTaskType;

    public DownloadRequest(String downloadUrl) {
      mDownloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
      return mDownloadUrl;
    }

    public boolean isPhotoAdDownloadRequest() {
      return mIsPhotoAdDownloadRequest;
    }

    public DownloadRequest setDestinationDir(String destinationDir) {
      mDestinationDir = destinationDir;
      return this;
    }

    public DownloadRequest setDestinationFileName(String destinationFileName) {
      mDestinationFileName = destinationFileName;
      return this;
    }

    public DownloadRequest setNotificationVisibility(int notificationVisibility) {
      mNotificationVisibility = notificationVisibility;
      return this;
    }

    public DownloadRequest setInstallAfterDownload(boolean installAfterDownload) {
      mInstallAfterDownload = installAfterDownload;
      return this;
    }

    public DownloadRequest setBizType(String bizType) {
      mBizType = bizType;
      return this;
    }

    public DownloadRequest addRequestHeader(String name, String value) {
      mRequestHeaders.put(name, value);
      return this;
    }

    public DownloadRequest setResourceType(int resourceType) {
      mResourceType = resourceType;
      return this;
    }

    public DownloadRequest setEnqueue(boolean enqueue) {
      mEnqueue = enqueue;
      return this;
    }

    /** Network types as a bit set (1 mobile, 2 Wi-Fi); without mobile the download needs Wi-Fi. */
    public DownloadRequest setAllowedNetworkTypes(int networkTypes) {
      mWifiRequired = (networkTypes & 1) == 0;
      return this;
    }

    public DownloadRequest setDownloadTaskType(DownloadTaskType downloadTaskType) {
      mDownloadTaskType = downloadTaskType;
      return this;
    }

    public DownloadRequest setIsNotForceReDownload(boolean isNotForceReDownload) {
      mIsNotForceReDownload = isNotForceReDownload;
      return this;
    }

    /**
     * The file the download goes to: the destination folder (DownloadManager's folder when none
     * is set) and the file name (the last part of the url when none is set).
     */
    String getDestinationPath() {
      String dir = mDestinationDir;
      if (TextUtils.isEmpty(dir) && DownloadConfigHolder.getDownloadDir() != null) {
        dir = DownloadConfigHolder.getDownloadDir().getAbsolutePath();
      }
      String name = mDestinationFileName;
      if (TextUtils.isEmpty(name)) {
        String path = android.net.Uri.parse(mDownloadUrl).getLastPathSegment();
        name = TextUtils.isEmpty(path) ? String.valueOf(mDownloadUrl.hashCode()) : path;
      }
      return new File(dir, name).getPath();
    }
  }
}
