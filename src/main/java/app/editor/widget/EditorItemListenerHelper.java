/*
 * Static no-op hooks for editor item events, covering selection, index and music changes, layout
 * updates, workspace loading and scrolling; every body is empty and ignores the listener.
 */
package app.editor.widget;

import android.widget.RelativeLayout;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.editor.EditorItemListener;

import java.util.List;

public final class EditorItemListenerHelper {
    public static void onItemSelected(EditorItemListener editorItemListener) {
    }

    /**
     * Any index, including a negative one, is accepted because it is never used.
     */
    public static void onItemIndexChanged(EditorItemListener editorItemListener, int index) {
    }

    public static void onItemMusicChanged(EditorItemListener editorItemListener, Music music) {
    }

    /**
     * The layout params and the list are neither read nor changed, so null or empty values cause
     * no error.
     */
    public static void onItemLayoutChanged(EditorItemListener editorItemListener, RelativeLayout.LayoutParams params, List list) {
    }

    public static void onWorkspaceLoaded(EditorItemListener editorItemListener) {
    }

    public static void onOperationMusicRequestFinished(EditorItemListener editorItemListener, Music music) {
    }

    public static void onBottomEditorLayoutScrolled(EditorItemListener editorItemListener, int index) {
    }

    public static void onTopRightEditorLayoutPrepared(EditorItemListener editorItemListener, RelativeLayout.LayoutParams params, List list) {
    }
}
