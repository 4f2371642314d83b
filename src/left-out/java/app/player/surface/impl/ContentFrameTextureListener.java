/*
 * One-shot listener that waits for the first frame drawn into a TextureView. It then marks the
 * content frame ready, refreshes its cover bitmap and unregisters itself from the proxy; its other
 * callbacks do nothing.
 */
package app.player.surface.impl;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.kwai.framework.player.ui.TextureViewProxy;
import com.kwai.framework.player.ui.impl.KwaiContentFrame;

public class ContentFrameTextureListener implements TextureView.SurfaceTextureListener {
    public final KwaiContentFrame frame;
    public final TextureViewProxy proxy;

    public ContentFrameTextureListener(KwaiContentFrame frame, TextureViewProxy proxy) {
        this.frame = frame;
        this.proxy = proxy;
    }

    @Override
    public void onSurfaceTextureAvailable (SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Removal is posted, so it happens after this callback returns; until it runs, further
        // updates repeat the ready and refresh steps.
        frame.post(() -> { proxy.removeSurfaceTextureListener(this); });
        KwaiContentFrame.setFrameReady(frame, true);
        KwaiContentFrame.refreshCoverBitmap(frame);
    }
}
