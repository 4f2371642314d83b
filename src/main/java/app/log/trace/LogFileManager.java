/*
 * Maps the current time to a log file under the root folder. Each day has one yyyy-MM-dd
 * directory, which holds files numbered 1, 2, 3 and so on with the configured suffix. currentFile
 * creates the day directory and lists its numbered files in sorted order, cached per directory. It
 * starts a new numbered file once the newest one passes the maximum size, and it deletes the
 * oldest files beyond the queue size. cleanExpired removes whole day directories that are older
 * than the maximum age.
 */
package app.log.trace;

import upload.net.Optional2;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日志文件管理
 *
 */
public class LogFileManager extends LogConfig {
    /**
     * SimpleDateFormat is not thread-safe, so getDateFormat lazily gives each thread its own
     * instance.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>();

    public File cachedDir;
    public List<File> cachedFiles;

    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat sdf = dateFormatHolder.get();
        if (sdf == null) {
            // Locale.US keeps date parsing and formatting independent of the device locale.
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dateFormatHolder.set(sdf);
        }
        return sdf;
    }

    public static final FileFilter DIR_FILTER = new DirectoryFilter();

    public FileFilter logFileFilter = new LogFileFilter(this);
    public Comparator<? super File> fileComparator = new LogFileComparator(this);

    public LogFileManager(File rootFolder, String tag) {
        super(rootFolder, tag);
    }

    /**
     * Builds this config field by field from commonConfig, using the setters.
     */
    public LogFileManager(LogConfig commonConfig) {
        setRootFolder(commonConfig.getRootFolder());
        setQueueSize(commonConfig.getQueueSize());
        setMaxFileSize(commonConfig.getMaxFileSize());
        setBufferSize(commonConfig.getBufferSize());
        setWriteInterval(commonConfig.getWriteInterval());
        setThreadName(commonConfig.getThreadName());
        setMaxFileCount(commonConfig.getMaxFileCount());
        setFileSuffix(commonConfig.getFileSuffix());
        setPreTag(commonConfig.getPreTag());
        setMaxFileAge(commonConfig.getMaxFileAge());
        setConsoleEnabled(commonConfig.isConsoleEnabled());
        setFlushOnWrite(commonConfig.isFlushOnWrite());
        setCompressEnabled(commonConfig.isCompressEnabled());
        setDebugEnabled(commonConfig.isDebugEnabled());
        setEncryptEnabled(commonConfig.isEncryptEnabled());
    }

    /**
     * Parses a name as a yyyy-MM-dd date at midnight in the default time zone and returns epoch
     * milliseconds. Any failure, including a null name, gives -1.
     */
    public static long parseTime(String dirName) {
        try {
            return getDateFormat().parse(dirName).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    public static long getFileTime(File dir) {
        return parseTime(dir.getName());
    }

    public static int getFileIndex(File file) {
        return parseIndex(file);
    }

    /**
     * Reads the text before the first dot as an integer, so 12.obiwansdk.log gives 12. A name with
     * no dot makes substring throw, and it yields -1, just as non-numeric text does.
     */
    public static int parseIndex(File file) {
        try {
            String name = file.getName();
            name = name.substring(0, name.indexOf('.'));
            return Integer.parseInt(name);
        } catch (Exception e) {
            return -1;
        }
    }

    public List<File> sortFiles(List<File> files) {
        Collections.sort(files, fileComparator);
        return files;
    }

    /**
     * 获得当前可用日志文件
     *
     * @return File
     */
    public File currentFile() {
        // getDirForTime returns the file to write inside today's directory, not the directory
        // itself.
        return getDirForTime(System.currentTimeMillis());
    }

    public final File getDirForTime(final long time) {
        File dir = ensureDir(time);
        dir = rotate(dir);
        return dir;
    }

    public final String formatName(long time) {
        return formatDate(time);
    }

    /**
     * Creates the day directory and any missing parents.
     */
    public File ensureDir(long time) {
        File dir = buildDirFile(time);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 删除过期日志文件
     */
    public void cleanExpired() {
        if (getRootFolder() == null) {
            return;
        }
        // Only directories named as dates are considered, so other entries in the root are left
        // alone.
        File[] files = getRootFolder().listFiles(DIR_FILTER);
        if (files == null) {
            return;
        }
        for (File dir : files) {
            long time = getFileTime(dir);
            // Age is counted from the directory's midnight. Example: with a maximum age of
            // 259,200,000 ms, a folder is deleted once more than three days have passed since its
            // date began.
            if (System.currentTimeMillis() - time > getMaxFileAge()) {
                LogFileUtils.delete(dir);
            }
        }
    }


    public FileOutputStream openAppendStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file, true);
    }

    public List<File> listLogFiles(File dir) {
        // The directory is scanned only when it differs from the cached one or when nothing is
        // cached. Later calls for the same directory return the same mutable list, which rotate
        // edits in place to follow new and deleted files.
        if (cachedDir == null || !cachedDir.equals(dir) || cachedFiles == null) {
            cachedDir = dir;
            // A null result from listFiles, such as for a missing directory, becomes an empty
            // list.
            cachedFiles = new ArrayList<File>(Arrays.asList(Optional2.ofNullable(dir.listFiles(logFileFilter)).orElse(new File[0])));
            cachedFiles = sortFiles(cachedFiles);
        }
        return cachedFiles;
    }

    public final String formatDate(long time) {
        return getDateFormat().format(new Date(time));
    }

    public final File buildDirFile(long time) {
        return new File(getRootFolder(), formatName(time));
    }

    /**
     * @param dir 文件夹
     * @return File
     */
    public final File rotate(File dir) {
        List<File> files = listLogFiles(dir);
        int fileCount = files.size();
        if (fileCount == 0) {
            // An empty directory gets file 1 with the suffix. It is added to the cache and is
            // created on disk when it is first opened for appending.
            File file = new File(dir, "1" + getFileSuffix());
            files.add(file);
            return file;
        }
        File last = files.get(fileCount - 1);
        // The number of oldest files beyond the queue size. It can be zero or negative, in which
        // case nothing is deleted.
        int deletes = fileCount - getQueueSize();
        // Example: with files 1, 2 and 3, a queue size of 2 and file 3 over the maximum size, file
        // 4 is added and deletes becomes 2. Files 1 and 2 are then removed, and file 4 is
        // returned.
        if (((int) last.length()) > getMaxFileSize()) {
            int index = parseIndex(last) + 1;
            last = new File(dir, index + getFileSuffix());
            deletes++;
            files.add(last);
        }
        for (int i = 0; i < deletes; i++) {
            // Files are removed from the front of the sorted list, which holds the lowest indices,
            // so the newest files survive.
            File file = files.remove(0);
            file.delete();
        }
        return last;
    }
}
