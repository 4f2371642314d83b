package app.editor.activity;

import com.velbeno.gifshow.v3.EditorActivityListener;

/**
 * The callbacks do nothing; the listener argument is never read.
 */
public final class EditorActivityListenerHelper {
    public static void onEditorShown(EditorActivityListener editorActivityListener) {
    }

    public static void onEditorHidden(EditorActivityListener editorActivityListener) {
    }

    public static void onEditorFirstFrameShown(EditorActivityListener editorActivityListener) {
    }
}
