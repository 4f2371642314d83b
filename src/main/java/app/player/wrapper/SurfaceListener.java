/*
 * Single-method callback that is given a Surface when notified of a change.
 */
package app.player.wrapper;

import android.view.Surface;

public interface SurfaceListener {
    void onSurfaceChanged(Surface surface);
}
