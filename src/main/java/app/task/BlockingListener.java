/*
 * Bridges a task's asynchronous callbacks to a waiting thread. Success or failure stores the value
 * in a one-element array owned by the caller and releases the latch, while progress is ignored.
 * Task.blockingGet creates it, awaits the latch, then reads the arrays.
 */
package app.task;

import java.util.concurrent.CountDownLatch;

public class BlockingListener implements Task.TaskListener {
  public final Task task;
  public final Object[] result_ptr;
  public final CountDownLatch latch;
  public final Exception[] exception_ptr;

  public BlockingListener(Task task, Object[] result_ptr, CountDownLatch latch, Exception[] exception_ptr) {
    super();
    this.task = task;
    this.result_ptr = result_ptr;
    this.latch = latch;
    this.exception_ptr = exception_ptr;
  }

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onStart() {
    TaskHooks.notifyStart(this);
  }

  @Override
  public void onFailed(Exception e) {
    exception_ptr[0] = e;
    latch.countDown();
  }

  @Override
  public void onSucceed(Object futureValue) {
    result_ptr[0] = futureValue;
    latch.countDown();
  }
}
