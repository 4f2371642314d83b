/*
 * Static preview-player event callbacks for ended, started, stopped, resumed, paused, passed and
 * animated sub-asset render events. Every body is empty, so none of them touches the listener, the
 * player or the event data.
 */
package media.editor.callbacks;

import com.kwai.video.editorsdk2.PreviewEventListener;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public final class PreviewCallbacks {

    public static void onPreviewEnded(PreviewEventListener previewEventsListener, PreviewPlayer previewPlayer) {
    }

    public static void onPreviewStarted(PreviewEventListener previewEventsListener, PreviewPlayer previewPlayer) {
    }

    public static void onPreviewStopped(PreviewEventListener previewEventsListener, PreviewPlayer previewPlayer) {
    }

    public static void onPreviewResumed(PreviewEventListener previewEventsListener, PreviewPlayer previewPlayer) {
    }

    public static void onPreviewPaused(PreviewEventListener previewEventsListener, PreviewPlayer previewPlayer) {
    }

    /**
     * The passed data argument is dropped without being read.
     */
    public static void onPreviewPassed(PreviewEventListener previewEventsListener, PreviewPlayer previewPlayer,
                                EditorSdk2.PreviewPassedData previewPassedData) {
    }

    /**
     * pts and the render data array are ignored, so a null or empty array makes no difference.
     */
    public static void onAnimatedSubAssetRender(PreviewEventListener previewEventsListener,
                                         PreviewPlayer previewPlayer, double pts,
                                         EditorSdk2.AnimatedSubAssetRenderData[] animatedSubAssetRenderData) {
    }
}
