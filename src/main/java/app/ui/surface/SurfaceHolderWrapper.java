/*
 * Passes each SurfaceHolder call straight to a wrapped holder, with one change: adding a callback
 * also re-registers the GLSurfaceView, itself a SurfaceHolder.Callback, so it stays registered
 * after the new callback.
 */
package app.ui.surface;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.SurfaceHolder;

public class SurfaceHolderWrapper implements SurfaceHolder {
    public final SurfaceHolder holder;
    public final GLSurfaceView glView;

    public SurfaceHolderWrapper(SurfaceHolder holder, GLSurfaceView glView) {
        this.holder = holder;
        this.glView = glView;
    }

    @Override
    public void addCallback(SurfaceHolder.Callback callback) {
        this.holder.addCallback(callback);
        // Removing the GL view first keeps it from being registered twice, and adding it back puts
        // it after the callback just added; with a holder that notifies in registration order, the
        // GL view hears surface events last.
        this.holder.removeCallback(this.glView);
        this.holder.addCallback(this.glView);
    }

    @Override
    public Surface getSurface() {
        return this.holder.getSurface();
    }

    @Override
    public Rect getSurfaceFrame() {
        return this.holder.getSurfaceFrame();
    }

    @Override
    public boolean isCreating() {
        return this.holder.isCreating();
    }

    @Override
    public Canvas lockCanvas() {
        return this.holder.lockCanvas();
    }

    @Override
    public void removeCallback(SurfaceHolder.Callback callback) {
        // Only the given callback is removed; the GL view's registration stays even if this
        // callback was the last one added.
        this.holder.removeCallback(callback);
    }

    @Override
    public void setFixedSize(int width, int height) {
        this.holder.setFixedSize(width, height);
    }

    @Override
    public void setFormat(int format) {
        this.holder.setFormat(format);
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        this.holder.setKeepScreenOn(screenOn);
    }

    @Override
    public void setSizeFromLayout() {
        this.holder.setSizeFromLayout();
    }

    @Override
    public void setType(int type) {
        this.holder.setType(type);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        this.holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return this.holder.lockCanvas(dirty);
    }
}
