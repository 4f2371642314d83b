/*
 * Receives FileDownloader's callbacks for its BaseDownloadTasks and forwards each one to a single
 * DownloadListener, after mapping the library task back to the DownloadTask in mDownloadTasks that
 * stands for it. Every callback runs the same two steps: find looks the task up, then the listener
 * is called only when both the listener and the match are non-null, so callbacks about unknown
 * tasks are dropped without a trace. The constructor keeps the caller's list object itself, so
 * tasks added to it later are found too.
 */
package com.velbeno.download.wrapper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadTask;

import java.util.List;

/**
 * Gives the callbacks of a FileDownloader queue of tasks to one DownloadListener, each with the
 * DownloadTask of the queue that it is about.
 */
public class FileDownloadListenerWrapper extends FileDownloadListener {

  public final DownloadListener mListener;
  public final List<DownloadTask> mDownloadTasks;

  public FileDownloadListenerWrapper(DownloadListener listener, List<DownloadTask> downloadTasks) {
    mListener = listener;
    mDownloadTasks = downloadTasks;
  }

  private DownloadTask find(BaseDownloadTask task) {
    for (DownloadTask downloadTask : mDownloadTasks) {
      // A task matches when its unwrapped library object is this very task or when the ids are
      // equal, so a different task object for the same download still maps back. The first match
      // in list order wins, and each callback costs one pass over the list.
      if (downloadTask.unwrap() == task || downloadTask.getId() == task.getId()) {
        return downloadTask;
      }
    }
    // Null here means no task in the list matched, and every callback below then skips the
    // listener.
    return null;
  }

  @Override
  protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      mListener.pending(downloadTask, soFarBytes, totalBytes);
    }
  }

  @Override
  protected void started(BaseDownloadTask task) {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      mListener.started(downloadTask);
    }
  }

  @Override
  protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes,
      int totalBytes) {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      mListener.connected(downloadTask, etag, isContinue, soFarBytes, totalBytes);
    }
  }

  @Override
  protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      mListener.progress(downloadTask, soFarBytes, totalBytes);
    }
  }

  @Override
  protected void blockComplete(BaseDownloadTask task) throws Throwable {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      // Nothing catches here, so an IOException from the listener goes straight back to the
      // library, whose callback is declared to throw.
      mListener.blockComplete(downloadTask);
    }
  }

  @Override
  protected void completed(BaseDownloadTask task) {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      mListener.completed(downloadTask);
    }
  }

  @Override
  protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      mListener.paused(downloadTask, soFarBytes, totalBytes);
    }
  }

  @Override
  protected void error(BaseDownloadTask task, Throwable e) {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      mListener.error(downloadTask, e);
    }
  }

  @Override
  protected void warn(BaseDownloadTask task) {
    DownloadTask downloadTask = find(task);
    if (mListener != null && downloadTask != null) {
      mListener.warn(downloadTask);
    }
  }
}
