/*
 * Listener attached to one child task that folds the child's events into a combined task. Progress
 * is scaled by the child count, and a child's failure fails the combined task. A counter array
 * shared by all sibling listeners makes the combined task succeed once every child has succeeded,
 * with results gathered in the list's order.
 */
package app.task;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class AllTasksListener implements Task.TaskListener {
  public final Task taskAll;
  public final Task task;
  public final int size;
  public final int[] completedCounter;
  public final List tptrlist;
  private float reportedShare;

  public AllTasksListener(Task taskAll, Task task, int size, int[] completedCounter, List ptrlist) {
    this.taskAll = taskAll;
    this.task = task;
    this.size = size;
    this.completedCounter = completedCounter;
    tptrlist = ptrlist;
  }

  @Override
  public void onProgress(float progress) {
    // Once the combined task has failed, this listener removes itself from its child instead of
    // reporting.
    if (taskAll.isFailed()) {
      task.addListenerSilently(this);
      return;
    }
    Task xoptTask = taskAll;
    // Each child owns 1/size of the combined progress, and subtracting the share reported last
    // adds only the change: with size 4, reports of 0.4 then 0.8 each add 0.1.
    float step = progress / size;
    xoptTask.reportProgress(xoptTask.getProgress() + step - reportedShare);
    reportedShare = step;
  }

  @Override
  public void onStart() {
    TaskHooks.notifyStart(this);
  }

  @Override
  public void onFailed(Exception e) {
    task.addListenerSilently(this);
    taskAll.fail(e);
  }

  @Override
  public void onSucceed(Object futureValue) {
    completedCounter[0]++;
    if (completedCounter[0] == size) {
      List list = new LinkedList();
      for (Iterator ptrit = tptrlist.iterator(); ptrit.hasNext(); ) {
        Task optTask = (Task) ptrit.next();
        Object aObj = optTask.getResult();
        list.add(aObj);
      }
      taskAll.succeed(list);
    }
  }
}
