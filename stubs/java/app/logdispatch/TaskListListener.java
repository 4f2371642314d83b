// Stands in for the log SDK's receiver of the upload tasks in the remote config.
package app.logdispatch;

import java.util.List;

import com.kwai.logger.model.ObiwanConfig;

public interface TaskListListener {
  void onTasks(List<ObiwanConfig.Task> tasks);
}
