/*
 * Polls the process on its own HandlerThread, checking heap use, thread count and open fd count
 * against thresholds once per interval. Each check that fires adds to one shared
 * overThresholdCount and records a reason key, and a round in which nothing fires resets both.
 * When the count reaches overThresholdLimit the monitor stops itself and hands the comma-joined
 * reasons to the listener. On that final round the thread and fd checks also write a dump of
 * thread names or fd link targets to a file. configure is expected before start, because start
 * immediately schedules checks that read the thresholds and the listener.
 */
package kuaishou.perf.oom.monitor;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.system.Os;

import n.a.e.util.PerfLog;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class JvmMonitor {

    private final static String TAG = "HeapAnalysisService";
    
    /**
     * Defaults: heap use above 90% of max, more than 900 open fds or more than 800 threads.
     */
    public static float heapRatioThreshold = 0.90f;
    public static float fdCountThreshold = 900f;
    public static float threadCountThreshold = 800f;
    /**
     * Shared by all three checks; because the checks short-circuit, at most one is added per
     * round.
     */
    private int overThresholdCount = 0;
    private static int overThresholdLimit = 2;
    private static int checkInterval = 1000 * 20;

    private HandlerThread handlerThread;
    private Handler handler;
    private OnThresholdListener listener;

    private MonitorRunnable runnable;
    private Map<String, Boolean> reasons = new HashMap<>();
    private MonitorStatus status;
    
    /**
     * Samples from the previous check; a check fires only if its value also grew since then (for
     * the heap, did not shrink).
     */
    private float lastHeapRatio = 0f;
    private int  lastFdCount =  0, lastThreadCount = 0;

    private static final boolean DEBUG = SystemUtil.isDebug();
    private final static File FD_DIR = new File("/proc/self/fd");
    private final static File TASK_DIR = new File("/proc/self/task");

    /**
     * Counts entries in /proc/self/fd, one per open descriptor of this process; returns 0 if the
     * directory is missing or cannot be listed.
     */
    private static int countFds() {
        int count = 0;

        if (FD_DIR.exists() && FD_DIR.isDirectory()) {
            File[] fds = FD_DIR.listFiles();
            if (fds != null) {
                count = fds.length;
            }
        }

        return count;
    }

    private void dumpFd() {
        Log.i("HeapAnalysisService", "over threshold dumpFdIfNeed");
        // Writes only on the check that brings the count to the limit, which is the round that
        // ends monitoring; with a limit of 2, the first firing round skips the dump and the second
        // writes it.
        if (overThresholdCount >= overThresholdLimit) {
            File file = getDumpFile("fd");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Os.readlink exists from API 21; below that the dump file is created but left
                // empty.
                if (Build.VERSION.SDK_INT >= 21) {
                    File[] files = FD_DIR.listFiles();
                    List<String> lines = new ArrayList<>();
                    if (files != null && files.length > 0) {
                        for (File f : files) {
                            try {
                                lines.add(Os.readlink(f.getPath()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Sorting groups identical link targets next to each other in the dump.
                        Collections.sort(lines);
                    }
                    for (String line: lines) {
                        Log.i("HeapAnalysisService", "dumpFd:" + line);
                        try {
                            fileOutputStream.write((line + "\n").getBytes());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.i("HeapAnalysisService", "dumpFd FileNotFoundException:" + e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("HeapAnalysisService", "dumpFd FileNotFoundException:" + e.getMessage());
            }
        }
    }

    private void dumpThread() {
        Log.i("HeapAnalysisService", "over threshold dumpThreadIfNeed");
        if (overThresholdCount >= overThresholdLimit) {
            File file = getDumpFile("thread");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Each /proc/self/task entry is one thread, and its comm file holds the thread
                // name followed by a newline.
                File[] files = TASK_DIR.listFiles();
                if (files != null) {
                    for (File f : files) {
                        String comm = IOUtils.read2String(new File(f, "comm"));
                        if (!TextUtils.isEmpty(comm)) {
                            String line = removeSuffix(comm, "\n");
                            Log.i(TAG, "dumpThread:" + line);
                            fileOutputStream.write((line + "\n").getBytes());
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.i(TAG, "dumpThread FileNotFoundException:" + e.getMessage());
            } catch (IOException e) {
                Log.i(TAG, "dumpThread IOException:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    class MonitorRunnable implements Runnable {

        @Override
        public void run() {
            // Guards against a run that was already taken from the queue when stop was called.
            if (status == MonitorStatus.STOPPED) {
                return;
            }
            // checks stop at the first one over its threshold
            if (!checkHeap() && !checkThreadCount() && !checkFdCount()) {
                // Only a round with no firing resets the count, so with a limit of N, N
                // consecutive firing rounds are needed to trigger.
                overThresholdCount = 0;
                reasons.clear();
            }
            if (overThresholdCount >= overThresholdLimit) {
                // stop resets the count and drops pending posts, so no round runs until start is
                // called again; the listener is invoked on the monitor's HandlerThread.
                stop();
                overThresholdCount = 0;
                if (listener != null) {
                    String reasonString = getReasonString();
                    Log.i("HeapAnalysisService", "onThreshold reason:" + reasonString);
                    listener.onThreshold(reasonString);
                }
            } else {
                // Removing first keeps at most one pending post of the runnable.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, getInterval());
            }
        }
    }

    public interface OnThresholdListener {
        void onThreshold(String reason);
    }

    private long getInterval() {
        return checkInterval;
    }

    public void configure(float heapRatioThreshold, int fdCountThreshold,
                          int threadCountThreshold, int overThresholdLimit,
                          int checkInterval, OnThresholdListener listener) {
        // These fields are static, so the new values apply to every JvmMonitor.
        this.heapRatioThreshold = heapRatioThreshold;
        this.fdCountThreshold = fdCountThreshold;
        this.threadCountThreshold = threadCountThreshold;
        this.overThresholdLimit = overThresholdLimit;
        this.checkInterval = checkInterval;
        this.listener = listener;
    }

    public void start() {
        Log.i("HeapAnalysisService", "MonitorRunnable start");
        status = MonitorStatus.STARTED;
        
        // The first check runs one interval after start, not immediately; reasons and the previous
        // samples carry over from earlier runs.
        overThresholdCount = 0;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, getInterval());
    }
    
    public void stop() {
        Log.i("HeapAnalysisService", "MonitorRunnable stop");
        status = MonitorStatus.STOPPED;
        overThresholdCount = 0;
        handler.removeCallbacks(runnable);
    }

    /**
     * Runs only when checkHeap did not fire in the same round, so lastThreadCount may come from an
     * earlier round.
     */
    private boolean checkThreadCount() {
        boolean isOverThreshold = false;
        int threadCount1 = SystemUtil.getProcessMemoryUsage().mThreadsCount;

        // Must exceed both the threshold and the previous sample: 850 after 840 fires, but 850
        // after 850 does not.
        if (threadCount1 > threadCountThreshold && threadCount1 > lastThreadCount) {
            overThresholdCount++;
            isOverThreshold = true;
            Log.i("HeapAnalysisService", "mOverThresholdCount:" + overThresholdCount + "  threadCount:" + threadCount1);
            reasons.put("reason_thread_oom", true);
            dumpThread();
        }
        lastThreadCount = threadCount1;
        return isOverThreshold;
    }
    
    /**
     * Runs only when neither the heap check nor the thread check fired this round.
     */
    private boolean checkFdCount() {
        boolean isOverThreshold = false;
        int fdCount = countFds();

        if (fdCount > fdCountThreshold && fdCount > lastFdCount) {
            overThresholdCount++;
            isOverThreshold = true;
            Log.i("HeapAnalysisService", "mOverThresholdCount:" + overThresholdCount + "  fdCount:" + fdCount);
            reasons.put("reason_fd_oom", true);
            dumpFd();
        }
        lastFdCount = fdCount;

        return isOverThreshold;
    }

    public static String removeSuffix(@androidx.annotation.NonNull String string, String suffix) {
        Objects.requireNonNull(string);
        // Strips the trailing occurrence, so "main\n" becomes "main"; an empty suffix returns the
        // string unchanged because lastIndexOf("") is the length.
        if (!string.endsWith(suffix)) return string;
        return string.substring(0, string.lastIndexOf(suffix));
    }

    private boolean checkHeap() {
        boolean isOverThreshold = false;
        long allocatedMem = Runtime.getRuntime().totalMemory();

        long freeMem = Runtime.getRuntime().freeMemory();

        long maxMem = Runtime.getRuntime().maxMemory();

        // Used heap over the most the runtime may grow to: total 200 MB, free 20 MB and max 256 MB
        // give 180/256 ≈ 0.70, under the 0.90 default.
        float heapRatio = (allocatedMem - freeMem) * 1.0f / maxMem;
        if (DEBUG)  {
            Log.i("HeapAnalysisService", "mOverThresholdCount:" + overThresholdCount + " heapRatio:" + heapRatio + " totalMem:" + allocatedMem / (1024 * 1024) + "mb, free:" + freeMem / (1024 * 1024) + "mb, max:" + maxMem / (1024 * 1024) + "mb");
        }
        // Uses >= unlike the other checks, so a ratio that holds steady above the threshold still
        // counts each round.
        if (heapRatio > heapRatioThreshold && heapRatio >= lastHeapRatio) {
            isOverThreshold = true;
            overThresholdCount++;
            Log.i("HeapAnalysisService", "mOverThresholdCount:" + overThresholdCount + "  totalMem:" + allocatedMem / (1024 * 1024) + "mb, free:" + freeMem / (1024 * 1024) + "mb, max:" + maxMem / (1024 * 1024) + "mb");
            reasons.put("reason_heap_oom", true);
        }
        lastHeapRatio = heapRatio;
        return isOverThreshold;
    }

    private String getReasonString() {
        String reasonString = "";
        // Joins the recorded keys with commas, e.g. "reason_heap_oom,reason_fd_oom"; HashMap gives
        // no fixed order, and the result is empty if no reason was recorded.
        Iterator iterator = reasons.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (TextUtils.isEmpty(reasonString)) {
                reasonString += (String) entry.getKey();
            } else {
                reasonString += "," + (String) entry.getKey();
            }
        }
        return reasonString;
    }

    private enum MonitorStatus {
        STARTED,
        STOPPED;
    }

    public JvmMonitor() {
        // The monitoring thread starts here, so checks and dumps run off the caller's thread once
        // start posts the first run.
        handlerThread = new HandlerThread("JvmMonitor");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        runnable = new JvmMonitor.MonitorRunnable();
    }
    
    private File getDumpFile(String fileName) {
        // Each dump kind gets its own directory, and its single file named dump is deleted first,
        // so a new dump replaces the old one.
        File dump = new File(PerfLog.getBaseDir() + File.separator + "performance" + File.separator + "memory" + File.separator + "hprof-aly" + File.separator + fileName);
        if (!dump.exists()) {
            dump.mkdirs();
        }

        File file = new File(dump.getAbsolutePath() + File.separator + "dump");
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    public static int getOverThresholdLimit() {
        return overThresholdLimit;
    }
}
