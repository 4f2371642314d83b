// Stands in for the log SDK's client of the log server's notifier: keeps the credentials it is given
// (no such server here).
package lib.core.logger.api;

public class LogNotifierClient {
  private static final LogNotifierClient INSTANCE = new LogNotifierClient();
  private String mAppKey;
  private String mToken;

  public static LogNotifierClient getInstance() {
    return INSTANCE;
  }

  public void setCredentials(String appKey, String token) {
    mAppKey = appKey;
    mToken = token;
  }
}
