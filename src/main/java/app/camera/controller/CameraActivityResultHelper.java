/*
 * onActivityResult ignores the controller, request code, result code and intent, and returns
 * without effect.
 */
package app.camera.controller;

import com.velbeno.gifshow.camera.record.base.ICameraController;

/**
 * 相机活动结果帮助类
 */
public final class CameraActivityResultHelper {

    public static void onActivityResult(ICameraController controller, int requestCode, int resultCode, android.content.Intent data) {
    }
}
