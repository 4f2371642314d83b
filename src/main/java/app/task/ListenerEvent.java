/*
 * Carries a snapshot of a task's state, progress, error and result, taken when the notifier fired.
 * It runs on the notifier's executor and calls the one listener callback that matches that state.
 */
package app.task;

/**
 * delivers one task event to its listener.
 */
public class ListenerEvent implements Runnable {
  public final float progress;
  public final Exception error;
  public final Object result;
  public final Task.ListenerNotifier listener;
  public final int eventType;

  public ListenerEvent(Task.ListenerNotifier listener, int state, float progress, Exception error, Object result) {
    this.listener = listener;
    this.eventType = state;
    this.progress = progress;
    this.error = error;
    this.result = result;
  }

  @Override
  public void run() {
    // STATE_CREATED has no case, so an event for a task that has not started delivers nothing.
    switch (eventType) {
      case Task.STATE_IN_PROGRESS:
        Task.ListenerNotifier.listenerOf(listener).onProgress(progress);
        break;
      case Task.STATE_SUCCESS:
        Task.ListenerNotifier.listenerOf(listener).onSucceed(result);
        break;
      case Task.STATE_FAILURE:
        Task.ListenerNotifier.listenerOf(listener).onFailed(error);
        break;
      case Task.STATE_RUNNING:
        Task.ListenerNotifier.listenerOf(listener).onStart();
        break;
    }
  }
}
