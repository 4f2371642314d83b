/*
 * Combines tasks into one that succeeds with their results in list order once all of them succeed,
 * or fails when any one fails; its listeners run on the main executor.
 */
package app.task;

import java.util.LinkedList;
import java.util.List;

public class TaskUtils {

  public static <T> Task<List<T>> all(List<Task<T>> list) {
    // An empty input list yields a task left in STATE_CREATED that holds an empty list, because no
    // listener is ever attached.
    List<T> _list = new LinkedList<>();
    for (Task<T> x : list) {
      _list.add(x.getResult());
    }
    Task<List<T>> task = Task.ofValue(_list);
    int completedCounter[] = {0};
    int size = list.size();
    for (Task<T> x : list) {
      AllTasksListener l = new AllTasksListener(task, x, size, completedCounter, list);
      x.addListener(TaskExecutors.mainExecutor, l);
    }
    return task;
  }
}
