/*
 * Sorts log files in ascending order of the number before the first dot, so 2 sorts before 10.
 * Names that cannot be parsed count as -1 and sort first.
 */
package app.log.trace;

import java.io.File;
import java.util.Comparator;

public class LogFileComparator implements Comparator<File> {

    public final LogFileManager config;

    public LogFileComparator(LogFileManager config) {
        this.config = config;
    }

    @Override
    public int compare(File lhs, File rhs) {
        return LogFileManager.getFileIndex(lhs) - LogFileManager.getFileIndex(rhs);
    }
}
