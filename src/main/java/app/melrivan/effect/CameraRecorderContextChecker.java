/*
 * isContextReady reports every recorder context as ready, null included, because it never reads
 * it.
 */
package app.melrivan.effect;

import com.velbeno.gifshow.melrivan.CameraRecorderContext;

/**
 * 相机录制器上下文检查器
 */
public final class CameraRecorderContextChecker {

    public static boolean isContextReady(CameraRecorderContext context) {
        return true;
    }
}
