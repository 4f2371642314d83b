/*
 * Static check that reports every position of a LinearBitmapContainer adapter as editable.
 */
package app.widget.trim;

import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;

public final class TrimAdapterHelper {

    public static boolean isItemEditable(LinearBitmapContainer.Adapter adapter, int position) {
        // Negative or out-of-range positions return true as well.
        return true;
    }
}
