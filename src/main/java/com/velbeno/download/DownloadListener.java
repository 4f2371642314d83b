/*
 * Base class for a download task's lifecycle callbacks, from pending through progress to
 * completed, paused, error or canceled. DownloadManager.addListener stamps mTaskId through setId
 * before it attaches the listener. The releaseOnDestroy helpers later use that id to detach the
 * listener from its task when an activity or fragment is destroyed.
 */
package com.velbeno.download;

import java.io.IOException;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public abstract class DownloadListener {
  /**
   * Id of the task this listener is attached to. releaseOnDestroy reads it when the DESTROY event
   * arrives, not when releaseOnDestroy is called, so setId only has to happen before destruction.
   */
  public int mTaskId;

  public abstract void pending(DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void started(DownloadTask task);

  public abstract void connected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes);

  public abstract void progress(DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void blockComplete(DownloadTask task) throws IOException;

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

  public final DownloadListener releaseOnDestroy(RxFragmentActivity activity) {
    // Watches the activity lifecycle and removes this listener on DESTROY. takeUntil ends the
    // subscription at that same event, so nothing stays subscribed after it.
    activity.lifecycle()
        .doOnNext(new Consumer<ActivityEvent>() {
          @Override
          public void accept(ActivityEvent event) {
            if (event == ActivityEvent.DESTROY) {
              DownloadManager.getInstance().removeListener(mTaskId, DownloadListener.this);
            }
          }
        })
        .takeUntil(Functions.equalsWith(ActivityEvent.DESTROY))
        .subscribe(Functions.emptyConsumer());
    // Returns this so the call can be chained where the listener is created or passed.
    return this;
  }

  public final DownloadListener releaseOnDestroy(final LifecycleProvider<FragmentEvent> provider) {
    // Same pattern as the activity version, keyed on FragmentEvent.DESTROY.
    provider.lifecycle()
        .doOnNext(new Consumer<FragmentEvent>() {
          @Override
          public void accept(FragmentEvent event) {
            if (event == FragmentEvent.DESTROY) {
              DownloadManager.getInstance().removeListener(mTaskId, DownloadListener.this);
            }
          }
        })
        .takeUntil(Functions.equalsWith(FragmentEvent.DESTROY))
        .subscribe(Functions.emptyConsumer());
    return this;
  }
}
