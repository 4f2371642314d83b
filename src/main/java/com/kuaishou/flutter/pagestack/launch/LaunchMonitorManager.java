/*
 * A process-wide stopwatch: startRecordTime stores the current uptime under a fresh id, and
 * endRecordTime removes that entry and returns the begin/end pair.
 */
package com.kuaishou.flutter.pagestack.launch;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LaunchMonitorManager {

    public AtomicInteger id = new AtomicInteger(0);
    public Map<String, Long> recordTime = new ConcurrentHashMap<>();
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    public volatile static LaunchMonitorManager sInstance;

    public static LaunchMonitorManager getInstance() {
        if (sInstance == null) {
            synchronized (LaunchMonitorManager.class) {
                if (sInstance == null) {
                    sInstance = new LaunchMonitorManager();
                }
            }
        }
        return sInstance;
    }

    public String startRecordTime() {
        // Ids start at "1"; the atomic counter and the concurrent map let steps on different
        // threads record at the same time.
        String recordId = String.valueOf(id.addAndGet(1));
        long uptimeMillis = SystemClock.uptimeMillis();
        recordTime.put(recordId, uptimeMillis);
        return recordId;
    }

    public LaunchRecordTimeModel endRecordTime(String recordId) {
        // Removing the entry makes each id single-use: a start at 1000 ms and an end at 1040 ms
        // give (1000, 1040), and a second end for that id returns null.
        Long beginTime = recordTime.remove(recordId);
        if (beginTime == null) {
            return null;
        }
        return new LaunchRecordTimeModel(beginTime, SystemClock.uptimeMillis());
    }
}
