/*
 * Empty static render callbacks for frame bytes and render position detail; the frame data, pts,
 * proxy scale and detail are all ignored.
 */
package media.editor.callbacks;

import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.RenderPosDetail;

public final class PreviewPosCallbacks {
    /**
     * A null frameData array causes no error because it is never read.
     */
    public static void onRenderFrame(PreviewEventListenerV2 previewEventsListener, byte[] frameData, double pts,
                              double proxyScale) {
    }

    public static void onRenderPosDetail(PreviewEventListenerV2 previewEventsListener, PreviewPlayer previewPlayer,
                                  RenderPosDetail renderPosDetail) {
    }
}
