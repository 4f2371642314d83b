/*
 * Adapts a holder by forwarding each SurfaceHolder method unchanged to the one it wraps, returning
 * that holder's results as they are; the proxy keeps no state of its own.
 */
package com.velbeno.gifshow.media.player;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The holder SafeGLSurfaceView hands out: it passes every call on to the view's real holder.
 */
public class SurfaceHolderProxy implements SurfaceHolder {

    /**
     * The holder every method forwards to, fixed at construction.
     */
    private final SurfaceHolder mHolder;

    public SurfaceHolderProxy(SurfaceHolder holder, SurfaceView view) {
        mHolder = holder;
    }

    /**
     * Callbacks go onto the wrapped holder, so they hear its surface events and must be removed
     * through it too.
     */
    @Override
    public void addCallback(Callback callback) {
        mHolder.addCallback(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        mHolder.removeCallback(callback);
    }

    @Override
    public boolean isCreating() {
        return mHolder.isCreating();
    }

    @Override
    public void setType(int type) {
        mHolder.setType(type);
    }

    @Override
    public void setFixedSize(int width, int height) {
        mHolder.setFixedSize(width, height);
    }

    @Override
    public void setSizeFromLayout() {
        mHolder.setSizeFromLayout();
    }

    @Override
    public void setFormat(int format) {
        mHolder.setFormat(format);
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        mHolder.setKeepScreenOn(screenOn);
    }

    /**
     * Gives back whatever the wrapped holder gives, null included; each canvas locked here has to
     * be posted through unlockCanvasAndPost.
     */
    @Override
    public Canvas lockCanvas() {
        return mHolder.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return mHolder.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        mHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public Rect getSurfaceFrame() {
        return mHolder.getSurfaceFrame();
    }

    @Override
    public Surface getSurface() {
        return mHolder.getSurface();
    }
}
