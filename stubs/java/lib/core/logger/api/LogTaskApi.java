// Stands in for the log server's task api (a task id for a user-started upload): no such server here,
// so asking for a task id fails.
package lib.core.logger.api;

import java.io.IOException;

import io.reactivex.Observable;

public class LogTaskApi {
  public static Observable<String> prepareTaskId(String userId, String productName, String appVersion) {
    return Observable.error(new IOException("no log task server"));
  }
}
