/*
 * Provides two shared executors. One posts work to the Android main thread's queue, and the other
 * is a cached thread pool that adds threads on demand for background work. Task listeners use the
 * main one unless another is given.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutors {
  public static final Executor mainExecutor;
  public static final ExecutorService backgroundExecutor;

  static {
    mainExecutor = new MainThreadExecutor();
    backgroundExecutor = Executors.newCachedThreadPool();
  }

  /**
   * main thread executor.
   */
  static final class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor() {
      super();
      this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(@NonNull Runnable command) {
      // Commands are queued and run later, in posting order, on the main looper's thread, even
      // when the caller is already on that thread.
      handler.post(command);
    }
  }
}
