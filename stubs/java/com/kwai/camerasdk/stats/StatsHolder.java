// Stand-in for the camera SDK's stats holder (com.kwai.camerasdk.stats.StatsHolder), which collects camera
// statistics in native code for the SDK's reports: here it keeps the latest values in memory.
package com.kwai.camerasdk.stats;

import android.content.Context;

import com.kwai.camerasdk.models.DaenerysCaptureStabilizationType;
import com.kwai.camerasdk.models.ErrorCode;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatsHolder {
    private final long nativeHandle;
    private final Context context;
    private float zoom = 1.f;
    private float[] focalLengths;
    private boolean enableHdr;
    private boolean recordingHint;
    private boolean frontCamera;
    private int cameraApiVersion;
    private int openCameraError;
    private DaenerysCaptureStabilizationType stabilizationType;
    private long previewStartMs;
    private long previewDurationMs;
    private int switchCameraCount;
    private final Map<ErrorCode, Integer> functionFailures = new LinkedHashMap<>();

    public StatsHolder(long nativeHandle, Context context) {
        this.nativeHandle = nativeHandle;
        this.context = context;
    }

    public synchronized void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public synchronized void setCameraFocalLengths(float[] focalLengths) {
        this.focalLengths = focalLengths == null ? null : focalLengths.clone();
    }

    public synchronized void setEnableHdr(boolean enableHdr) {
        this.enableHdr = enableHdr;
    }

    public synchronized void setRecordingHint(boolean recordingHint) {
        this.recordingHint = recordingHint;
    }

    public synchronized void setCameraApiVersion(int cameraApiVersion) {
        this.cameraApiVersion = cameraApiVersion;
    }

    public synchronized void setVideoStabilizationType(DaenerysCaptureStabilizationType type) {
        this.stabilizationType = type;
    }

    public synchronized void switchCamera(boolean useFrontCamera) {
        this.frontCamera = useFrontCamera;
        switchCameraCount++;
    }

    public synchronized void startPreview() {
        previewStartMs = System.currentTimeMillis();
    }

    public synchronized void stopPreview() {
        if (previewStartMs > 0) {
            previewDurationMs += System.currentTimeMillis() - previewStartMs;
            previewStartMs = 0;
        }
    }

    public synchronized void onOpenCameraFailed(int errorCode) {
        this.openCameraError = errorCode;
    }

    /** Counts a failed camera function by its error code; value is the argument the function failed with. */
    public synchronized void reportCameraFunctionFailed(ErrorCode errorCode, int value) {
        Integer count = functionFailures.get(errorCode);
        functionFailures.put(errorCode, count == null ? 1 : count + 1);
    }
}
