/*
 * Holds the settings of the file log writer as plain mutable fields, with defaults and setters
 * that check nothing. The tag can only be set by the two-argument constructor, which also uses it
 * as the initial preTag. The no-argument constructor leaves the root folder, tag and preTag null.
 * Configs that share a threadName share one writer thread, because LogThreads keeps one started
 * HandlerThread per name.
 */
package app.log.trace;

import java.io.File;

/**
 * Settings of the log file writer: where the files go (root folder, suffix, size, count and age
 * limits), how they are written (buffer, write interval, queue, thread, compression, encryption,
 * flush on write) and what is logged (level mask, console echo, logcat tag).
 */
public class LogConfig {

    private File rootFolder;
    private String tag;
    /**
     * Defaults to 1000; the unit is up to whoever reads it.
     */
    private int queueSize = 1000;
    /**
     * 2 * 1024 * 1024 = 2,097,152, i.e. 2 MiB if read as bytes.
     */
    private long maxFileSize = 2 * 1024 * 1024;
    /**
     * 8 * 1024 = 8192.
     */
    private int bufferSize = 8 * 1024;
    /**
     * 10 * 1000 = 10,000, which is ten seconds if read as milliseconds.
     */
    private long writeInterval = 10 * 1000;
    /**
     * LogThreads uses this name as its map key, so changing it gives the config a different writer
     * thread.
     */
    private String threadName = "LogFileTracer";
    private int maxFileCount = 10;
    private String fileSuffix = ".log";
    private String preTag;
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000, which is seven days in milliseconds.
     */
    private long maxFileAge = 7L * 24 * 60 * 60 * 1000;
    /**
     * All boolean settings default to false.
     */
    private boolean consoleEnabled;
    private boolean flushOnWrite;
    private boolean compressEnabled;
    private boolean debugEnabled;
    private boolean encryptEnabled;
    /**
     * 63 is binary 111111, so it sets all six level bits (1, 2, 4, 8, 16 and 32) that
     * LogFormatter.levelName lists, and matches LogPrinter's default mask.
     */
    private int logLevels = 63;

    public LogConfig() {
    }

    /**
     * The other settings keep their field defaults.
     */
    public LogConfig(File rootFolder, String tag) {
        this.rootFolder = rootFolder;
        this.tag = tag;
        this.preTag = tag;
    }

    public File getRootFolder() {
        return rootFolder;
    }

    public void setRootFolder(File rootFolder) {
        this.rootFolder = rootFolder;
    }

    public String getTag() {
        return tag;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public long getWriteInterval() {
        return writeInterval;
    }

    public void setWriteInterval(long writeInterval) {
        this.writeInterval = writeInterval;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public int getMaxFileCount() {
        return maxFileCount;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getPreTag() {
        return preTag;
    }

    public void setPreTag(String preTag) {
        this.preTag = preTag;
    }

    public long getMaxFileAge() {
        return maxFileAge;
    }

    public void setMaxFileAge(long maxFileAge) {
        this.maxFileAge = maxFileAge;
    }

    public boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    public void setConsoleEnabled(boolean consoleEnabled) {
        this.consoleEnabled = consoleEnabled;
    }

    public boolean isFlushOnWrite() {
        return flushOnWrite;
    }

    public void setFlushOnWrite(boolean flushOnWrite) {
        this.flushOnWrite = flushOnWrite;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public void setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
    }

    public int getLogLevels() {
        return logLevels;
    }

    public void setLogLevels(int logLevels) {
        this.logLevels = logLevels;
    }
}
