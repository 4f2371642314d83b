/*
 * onMusicListRefreshed is an empty hook that ignores its listener, so a refresh notice sent
 * through it does nothing.
 */
package app.editor.music.manager;

import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;

public final class EditorMusicManagerListenerHelper {
    public static void onMusicListRefreshed(BaseEditorMusicListManager.EditorMusicManagerListener editorMusicManagerListener) {
    }
}
