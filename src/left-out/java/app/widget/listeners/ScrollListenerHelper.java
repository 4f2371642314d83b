/*
 * Static draw hook for a CustomHorizontalScroller.OnScrollListener that draws nothing and reads
 * neither listener nor canvas.
 */
package app.widget.listeners;

import android.graphics.Canvas;

import com.velbeno.gifshow.widget.CustomHorizontalScroller;

public final class ScrollListenerHelper {

    public static void drawScroller(CustomHorizontalScroller.OnScrollListener listener, Canvas canvas) {
    }
}
