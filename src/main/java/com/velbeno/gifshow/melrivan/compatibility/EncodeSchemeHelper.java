package com.velbeno.gifshow.melrivan.compatibility;

import com.velbeno.gifshow.log.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the average frame rates that recordings reached, per encode scheme (hardware or
 * software) and video size, and reports each scheme's mean once asked (the record plugin's
 * encodeReport), starting over after each report.
 */
public final class EncodeSchemeHelper {

    public static final String EVENT_RECORD_FPS = "encode_scheme_record_fps";

    /** Per "hardware|software WxH": { sum of fps, count }. */
    private static final Map<String, long[]> sRecordFps = new LinkedHashMap<>();

    private EncodeSchemeHelper() {
    }

    public static synchronized void addRecordeFps(boolean isHardwareEncode, int width, int height, long fps) {
        String key = (isHardwareEncode ? "hardware " : "software ") + width + "x" + height;
        long[] sumAndCount = sRecordFps.get(key);
        if (sumAndCount == null) {
            sumAndCount = new long[2];
            sRecordFps.put(key, sumAndCount);
        }
        sumAndCount[0] += fps;
        sumAndCount[1]++;
    }

    public static synchronized void report() {
        for (Map.Entry<String, long[]> entry : sRecordFps.entrySet()) {
            long[] sumAndCount = entry.getValue();
            Logger.logCustomEvent(EVENT_RECORD_FPS, entry.getKey() + " fps=" + (sumAndCount[0] / sumAndCount[1])
                    + " count=" + sumAndCount[1]);
        }
        sRecordFps.clear();
    }
}
