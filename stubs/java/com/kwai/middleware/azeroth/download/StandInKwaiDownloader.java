// Stand-in for the host app's download service that it hands to the Azeroth middleware as its
// IKwaiDownloader (not in the tree): each request is fetched over HTTP with OkHttp on a worker
// thread into its target file, and its listener hears start, then complete or fail.
package com.kwai.middleware.azeroth.download;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StandInKwaiDownloader implements IKwaiDownloader {
  static final int STATUS_PENDING = 1;
  static final int STATUS_RUNNING = 2;
  static final int STATUS_DONE = 3;
  static final int STATUS_FAILED = 4;
  static final int STATUS_CANCELED = 5;

  private final OkHttpClient mClient = new OkHttpClient();
  private final ExecutorService mExecutor = Executors.newCachedThreadPool();
  private final AtomicInteger mNextId = new AtomicInteger(1);
  private final Map<Integer, Task> mTasks = new ConcurrentHashMap<>();

  @Override
  public void startDownload(KwaiDownloadRequest request, KwaiDownloadListener listener) {
    Task task = new Task(request, mNextId.getAndIncrement());
    mTasks.put(task.mId, task);
    mExecutor.execute(() -> run(task, listener));
  }

  private void run(Task task, KwaiDownloadListener listener) {
    KwaiDownloadRequest request = task.getRequest();
    long start = SystemClock.elapsedRealtime();
    task.mStatus = STATUS_RUNNING;
    listener.onStart(task);
    File target = new File(request.getTargetDir(), request.getTargetFilename());
    Request.Builder http = new Request.Builder().url(request.getDownloadUrl());
    if (request.getRequestHeader() != null) {
      for (Map.Entry<String, String> e : request.getRequestHeader().entrySet()) {
        if (e.getValue() != null) {
          http.header(e.getKey(), e.getValue());
        }
      }
    }
    try (Response response = mClient.newCall(http.build()).execute()) {
      if (!response.isSuccessful() || response.body() == null) {
        throw new IOException("HTTP " + response.code());
      }
      task.mTotal = response.body().contentLength();
      File parent = target.getParentFile();
      if (parent != null && !parent.exists()) {
        parent.mkdirs();
      }
      try (InputStream in = response.body().byteStream();
           OutputStream out = new FileOutputStream(target)) {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          if (task.mStatus == STATUS_CANCELED) {
            listener.onCancel(task);
            return;
          }
          out.write(buffer, 0, n);
          task.mSoFar += n;
        }
      }
      task.mCostTime = SystemClock.elapsedRealtime() - start;
      task.mStatus = STATUS_DONE;
      listener.onComplete(task);
    } catch (IOException e) {
      task.mStatus = STATUS_FAILED;
      listener.onFail(task, e);
    }
  }

  /** As the interface's defaults: this downloader preloads no media. */
  @Override
  public void preloadMedia(String[] cdnUrl, String pkgId, KwaiDownloadListener listener) {
  }

  @Override
  public String exportPreloadMediaFile(String url) {
    return "";
  }

  @Override
  public boolean isMediaPreloaded(String url) {
    return false;
  }

  /**
   * Cancel only sets the status: the worker checks it between 8 KB reads, then calls onCancel and
   * leaves the partly written file in place.
   */
  @Override
  public void cancel(int taskId) {
    Task task = mTasks.get(taskId);
    if (task != null) {
      task.mStatus = STATUS_CANCELED;
    }
  }

  /**
   * Pause and resume have empty bodies here, so a running task keeps downloading, and no status
   * value stands for a paused task.
   */
  @Override
  public void pause(int taskId) {
  }

  @Override
  public void resume(int taskId) {
  }

  @Override
  public void releaseNetworkFocus(String focusTag) {
  }

  @Override
  public void requestNetworkFocus(String focusTag) {
  }

  @Override
  public int getTaskStatus(int taskId) {
    Task task = mTasks.get(taskId);
    return task == null ? 0 : task.mStatus;
  }

  @Override
  public String getDownloadUrl(int taskId) {
    Task task = mTasks.get(taskId);
    return task == null ? "" : task.getRequest().getDownloadUrl();
  }

  @Override
  public int getTaskId(String downloadUrl) {
    for (Task task : mTasks.values()) {
      if (task.getRequest().getDownloadUrl().equals(downloadUrl)) {
        return task.mId;
      }
    }
    return 0;
  }

  @Override
  public KwaiDownloadTask getTask(int taskId) {
    return mTasks.get(taskId);
  }

  static final class Task extends KwaiDownloadTask {
    final int mId;
    volatile int mStatus = STATUS_PENDING;
    volatile long mSoFar;
    volatile long mTotal;
    volatile long mCostTime;

    Task(KwaiDownloadRequest request, int id) {
      super(request);
      mId = id;
    }

    @Override public int getStatus() { return mStatus; }
    @Override public int getTaskId() { return mId; }
    @Override public long getSoFarBytes() { return mSoFar; }
    @Override public long getTotalBytes() { return mTotal; }
    /**
     * The speed is always 0 here, and setMaxSpeedInKbps ignores its argument, so no rate limit
     * applies.
     */
    @Override public int getSpeed() { return 0; }
    @Override public String getCacheKey() { return getRequest().getDownloadUrl(); }
    @Override public long getCostTime() { return mCostTime; }
    @Override public void setMaxSpeedInKbps(int maxSpeedInKbps) { }
  }
}
