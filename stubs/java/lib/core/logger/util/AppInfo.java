// Stands in for the log SDK's setup of the log file writer from the upload config: files go to the
// config's log directory.
package lib.core.logger.util;

import java.io.File;

import app.log.trace.LogFileManager;
import lib.core.logger.ShareItem;

public class AppInfo {
  public static LogFileManager createFileManager(ShareItem config) {
    return new LogFileManager(new File(config.getLogDirName()), config.getProductName());
  }
}
