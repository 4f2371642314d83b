/*
 * Static no-op hooks for an editor view's lifecycle and interaction events, from creation, resume,
 * pause and destruction through layout, scroll, tap and drag, the enter and exit animations,
 * fold-helper moves and the save or discard choice. Each body is empty, so the listener is never
 * read and the hooks may be called in any order or repeatedly.
 */
package app.editor.widget;

import com.velbeno.gifshow.v3.editor.EditorViewListener;

public final class EditorViewListenerHelper {
    public static void onViewCreated(EditorViewListener editorViewListener) {
    }

    public static void onViewResumed(EditorViewListener editorViewListener) {
    }

    public static void onViewPaused(EditorViewListener editorViewListener) {
    }

    public static void onViewDestroyed(EditorViewListener editorViewListener) {
    }

    public static void onViewRefreshed(EditorViewListener editorViewListener) {
    }

    public static void onViewLayoutChanged(EditorViewListener editorViewListener) {
    }

    public static void onViewScrolled(EditorViewListener editorViewListener) {
    }

    public static void onViewTapped(EditorViewListener editorViewListener) {
    }

    public static void onViewDragged(EditorViewListener editorViewListener) {
    }

    public static void onViewReset(EditorViewListener editorViewListener) {
    }

    public static void onEditorWillShow(EditorViewListener editorViewListener) {
    }

    public static void onEnterAnimationStart(EditorViewListener editorViewListener) {
    }

    public static void onEnterAnimationFinish(EditorViewListener editorViewListener) {
    }

    public static void onExitAnimationStart(EditorViewListener editorViewListener) {
    }

    public static void onExitAnimationFinish(EditorViewListener editorViewListener) {
    }

    public static void onRestart(EditorViewListener editorViewListener) {
    }

    public static void onExpandFoldHelperViewExpanded(EditorViewListener editorViewListener) {
    }

    public static void onExpandFoldHelperViewMoveStart(EditorViewListener editorViewListener) {
    }

    /**
     * Discarding edits does nothing here, so no editor state is rolled back.
     */
    public static void discardEditChanges(EditorViewListener editorViewListener) {
    }

    /**
     * Saving likewise persists nothing, so editor changes are not written through this hook.
     */
    public static void saveEditorChanges(EditorViewListener editorViewListener) {
    }
}
