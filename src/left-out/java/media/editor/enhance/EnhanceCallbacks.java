/*
 * Logs an info line when an enhance task is cancelled; the listener argument is not used.
 */
package media.editor.enhance;

import com.kwai.video.editorsdk2.kve.EditorKveEnhanceTask;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;

public final class EnhanceCallbacks {

    public static void onEnhanceCancelled(EditorKveEnhanceTask.Listener listener) {
        EditorSdkLogger.i("EditorKveEnhanceTask cancelled");
    }
}
