/*
 * Wraps a texture view so that several surface-texture listeners can be managed: one
 * SurfaceTextureProxy is installed as the view's only platform listener when the view is
 * constructed, and the add, remove and clear methods forward to it. Setting a listener directly is
 * rejected, so callers must go through add and remove.
 */
package com.kwai.framework.player.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.kwai.library.widget.surface.SafeTextureView;
import com.velbeno.utility.delegate.SurfaceTextureProxy;

/**
 * 支持多组 SurfaceTextureListener 添加的SurfaceTextureListener 代理封装
 */
public class TextureViewProxy extends SafeTextureView {
    public SurfaceTextureProxy surfaceTextureProxy;

    public TextureViewProxy(Context context) {
        this(context, null);
    }

    public TextureViewProxy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureViewProxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ensureSurfaceTextureProxy();
    }

    /**
     * 添加一个 SurfaceTextureListener
     */
    public void addSurfaceTextureListener(SurfaceTextureListener listener) {
        surfaceTextureProxy.add(listener);
    }

    /**
     * 删除某个 SurfaceTextureListener
     */
    public void removeSurfaceTextureListener(SurfaceTextureListener listener) {
        surfaceTextureProxy.remove(listener);
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        // Throws on every call; ensureSurfaceTextureProxy reaches the platform setter through
        // super, so this override does not block the proxy's own installation.
        throw new UnsupportedOperationException("不支持直接设置listener 请使用对应的add,和remove方法");
    }

    public void clearSurfaceTextureListeners() {
        surfaceTextureProxy.clear();
    }

    public final void ensureSurfaceTextureProxy() {
        // Once the proxy exists, later calls change nothing, so the view keeps a single registered
        // proxy.
        if (surfaceTextureProxy != null) {
            return;
        }
        surfaceTextureProxy = new SurfaceTextureProxy();
        super.setSurfaceTextureListener(surfaceTextureProxy);
    }
}
