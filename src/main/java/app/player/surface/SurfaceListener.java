/*
 * Callbacks a content frame sends to observers of its rendering surface's lifecycle and size.
 */
package app.player.surface;

import android.view.Surface;

public interface SurfaceListener {
    void onSurfaceCreated(Surface surface);
    void onFrameUpdated();
    void onSurfaceDestroyed(Surface surface);
    void onSizeChanged(int width, int height);
}
