/*
 * Runnable unit of work; compute yields the result or throws, and TaskBase.run reports either
 * outcome.
 */
package app.task;

public abstract class TaskBody<T> implements Runnable {
  public abstract T compute() throws Exception;

}
