package com.velbeno.download;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import g.d0.a.c;
import g.d0.a.d.b;

import io.reactivex.functions.Consumer;
import i.c.f0.b.a;

/**
 * Callbacks for one task. mTaskId is set through setId when DownloadManager.addListener attaches
 * the listener.
 */
public abstract class DownloadListener {
  public int mTaskId;

  public abstract void pending(DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void started(DownloadTask task);

  public abstract void connected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes);

  public abstract void progress(DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void blockComplete(DownloadTask task);

  public abstract void completed(DownloadTask task);

  public abstract void paused(DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void error(DownloadTask task, Throwable e);

  public abstract void warn(DownloadTask task);

  public abstract void canceled(DownloadTask task);

  public abstract void resumed(DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void lowStorage(DownloadTask task);

  public final void setId(int taskId) {
    mTaskId = taskId;
  }

  /**
   * Removes this listener from its task when the lifecycle emits DESTROY, so a closed screen stops
   * getting callbacks. Call it after the listener is added, because removal uses mTaskId.
   */
  public final DownloadListener releaseOnDestroy(RxFragmentActivity activity) {
    activity.c()
        .doOnNext(new Consumer<g.d0.a.d.a>() {
          @Override
          public void accept(g.d0.a.d.a event) {
            if (event == g.d0.a.d.a.DESTROY) {
              DownloadManager.getInstance().removeListener(mTaskId, DownloadListener.this);
            }
          }
        })
        .compose(c.a(activity.c(), g.d0.a.d.a.DESTROY))
        .subscribe(a.d());
    return this;
  }

  /**
   * Same DESTROY-time removal for a lifecycle provider instead of an activity.
   */
  public final DownloadListener releaseOnDestroy(final g.d0.a.e.a provider) {
    provider.a()
        .doOnNext(new Consumer<b>() {
          @Override
          public void accept(b event) {
            if (event == b.DESTROY) {
              DownloadManager.getInstance().removeListener(mTaskId, DownloadListener.this);
            }
          }
        })
        .compose(c.a(provider.a(), b.DESTROY))
        .subscribe(a.d());
    return this;
  }
}
