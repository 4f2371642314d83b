/*
 * Runs a TaskBase computation on a caller-supplied executor and mirrors its outcome into a Task
 * returned to the caller. start creates that Task before submitting, because the update methods
 * write into it as run publishes progress, results or failures.
 */
package app.task;

import java.util.concurrent.Executor;

/**
 * a facade to <task>
 *
 * @param <T>
 */
public abstract class BackgroundTask<T> extends TaskBase<T> {
  public Task<T> result;
  public volatile boolean cancelled = false;

  public Task<T> start(Executor exec) {
    return start(exec, null);
  }

  public Task<T> start(Executor exec, final T progressData) {
    result = Task.ofValue(progressData);
    exec.execute(this);
    return result;
  }

  @Override
  public final void updateFailure(Exception e) {
    result.fail(e);
  }

  @Override
  public final void updateResult(T newRs) {
    result.succeed(newRs);
  }

  @Override
  public final void updateProgress(int rate) {
    result.reportProgress((float) rate);
  }
}
