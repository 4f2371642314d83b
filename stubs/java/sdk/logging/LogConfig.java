// Stands in for the logging SDK's config: the report platform, the log directory and the level mask
// that LoggerInit sets before handing it to KwaiLog.
package sdk.logging;

public class LogConfig extends lib.core.logger.ShareItem {

  private final String mPlatform;
  private final String mLogDir;
  private int mLogLevel;
  private boolean mPrepared;

  public LogConfig(String platform, String logDir) {
    mPlatform = platform;
    mLogDir = logDir;
  }

  public void setLogLevel(int logLevel) {
    mLogLevel = logLevel;
  }

  /** Creates the log directory. */
  public void prepare() {
    new java.io.File(mLogDir).mkdirs();
    mPrepared = true;
  }

  public String getPlatform() {
    return mPlatform;
  }

  public String getLogDir() {
    return mLogDir;
  }

  @Override
  public String getProductName() {
    return mPlatform;
  }

  @Override
  public String getLogDirName() {
    return mLogDir;
  }

  public int getLogLevel() {
    return mLogLevel;
  }

  public boolean isPrepared() {
    return mPrepared;
  }
}
