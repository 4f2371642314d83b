package app.camera.controller;

import com.velbeno.gifshow.camera.record.base.IRecordController;

/**
 * 录制控制器帮助类
 */
public final class RecordControllerHelper {

    /**
     * The can* checks return true without consulting the controller.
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
     * State reads are fixed: state 0, duration 0, never paused or recording, even after
     * startRecord.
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

    /**
     * The lifecycle and setting calls below do nothing, so any call order and a null controller
     * are accepted.
     */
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
     * fromLevel is an int while toLevel is a float.
     */
    public static void setZoom(IRecordController controller, int fromLevel, float toLevel) {
    }

    public static void startRecord(IRecordController controller) {
    }

    public static void stopRecord(IRecordController controller) {
    }
}
