/*
 * Bridges a SurfaceView holder's callbacks to a content frame. Surface creation goes to the
 * frame's player and its SurfaceListeners, and size changes go to the listeners. Destruction
 * notifies the listeners and then hides the frame. Redraw requests may step a buffering player
 * forward by one frame.
 */
package app.player.surface.impl;

import android.view.SurfaceHolder;

import com.kwai.framework.player.ui.impl.KwaiContentFrame;

import app.player.surface.SurfaceListener;

public class ContentFrameSurfaceCallback implements SurfaceHolder.Callback2 {

    public final KwaiContentFrame frame;

    public ContentFrameSurfaceCallback(KwaiContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (SurfaceListener listener: KwaiContentFrame.getListeners(frame)) {
            listener.onSizeChanged(width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player, if present, gets the new surface before any listener hears of it.
        if (KwaiContentFrame.getPlayer(frame) != null) {
            KwaiContentFrame.getPlayer(frame).setSurface(holder.getSurface());
        }
        for (SurfaceListener listener: KwaiContentFrame.getListeners(frame)) {
            listener.onSurfaceCreated(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        KwaiContentFrame.logFrame(frame,"surfaceDestroyed");

        for (SurfaceListener listener: KwaiContentFrame.getListeners(frame)) {
            listener.onSurfaceDestroyed(holder.getSurface());
        }

        // The frame is hidden only after every listener has seen the destroyed surface.
        KwaiContentFrame.hideFrameOf(frame);
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        KwaiContentFrame.logFrame(frame, "surfaceRedrawNeeded");
        // Nothing is redrawn when there is no player or while it is seeking.
        if (KwaiContentFrame.getPlayer(frame) == null || KwaiContentFrame.getPlayer(frame).isSeeking()) {
            return;
        }
        if (KwaiContentFrame.getPlayer(frame).isBuffering()) {
            if (KwaiContentFrame.getPlayer(frame).getMediaPlayer() != null) {
                KwaiContentFrame.getPlayer(frame).getMediaPlayer().stepFrame();
            }
            // The cover refresh is posted to the frame, so it runs after this callback returns and
            // after the frame step has been requested.
            frame.post(() -> KwaiContentFrame.refreshCover(frame));
        }
    }
}
