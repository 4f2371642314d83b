// Stands in for the log SDK's upload task scheduler: queues the config's tasks and hands them, one
// at a time, to its listeners; pause() holds the queue while one upload runs, resume() goes on.
package app.logdispatch;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.kwai.logger.model.ObiwanConfig;

public class LogTaskScheduler {

  public interface TaskListener {
    void onTask(ObiwanConfig.Task task);
  }

  private static final LogTaskScheduler INSTANCE = new LogTaskScheduler();

  private final ArrayDeque<ObiwanConfig.Task> mTasks = new ArrayDeque<>();
  private final List<TaskListener> mListeners = new CopyOnWriteArrayList<>();
  private boolean mPaused;

  public static LogTaskScheduler getInstance() {
    return INSTANCE;
  }

  public void addListener(TaskListener listener) {
    mListeners.add(listener);
  }

  public void enqueueTasks(List<ObiwanConfig.Task> tasks) {
    synchronized (this) {
      if (tasks != null) {
        mTasks.addAll(tasks);
      }
    }
    next();
  }

  public synchronized void pause() {
    mPaused = true;
  }

  public void resume() {
    synchronized (this) {
      mPaused = false;
    }
    next();
  }

  private void next() {
    ObiwanConfig.Task task;
    synchronized (this) {
      if (mPaused || mTasks.isEmpty()) {
        return;
      }
      task = mTasks.poll();
    }
    for (TaskListener listener : mListeners) {
      listener.onTask(task);
    }
  }
}
