/*
 * applyMusic is an empty hook: it neither reads the manager nor applies the given music.
 */
package app.editor.music.manager;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.editor.music.manager.IEditorMusicManager;

public final class EditorMusicManagerHelper {
    public static void applyMusic(IEditorMusicManager editorMusicManager, Music music) {
    }
}
