/*
 * Gives fixed answers for a CameraItemFragment without reading it: the preview is visible, the
 * placeholder is transparent, the camera view keeps its animation and switching cameras is off.
 */
package app.core.feature.plugin.impl.record;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment;

public final class CameraItemUtils {

    public static boolean isPreviewVisible(CameraItemFragment fragment) {
        // The answer is true for every fragment, including null.
        return true;
    }

    /**
     * A new ColorDrawable is made on each call, so one caller can change its bounds or alpha
     * without affecting another.
     */
    public static Drawable createPlaceholderDrawable(CameraItemFragment fragment) {
        // 提供默认实现返回透明绘图
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /** False: the tab keeps the camera view's animation, as the camera's own tabs do. */
    public static boolean disableAnimCameraView(CameraItemFragment fragment) {
        return false;
    }

    /**
     * The answer is false whatever state the fragment is in.
     */
    public static boolean canSwitchCamera(CameraItemFragment fragment) {
        return false;
    }
}
