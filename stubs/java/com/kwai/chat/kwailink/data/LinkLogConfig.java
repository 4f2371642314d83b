// Stands in for the IM link SDK's log settings (the link and its log writer can't be had): where
// the link's log files go, which levels are written, how long files are kept, and whether the link
// log is on at all.
package com.kwai.chat.kwailink.data;

import java.io.File;

public class LinkLogConfig {

    private final File logDir;
    private int logLevel;
    private long fileKeepPeriod;
    private boolean enableLinkLog;

    public LinkLogConfig(File logDir) {
        this.logDir = logDir;
    }

    public File getLogDir() {
        return logDir;
    }

    /** A bit mask of the levels written (1 verbose, 2 debug, 4 info, 8 warn, 16 error, 32 assert). */
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setFileKeepPeriod(long fileKeepPeriod) {
        this.fileKeepPeriod = fileKeepPeriod;
    }

    public long getFileKeepPeriod() {
        return fileKeepPeriod;
    }

    public void setEnableLinkLog(boolean enableLinkLog) {
        this.enableLinkLog = enableLinkLog;
    }

    public boolean isEnableLinkLog() {
        return enableLinkLog;
    }
}
