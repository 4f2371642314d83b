/*
 * Placeholder decoration queries: no first-draw listener is ever created, and every decoration
 * counts as hidden.
 */
package app.editor.widget;

import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;

public final class DecorationHelper {
    /**
     * Callers get null here, so they must check for it before registering the listener.
     */
    public static LinearBitmapContainer.FirstDrawListener createFirstDrawListener(DecorationInterface decorationInterface) {
        return null;
    }

    public static boolean isDecorationVisible(DecorationInterface decorationInterface) {
        return false;
    }
}
