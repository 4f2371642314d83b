/*
 * TextureView counterpart of the SurfaceView callback. It forwards surface availability, size
 * changes and destruction to the content frame's SurfaceListeners. On each new frame it refreshes
 * the frame's cover while the player is buffering.
 */
package app.player.surface.impl;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.kwai.framework.player.ui.impl.KwaiContentFrame;

import app.player.surface.SurfaceListener;

public class ContentFrameSurfaceTextureListener implements TextureView.SurfaceTextureListener {

    public final KwaiContentFrame frame;

    public ContentFrameSurfaceTextureListener(KwaiContentFrame frame) {
        this.frame = frame;
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Listeners receive the Surface held by the frame's surface helper, not the SurfaceTexture
        // passed in.
        Surface surface = KwaiContentFrame.getSurfaceHelper(frame).getSurface();
        for (SurfaceListener listener: KwaiContentFrame.getListeners(frame)) {
            listener.onSurfaceCreated(surface);
        }
        // Reuses the size-change path so listeners learn the initial size right after creation.
        onSurfaceTextureSizeChanged(surfaceTexture, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Hiding and listener notification run only when the helper or its Surface is null;
        // otherwise destruction is not reported here.
        if (KwaiContentFrame.getSurfaceHelper(frame)== null
                || KwaiContentFrame.getSurfaceHelper(frame).getSurface() == null) {
            KwaiContentFrame.hideFrameOf(frame);
            for (SurfaceListener listener: KwaiContentFrame.getListeners(frame)) {
                listener.onSurfaceDestroyed(null);
            }
        }
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        for (SurfaceListener listener: KwaiContentFrame.getListeners(frame)) {
            listener.onSizeChanged(width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (KwaiContentFrame.getPlayer(frame) == null) {
            return;
        }
        // Refreshes only for a prepared, buffering player that is neither seeking nor released.
        if (KwaiContentFrame.getPlayer(frame).isPrepared()
                && KwaiContentFrame.getPlayer(frame).isBuffering()
                && !KwaiContentFrame.getPlayer(frame).isSeeking()
                && !KwaiContentFrame.getPlayer(frame).isReleased()
        ) {
            KwaiContentFrame.refreshCover(frame);
        }
    }
}
