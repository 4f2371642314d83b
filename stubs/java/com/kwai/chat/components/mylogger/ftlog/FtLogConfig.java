// Stands in for the IM SDK's file-log settings: the folder and name of the log files, how long a
// file is kept and how many files (blocks) a day may use.
package com.kwai.chat.components.mylogger.ftlog;

import java.io.File;

public class FtLogConfig {

    private final File logDir;
    private final String logName;
    private long fileKeepPeriod = 7L * 24 * 60 * 60 * 1000;
    private int maxFileBlockCount = 1;
    private long maxFileBlockSize = 2L * 1024 * 1024;

    public FtLogConfig(File logDir, String logName) {
        this.logDir = logDir;
        this.logName = logName;
    }

    public File getLogDir() {
        return logDir;
    }

    public String getLogName() {
        return logName;
    }

    public void setFileKeepPeriod(long fileKeepPeriod) {
        this.fileKeepPeriod = fileKeepPeriod;
    }

    public long getFileKeepPeriod() {
        return fileKeepPeriod;
    }

    public void setMaxFileBlockCount(int maxFileBlockCount) {
        this.maxFileBlockCount = Math.max(1, maxFileBlockCount);
    }

    public int getMaxFileBlockCount() {
        return maxFileBlockCount;
    }

    public long getMaxFileBlockSize() {
        return maxFileBlockSize;
    }
}
