package com.velbeno.gifshow.encode;

import android.util.SparseArray;

import com.velbeno.utility.Utils;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Encodes requests one at a time on its own thread and tells its listeners, on the main thread, of
 * each task's progress and status. The editor engine's transcoder is outside the build: a camera
 * buffer, already an encoded video, is written to the output path as it is.
 */
public class EncodeManager {

  /** Told of every task's progress and status changes. */
  public interface EncodeListener {
    void onProgressChanged(float progress, EncodeInfo encodeInfo);

    void onStatusChanged(EncodeInfo.Status status, EncodeInfo encodeInfo);
  }

  private final SparseArray<EncodeInfo> mTasks = new SparseArray<>();
  private final List<EncodeListener> mListeners = new CopyOnWriteArrayList<>();
  private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
  private int mNextId = 1;

  /** Queues the request as a new pending task; returns its id. */
  public synchronized int add(EncodeRequest request) {
    int id = mNextId++;
    mTasks.put(id, new EncodeInfo(id, request));
    return id;
  }

  public synchronized EncodeInfo getEncodeInfo(int id) {
    return mTasks.get(id);
  }

  /** True while a task waits or encodes. */
  public synchronized boolean hasUnfinishedTask() {
    for (int i = 0; i < mTasks.size(); i++) {
      EncodeInfo.Status status = mTasks.valueAt(i).mStatus;
      if (status == EncodeInfo.Status.PENDING || status == EncodeInfo.Status.ENCODING) {
        return true;
      }
    }
    return false;
  }

  public void addListener(EncodeListener listener) {
    mListeners.add(listener);
  }

  public void removeListener(EncodeListener listener) {
    mListeners.remove(listener);
  }

  /** Starts the task unless it is missing or already running or done. */
  public void runTask(final EncodeInfo info) {
    if (info == null || info.mStatus != EncodeInfo.Status.PENDING) {
      return;
    }
    setStatus(info, EncodeInfo.Status.ENCODING);
    mExecutor.execute(() -> setStatus(info, encode(info) ? EncodeInfo.Status.COMPLETE : EncodeInfo.Status.FAILED));
  }

  private boolean encode(EncodeInfo info) {
    EncodeRequest request = info.mRequest;
    if (request.mVideoBufferPath == null || request.mOutputPath == null) {
      info.mThrowable = new IllegalArgumentException("no recorded buffer to encode");
      return false;
    }
    File buffer = new File(request.mVideoBufferPath);
    try {
      FileUtils.copyFile(buffer, new File(request.mOutputPath));
    } catch (IOException e) {
      info.mThrowable = e;
      return false;
    }
    if (request.mAutoDeleteBuffer) {
      FileUtils.deleteQuietly(buffer);
    }
    info.mProgress = 1f;
    Utils.runOnUiThread(() -> {
      for (EncodeListener listener : mListeners) {
        listener.onProgressChanged(info.mProgress, info);
      }
    });
    return true;
  }

  private void setStatus(final EncodeInfo info, final EncodeInfo.Status status) {
    info.mStatus = status;
    Utils.runOnUiThread(() -> {
      for (EncodeListener listener : mListeners) {
        listener.onStatusChanged(status, info);
      }
    });
  }
}
