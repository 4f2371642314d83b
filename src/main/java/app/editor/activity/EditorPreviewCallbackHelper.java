/*
 * Reports the preview as never blocked: isPreviewBlocked ignores its callback and always returns
 * false.
 */
package app.editor.activity;

import com.velbeno.gifshow.v3.EditorActivity;

public final class EditorPreviewCallbackHelper {
    public static boolean isPreviewBlocked(EditorActivity.PreviewFragmentCallback previewFragmentCallback) {
        return false;
    }
}
