// Stand-in for the camera SDK's frame monitor (com.kwai.camerasdk.monitor.FrameMonitor), which counts frames in
// native code: here it keeps, per processing thread, how many frames passed and the time of the last one.
package com.kwai.camerasdk.monitor;

import com.kwai.camerasdk.models.FrameProcessThread;

import java.util.EnumMap;
import java.util.Map;

public class FrameMonitor {
    private final long nativeHandle;
    private final boolean enabled;
    private final Map<FrameProcessThread, long[]> frames = new EnumMap<>(FrameProcessThread.class);

    public FrameMonitor(long nativeHandle, boolean enabled) {
        this.nativeHandle = nativeHandle;
        this.enabled = enabled;
    }

    /** Records that a frame passed the given thread at timeMs (milliseconds). */
    public synchronized void onFrameProcessed(FrameProcessThread thread, long timeMs) {
        if (!enabled) {
            return;
        }
        long[] entry = frames.get(thread);
        if (entry == null) {
            entry = new long[2];
            frames.put(thread, entry);
        }
        entry[0]++;
        entry[1] = timeMs;
    }
}
