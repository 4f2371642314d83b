/*
 * Default no-op versions of two editor control callbacks; both ignore the listener and their
 * argument.
 */
package app.editor.control;

import com.velbeno.gifshow.fragment.EditorControlListener;

public final class EditorControlUtil {
    public static void setControlMode(EditorControlListener _this, int controlMode) {
    }

    public static void setControlEnabled(EditorControlListener _this, boolean enabled) {
    }
}
