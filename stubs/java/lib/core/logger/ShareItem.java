// Stands in for the logging SDK's upload config (KwaiLog.init2 keeps it): the business (product) name,
// the log directory, the cache limit and the upload credentials.
package lib.core.logger;

public class ShareItem {

  public String getProductName() {
    return null;
  }

  public String getLogDirName() {
    return null;
  }

  /** 0 leaves the cache manager's own limit. */
  public int getMaxCacheSize() {
    return 0;
  }

  public String getAppKey() {
    return null;
  }

  public String getToken() {
    return null;
  }

  public String getUserId() {
    return null;
  }

  public String getAppVersion() {
    return null;
  }
}
