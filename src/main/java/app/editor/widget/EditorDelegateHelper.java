package app.editor.widget;

import com.velbeno.gifshow.v3.editor.EditorDelegate;

import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

/**
 * Stubbed EditorDelegate access: both controller getters return null, and the pause, release and
 * playback-state calls do nothing, ignoring the delegate and all flags.
 */
public final class EditorDelegateHelper {
    /**
     * Callers receive null rather than a registry and need a null check before using it.
     */
    public static ListenerRegistry getPlayerController(EditorDelegate editorDelegate) {
        return null;
    }

    public static PublishSubject getTimelineController(EditorDelegate editorDelegate) {
        return null;
    }

    public static void pause(EditorDelegate editorDelegate) {
    }

    public static void release(EditorDelegate editorDelegate) {
    }

    public static void setPlaybackState(EditorDelegate editorDelegate, boolean enabled, boolean animated, boolean force) {
    }
}
