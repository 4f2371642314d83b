package com.velbeno.gifshow.camera;

import android.content.Context;

import com.velbeno.utility.Log;

/**
 * Logs how long a step of the camera page took, from its start time (System.currentTimeMillis)
 * to now, under the tag "cameracost".
 */
public final class CameraDebugLogger {

    public static final String TAG = "cameracost";

    private CameraDebugLogger() {
    }

    public static void timeLog(String step, long startTimeMs) {
        Log.i(TAG, step + " cost " + (System.currentTimeMillis() - startTimeMs) + " ms");
    }

    /** As timeLog(step, startTimeMs), naming the page's activity when there is one. */
    public static void timeLog(Context context, String step, long startTimeMs) {
        timeLog(context == null ? step : context.getClass().getSimpleName() + " " + step, startTimeMs);
    }
}
