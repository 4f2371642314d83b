// Stands in for Google Play services' Task (play-services-tasks, served on Google's repository, not
// Maven Central): a finished result or failure that listeners are told about when they are added.
package com.google.android.gms.tasks;

public class Task<T> {
  private final T mResult;
  private final Exception mException;

  public Task(T result, Exception exception) {
    mResult = result;
    mException = exception;
  }

  public boolean isSuccessful() {
    return mException == null;
  }

  public T getResult() {
    return mResult;
  }

  public Exception getException() {
    return mException;
  }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    listener.onComplete(this);
    return this;
  }
}
