/*
 * Stubbed shrink-animation queries: reset does nothing, touches are never intercepted, and every
 * rect and snapshot getter returns null whatever the controller.
 */
package app.shrink;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.velbeno.gifshow.util.shrink.ShrinkAnimSourcePageController;

public final class ShrinkAnimHelper {
    public static void reset(ShrinkAnimSourcePageController shrinkAnimSourcePageController) {
    }

    public static boolean onInterceptTouch(ShrinkAnimSourcePageController shrinkAnimSourcePageController, View view, boolean enabled) {
        return false;
    }

    /**
     * No start, end or source rect is computed, so callers must handle null before reading any
     * bounds.
     */
    public static Rect getStartRect(ShrinkAnimSourcePageController shrinkAnimSourcePageController) {
        return null;
    }

    public static Rect getEndRect(ShrinkAnimSourcePageController shrinkAnimSourcePageController) {
        return null;
    }

    public static Rect getSourceRect(ShrinkAnimSourcePageController shrinkAnimSourcePageController) {
        return null;
    }

    /**
     * No bitmap is created or cached, so nothing here needs recycling.
     */
    public static Bitmap getSnapshot(ShrinkAnimSourcePageController shrinkAnimSourcePageController) {
        return null;
    }
}
