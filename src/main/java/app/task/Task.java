package app.task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import app.apm.common.util.Logger2;

/**
 * a basic cooperation for you to dealing with task.
 *
 * task represents a job scheduled to background worker thread to finish only once.
 * <p/>
 * thread safety concerned for simple operations.
 */
public final class Task<TResult> {
  /**
   * A notification carries the current state, so each state doubles as the event type delivered to
   * listeners.
   */
  public static final int STATE_CREATED = 10000;
  public static final int STATE_RUNNING = 10090;
  public static final int STATE_IN_PROGRESS = 10100;
  public static final int STATE_SUCCESS = 10200;
  public static final int STATE_FAILURE = 10500;

  public TResult result;
  public Exception error;
  public int state;
  public final Object lock = new Object();
  public float progress = 0f;

  public final ListenerRegistry<TResult> listeners = new ListenerRegistry<>();
  public long stamp;

  /**
   * stamp to make task different from other having same value.
   */

  public Task() {
    super();
    // Hash code plus current millis; for example, hash 100 at time 1000 gives 1100.
    stamp = this.hashCode() + System.currentTimeMillis();
  }

  /**
   * The task starts in STATE_CREATED with v as its result. Notifications in that state reach no
   * listener callback.
   */
  public static <T> Task<T> ofValue(T v) {
    Task<T> task = new Task<T>();
    task.setState(STATE_CREATED);
    task.setResult(v);
    return task;
  }

  /**
   * Because addListener notifies immediately, a listener added to this task receives onSucceed
   * right away.
   */
  public static <T> Task<T> succeededWith(T successedValue) {
    Task<T> task = new Task<>();
    task.setState(STATE_SUCCESS);
    task.setResult(successedValue);
    return task;
  }

  public static float progressOf(Task task) {
    return task.progress;
  }

  public static Object resultOf(Task task) {
    return task.result;
  }

  public static Exception errorOf(Task task) {
    return task.error;
  }

  public int getState() {
    return state;
  }

  public final void setState(int state) {
    this.state = state;
  }

  public TResult getResult() {
    return result;
  }

  public final void setResult(TResult result) {
    this.result = result;
  }

  public Exception getError() {
    return error;
  }

  /**
   * State and error are set under lock. Listeners are notified after the lock is released.
   */
  public Task<TResult> fail(Exception error) {
    synchronized (lock) {
      setState(STATE_FAILURE);
      setError(error);
    }
    notifyListeners();
    return this;
  }

  public long getStamp() {
    return stamp;
  }

  /**
   * Also replaces the result with v.
   */
  public Task<TResult> markStarted(TResult v) {
    synchronized (lock) {
      setState(STATE_RUNNING);
      setResult(v);
    }
    notifyListeners();
    return this;
  }

  public float getProgress() {
    return progress;
  }

  public final void setProgressValue(float progress) {
    this.progress = progress;
  }

  /**
   * Sets the state to STATE_IN_PROGRESS whatever it was before.
   */
  public Task<TResult> reportProgress(float progress) {
    synchronized (lock) {
      setState(STATE_IN_PROGRESS);
      setProgressValue(progress);
    }
    notifyListeners();
    return this;
  }

  /**
   * whether the task has failed.
   *
   * @return true if failed
   */
  public boolean isFailed() {
    return state == STATE_FAILURE;
  }

  public Task<TResult> succeed(TResult result) {
    synchronized (lock) {
      setState(STATE_SUCCESS);
      setResult(result);
    }
    notifyListeners();
    return this;
  }

  /*
   * try to eliminate the listener
   */
  public Task<TResult> addListenerSilently(TaskListener<TResult> listener) {
    ListenerNotifier<TResult> onTaskComplete = new ListenerNotifier<>(TaskExecutors.mainExecutor, listener);
    listeners.removeListener(onTaskComplete);
    return this;
  }

  /**
   * add a listener for this task.
   */
  public Task<TResult> addListener(Executor exec, TaskListener<TResult> listener) {
    // Adding a listener notifies only the new listener with the current state.
    ListenerNotifier<TResult> onTaskComplete = new ListenerNotifier<>(exec, listener);
    listeners.addListener(onTaskComplete);

    onTaskComplete.onComplete(this);
    return this;
  }

  public Task<TResult> addListener(TaskListener<TResult> listener) {
    addListener(TaskExecutors.mainExecutor, listener);
    return this;
  }

  public final void setError(Exception error) {
    this.error = error;
  }

  public final void notifyListeners() {
    listeners.notifyListeners(this);
  }

  /**
   * blocking current thread until the task is finished whatever result is.
   * <p/>
   * this will consume uptime for physical device, should using with STILL background thread.
   */
  @SuppressWarnings("unchecked")
  public TResult blockingGet() {
    // Blocks with no timeout until a success or failure reaches the latch. Delivery uses the
    // background executor.
    try {
      final CountDownLatch latch = new CountDownLatch(1);
      Object[] val_ptr = {null};
      Exception[] ex_ptr = {null};
      TaskListener listener = new BlockingListener(this, val_ptr, latch, ex_ptr);
      addListener(TaskExecutors.backgroundExecutor, listener);
      Logger2.log("[blockGet] wait task finish at " + Thread.currentThread().getName());
      try {
        latch.await();
      } finally {
        listeners.removeListener(new ListenerNotifier<TResult>(TaskExecutors.backgroundExecutor, listener));
      }
      // A successful null result falls through and returns null, because only failures set the
      // error.
      if (val_ptr[0] != null) {
        return (TResult) val_ptr[0];
      } else if (ex_ptr[0] != null) {
        throw ex_ptr[0];
      }
      return null;
    } catch (Throwable e) {
      // Any throwable, including checked exceptions and InterruptedException, is rethrown
      // unchanged without being declared.
      throw Task.<RuntimeException>sneakyThrow(e);
    }
  }

  // rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
    throw (E) t;
  }

  /**
   * Callbacks run on the executor given when the listener was added.
   */
  public interface TaskListener<TResult> {
    /**
     * start is just started.
     */
    default void onStart() {
    }

    /**
     * notifying this event, treating as updating the UI.
     *
     * @param progress rate of progress
     */
    void onProgress(float progress);

    /**
     * this should handling in caller.
     *
     * @param e
     */
    void onFailed(Exception e);

    void onSucceed(TResult futureValue);
  }

  /**
   * the convenient way to composite the listener and executors.
   *
   * @param <T>
   */
  static class ListenerNotifier<T> implements OnTaskComplete<T> {
    public final Executor executor;
    public final TaskListener<T> listener;

    public ListenerNotifier(Executor executor, TaskListener<T> listener) {
      super();
      this.executor = executor;
      this.listener = listener;
    }

    /**
     * Equality depends only on the wrapped listener, which lets removal work with a fresh wrapper.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || ListenerNotifier.class != o.getClass()) {
        return false;
      }
      ListenerNotifier<?> ln = (ListenerNotifier<?>) o;
      return ln.listener.equals(this.listener);
    }

    @Override
    public int hashCode() {
      return listener.hashCode();
    }

    @Override
    public void onComplete(Task<T> task) {
      float progress = progressOf(task);
      T result = (T) resultOf(task);
      Exception error = errorOf(task);
      int state = task.getState();
      executor.execute(new ListenerEvent(this, state, progress, error, result));
    }

    public static TaskListener listenerOf(ListenerNotifier tListenerNotifier) {
      return tListenerNotifier.listener;
    }
  }
}
