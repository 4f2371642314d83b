/*
 * Shows a bitmap preview through a GL renderer bound to this view's own SurfaceTexture. A
 * BitmapPreviewGLRenderer is created each time the surface becomes available and is released when
 * the surface is destroyed. Bitmap, draw-rect, pause and resume calls are passed to the renderer
 * only while one exists, so calls made before the surface is ready have no effect. An optional
 * placeholder view is shown whenever a surface appears or goes away.
 */
package com.velbeno.gifshow.widget.adv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.velbeno.utility.ViewUtil;

/**
 * Renders a GL texture view
 */

public class BitmapPreviewTextureView extends TextureView implements TextureView.SurfaceTextureListener {


    /**
     * Kept here so that a renderer created later still receives it.
     */
    public View mPlaceHolderView;

    public interface GLRenderer {

        void initializeGL();

        void setPlaceHolderView(View placeHolderView);

        void updateBitmap(Bitmap bitmap);

        GLRenderer setBitmapDrawRect(RectF rect);

        void drawFrame();

        void onResume();

        void onPause();

        void releaseRender();
    }

    /**
     * Works whether it is called before or after the surface exists: a current renderer gets the
     * view now, and onSurfaceTextureAvailable hands the stored view to the next renderer.
     */
    public void setPlaceHolderView(View placeHolderView) {
        if (mRenderer != null) {
            mRenderer.setPlaceHolderView(placeHolderView);
        }
        mPlaceHolderView = placeHolderView;
    }


    /**
     * Null until the first surface is available, and replaced by a new instance on each
     * availability callback.
     */
    public BitmapPreviewGLRenderer mRenderer;

    public BitmapPreviewTextureView(Context context) {
        this(context, null);
    }

    public BitmapPreviewTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapPreviewTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        setSurfaceTextureListener(this);
    }

    public void onActivityPause() {
        if (mRenderer != null) {
            mRenderer.onPause();
        }
    }

    public void onActivityResume() {
        if (mRenderer != null) {
            mRenderer.onResume();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mPlaceHolderView != null) {
            ViewUtil.setViewVisibility(mPlaceHolderView, View.VISIBLE, false);
        }
        mRenderer = new BitmapPreviewGLRenderer(surface);
        mRenderer.setViewport(width, height);
        mRenderer.setPlaceHolderView(mPlaceHolderView);
        mRenderer.onResume();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mRenderer.resize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mRenderer != null) {
            mRenderer.releaseRender();
        }
        if (mPlaceHolderView != null) {
            ViewUtil.setViewVisibility(mPlaceHolderView, View.VISIBLE, false);
        }
        // Returning true tells TextureView to release the SurfaceTexture itself after this
        // returns, so the renderer has to be finished with it here.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    /**
     * Returns this for chaining; if no renderer exists yet, the rect is dropped rather than
     * stored.
     */
    public BitmapPreviewTextureView setBitmapDrawRect(RectF rect) {
        if (mRenderer != null) {
            mRenderer.setBitmapDrawRect(rect);
        }
        return this;
    }

    /**
     * Has no effect before the surface is available, because the bitmap is not kept here.
     */
    public void updateBitmap(Bitmap bitmap) {
        if (mRenderer != null) {
            mRenderer.updateBitmap(bitmap);
        }
    }
}
