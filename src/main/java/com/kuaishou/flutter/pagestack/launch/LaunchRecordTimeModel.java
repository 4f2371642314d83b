/*
 * Holds the begin and end SystemClock.uptimeMillis readings of one timed step and is kept for Gson
 * serialization.
 */
package com.kuaishou.flutter.pagestack.launch;

import androidx.annotation.Keep;

@Keep
public class LaunchRecordTimeModel {

    public final long beginTime;
    public final long endTime;

    public LaunchRecordTimeModel(long beginTime, long endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
