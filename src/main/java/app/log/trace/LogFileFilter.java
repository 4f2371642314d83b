/*
 * Accepts files whose name ends with the configured suffix and begins with a number before the
 * first dot. With the suffix .obiwansdk.log, the name 3.obiwansdk.log passes, while
 * x.obiwansdk.log gets index -1 and is rejected.
 */
package app.log.trace;

import java.io.File;
import java.io.FileFilter;

public class LogFileFilter implements FileFilter {

    public final LogFileManager config;

    public LogFileFilter(LogFileManager config) {
        this.config = config;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        if (name.endsWith(config.getFileSuffix())) {
            if (LogFileManager.getFileIndex(file) != -1) {
                return true;
            }
        }
        return false;
    }
}
