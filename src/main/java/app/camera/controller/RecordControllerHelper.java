/*
 * Static default answers for record-controller operations. Each method takes the controller first
 * and never reads it, so any controller, or null, gives the same result. The can* checks allow
 * every action, queries report 0 or false, and commands return without effect. Nothing is stored,
 * so calls need no order.
 */
package app.camera.controller;

import com.velbeno.gifshow.camera.record.base.IRecordController;

/**
 * 录制控制器帮助类
 */
public final class RecordControllerHelper {

    /**
     * All four can* checks return true unconditionally, so a caller that gates an action on them
     * is never blocked.
     */
    public static boolean canCapture(IRecordController controller) {
        return true;
    }

    public static boolean canStart(IRecordController controller) {
        return true;
    }

    public static boolean canStop(IRecordController controller) {
        return true;
    }

    public static boolean canSwitch(IRecordController controller) {
        return true;
    }

    /**
     * State and duration are always 0; with isPaused and isRecording both false, callers see a
     * controller that is neither recording nor paused.
     */
    public static int getState(IRecordController controller) {
        return 0;
    }

    public static long getDuration(IRecordController controller) {
        return 0;
    }

    public static boolean isPaused(IRecordController controller) {
        return false;
    }

    public static boolean isRecording(IRecordController controller) {
        return false;
    }

    public static void cancelRecord(IRecordController controller) {
    }

    public static void finishRecord(IRecordController controller) {
    }

    public static void pauseRecord(IRecordController controller) {
    }

    public static void releaseController(IRecordController controller) {
    }

    public static void resetController(IRecordController controller) {
    }

    public static void resumeRecord(IRecordController controller) {
    }

    public static void setFlashEnabled(IRecordController controller, boolean enabled) {
    }

    public static void setMode(IRecordController controller, int mode) {
    }

    /**
     * Neither level is read, so any pair, such as 1 and 2.5f, returns with nothing changed.
     */
    public static void setZoom(IRecordController controller, int fromLevel, float toLevel) {
    }

    public static void startRecord(IRecordController controller) {
    }

    public static void stopRecord(IRecordController controller) {
    }

    /**
     * The defaults of the record callbacks and queries a controller does not take over: the
     * callbacks do nothing, a controller neither interrupts the capture nor asks a duration, sync
     * position or sound of its own, and it allows audio, music, sections and speed.
     */
    public static void onCaptureCountDown(IRecordController controller) {
    }

    public static void onCaptureStart(IRecordController controller) {
    }

    public static void onCaptureFinish(IRecordController controller) {
    }

    public static void onCaptureReset(IRecordController controller) {
    }

    public static void onCaptureStop(IRecordController controller) {
    }

    /**
     * Every update is dropped, for example progress 50 with animTime 0.3f.
     */
    public static void onProgressUpdate(IRecordController controller, int progress, float animTime) {
    }

    public static void onRecordDurationChanged(IRecordController controller, boolean success) {
    }

    public static void onRemoveLastSegment(IRecordController controller) {
    }

    public static void onWaitRemoveLastSegment(IRecordController controller) {
    }

    public static void setRecordMode(IRecordController controller, int recordMode) {
    }

    public static boolean isInterruptCaptureStart(IRecordController controller) {
        return false;
    }

    /**
     * Returns int 0, while getDuration above returns long 0; the two agree only because both are
     * constant.
     */
    public static int getRecordDuration(IRecordController controller) {
        return 0;
    }

    public static long getAvSyncPosition(IRecordController controller) {
        return 0;
    }

    public static boolean hasSound(IRecordController controller) {
        return false;
    }

    public static boolean isSupportAudioRecord(IRecordController controller) {
        return true;
    }

    public static boolean isSupportChooseMusic(IRecordController controller) {
        return true;
    }

    public static boolean isSupportSectionRecord(IRecordController controller) {
        return true;
    }

    public static boolean isSupportSpeedRecord(IRecordController controller) {
        return true;
    }
}
