// Stands in for the IM SDK's file logger: appends log lines to dated files in the configured folder
// (name_yyyyMMdd_N.log, a new block when one is full, up to the block count a day) and deletes files
// older than the keep period.
package com.kwai.chat.components.mylogger.ftlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FtLoggerImpl {

    private final FtLogConfig config;
    private boolean cleaned;

    public FtLoggerImpl(FtLogConfig config) {
        this.config = config;
    }

    public FtLogConfig getConfig() {
        return config;
    }

    /** Writes one line; returns false when the folder can't be written. */
    public synchronized boolean log(String level, String tag, String msg) {
        File dir = config.getLogDir();
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        if (!cleaned) {
            deleteExpired(dir);
            cleaned = true;
        }
        Date now = new Date();
        File file = currentBlock(dir, new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
        String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now)
                + " " + level + "/" + tag + ": " + msg + "\n";
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(line);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private File currentBlock(File dir, String day) {
        int last = config.getMaxFileBlockCount() - 1;
        for (int i = 0; i < last; i++) {
            File block = new File(dir, config.getLogName() + "_" + day + "_" + i + ".log");
            if (!block.exists() || block.length() < config.getMaxFileBlockSize()) {
                return block;
            }
        }
        return new File(dir, config.getLogName() + "_" + day + "_" + last + ".log");
    }

    private void deleteExpired(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - config.getFileKeepPeriod();
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(config.getLogName() + "_")
                    && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
