/*
 * Bundles the item comparison with the executor that runs the difference; when none is set,
 * Builder supplies one shared single-thread executor, so every config built without an executor
 * computes its differences one after another on that same thread.
 */
package com.velbeno.gifshow.recycler.diff;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** How an AsyncListDiffer compares items and on which executor it computes the difference. */
public final class AsyncDifferConfig<T> {

  public final ItemCallback<T> mDiffCallback;
  public final Executor mBackgroundThreadExecutor;

  AsyncDifferConfig(ItemCallback<T> diffCallback, Executor backgroundThreadExecutor) {
    mDiffCallback = diffCallback;
    mBackgroundThreadExecutor = backgroundThreadExecutor;
  }

  public static final class Builder<T> {
    private final ItemCallback<T> mDiffCallback;
    private Executor mBackgroundThreadExecutor;
    private static final Object sExecutorLock = new Object();
    private static Executor sDiffExecutor = null;

    public Builder(ItemCallback<T> diffCallback) {
      mDiffCallback = diffCallback;
    }

    public Builder<T> setBackgroundThreadExecutor(Executor executor) {
      mBackgroundThreadExecutor = executor;
      return this;
    }

    public AsyncDifferConfig<T> build() {
      Executor executor = mBackgroundThreadExecutor;
      if (executor == null) {
        // The lock makes concurrent build() calls create the shared executor only once; without
        // it, two threads could each see null and make separate executors.
        synchronized (sExecutorLock) {
          if (sDiffExecutor == null) {
            sDiffExecutor = Executors.newSingleThreadExecutor();
          }
        }
        executor = sDiffExecutor;
      }
      return new AsyncDifferConfig<>(mDiffCallback, executor);
    }
  }
}
