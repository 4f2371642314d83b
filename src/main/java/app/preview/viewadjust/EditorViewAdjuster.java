/*
 * Static fallbacks for editor view-adjust callbacks. Every method has an empty body, so calls
 * change no view, flag or player state and all arguments are ignored.
 */
package app.preview.viewadjust;

import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;

/**
 * No-op defaults for EditorViewAdjustListener callbacks.
 */
public final class EditorViewAdjuster {

    /**
     * None of the filter, size or animate arguments are read, so a null size is accepted.
     */
    public static void adjustView(EditorViewAdjustListener listener, boolean hasFilter, int filterId, boolean applyFilter, Size size, boolean animate) {
    }

    public static void setAdjustFlags(EditorViewAdjustListener listener, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
    }

    public static void setAdjustEnabled(EditorViewAdjustListener listener, boolean enabled) {
    }

    public static void attachAdjuster(EditorViewAdjustListener listener) {
    }

    public static void releaseAdjust(EditorViewAdjustListener listener) {
    }

    public static void resetAdjust(EditorViewAdjustListener listener) {
    }

    /**
     * Neither backupCallback nor restoreCallback is run, so a caller waiting on them gets no
     * callback from this default.
     */
    public static void moveWithCallbacks(EditorViewAdjustListener listener, MovePlayerViewParam params, Runnable backupCallback, Runnable restoreCallback) {
    }

    /**
     * params is never read, so null is accepted.
     */
    public static void moveToPlayer(EditorViewAdjustListener listener, MovePlayerViewParam params) {
    }
}
