/*
 * Accepts only directories whose name parses as a yyyy-MM-dd date with a positive time. Unparsable
 * names give -1 and are rejected.
 */
package app.log.trace;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter  implements FileFilter {
    @Override
    public boolean accept(File file) {
        if (file.isDirectory() && LogFileManager.getFileTime(file) > 0) {
            return true;
        }
        return false;
    }

}
