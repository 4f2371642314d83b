package app.task;

import java.util.LinkedList;
import java.util.List;

import app.apm.common.util.Logger2;

/**
 * a basic cooperation for you to dealing with task.
 * <p/>
 * Basically, your task do not need to encapsulating results in task, since the implementation already did the job for
 * you like your driver.
 */
public abstract class TaskBase<T> extends TaskBody<T> {
  /**
   * run compares thrown values to this sentinel by identity. Throwing exactly this instance ends
   * run without publishing success or failure.
   */
  public static final Exception cancelSignal = new Exception();
  public List<ResultListener2<T>> listeners = new LinkedList<ResultListener2<T>>();

  public TaskBase() {
  }

  public abstract void updateFailure(Exception e);

  public abstract void updateResult(T newRs);

  public abstract void updateProgress(int rate);

  /*
    to effectually publish results, generally this operation within your models.
   */
  public final void publishProgress(int rate) {
    updateProgress(rate);
    for (ResultListener2<T> l : listeners) {
      l.onProgress(rate);
    }
  }

  /**
   * Runs compute once and publishes either its result or its failure, never both.
   */
  public void run() {
    T rs;
    try {
      rs = compute();
    } catch (Throwable t) {
      Exception e;
      if (t == cancelSignal) {
        return;
      } else if (t instanceof Exception) {
        e = (Exception) t;
      } else {
        // Non-Exception throwables such as Errors are wrapped, so publishFailure always receives
        // an Exception.
        e = new Exception(t);
      }
      publishFailure(e);
      return;
    }
    Logger2.log("post success");
    publishResult(rs);
  }

  /*
   to effectually publish results, generally this operation within your models.
  */
  public final void publishResult(T aaaa) {
    // The subclass update runs before any listener sees the result.
    updateResult(aaaa);
    for (ResultListener2<T> l : listeners) {
      l.onSucceed(aaaa);
    }
  }

  /*
    to effectually publish results, generally this operation within your models.
   */
  public final void publishFailure(Exception e) {
    updateFailure(e);
    for (ResultListener2<T> l : listeners) {
      l.onFailure(e);
    }
  }

  /**
   * Receives events published by this task body, separate from Task listeners.
   */
  public interface ResultListener2<T2> {
    void onProgress(int rate);

    void onSucceed(T2 rs);

    void onFailure(Exception e);
  }

  public final Object lock = new Object();

}
