/*
 * canShowBubble returns true for any bubble, null included, since it never reads it.
 */
package app.camera.bubble;

import com.velbeno.gifshow.camera.bubble.IRecordBubble;

/**
 * 录制气泡帮助类
 */
public final class RecordBubbleHelper {

    public static boolean canShowBubble(IRecordBubble bubble) {
        return true;
    }
}
