/*
 * Each method writes a log line under ConfigHelper's tag, then reports to the recorder SDK's
 * context under the single event name EVENT_TEST. Success and timeout go out through onEvent,
 * while failure and storage errors go out through onError with the throwable.
 */
package com.velbeno.gifshow.melrivan.compatibility;

import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.utility.Log;

/** Logs the outcome of HardwareEncodeTestService's encode tests through the recorder SDK's context. */
public class HardwareEncodeCompatibilityLogger {

    public static final String EVENT_TEST = "hardware_encode_compatibility_test";

    /**
     * Resolution is logged as a height in p, so 720 reads "720p"; averageTime is in milliseconds.
     */
    public static void onSuccess(long averageTime, int resolution) {
        Log.i(ConfigHelper.TAG, "encode test success " + resolution + "p, average " + averageTime + " ms");
        CameraRecorderSDK.getContext().onEvent(EVENT_TEST, "success",
                "resolution", resolution, "averageTime", averageTime);
    }

    public static void onFailed(Throwable throwable, long costTime, int resolution) {
        Log.i(ConfigHelper.TAG, "encode test failed " + resolution + "p after " + costTime + " ms");
        CameraRecorderSDK.getContext().onError(EVENT_TEST, throwable,
                "resolution", resolution, "costTime", costTime);
    }

    public static void onTimeout(long timeLimit, int resolution) {
        Log.i(ConfigHelper.TAG, "encode test timed out " + resolution + "p after " + timeLimit + " ms");
        CameraRecorderSDK.getContext().onEvent(EVENT_TEST, "timeout",
                "resolution", resolution, "timeLimit", timeLimit);
    }

    /**
     * Writes no local log line, only the onError report.
     */
    public static void onStorageError(Throwable throwable) {
        CameraRecorderSDK.getContext().onError(EVENT_TEST, "storage error", throwable);
    }
}
