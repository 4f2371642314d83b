// Stands in for the log task server's api (begin/end of an upload task): no such server here, so
// every task may begin and its end is only logged.
package app.log.upload.task;

import android.util.Log;

public class LogTaskApi {

  public static boolean checkBegin(String taskId, String taskType) {
    return true;
  }

  public static void notifyEnd(String taskId, String taskType, int status, String fileId) {
    Log.i("LogTaskApi", "task " + taskId + " ended: " + status + " " + fileId);
  }
}
