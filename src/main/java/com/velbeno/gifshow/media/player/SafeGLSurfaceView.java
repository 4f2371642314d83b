package com.velbeno.gifshow.media.player;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

/**
 * getHolder returns a SurfaceHolderProxy wrapping the real holder.
 */
public class SafeGLSurfaceView extends GLSurfaceView {
  public SurfaceHolder mSurfaceHolderProxy;

  public SafeGLSurfaceView(Context context) {
    this(context, null);
  }

  public SafeGLSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Calls super.getHolder explicitly, because this class overrides getHolder.
    mSurfaceHolderProxy = new SurfaceHolderProxy(super.getHolder(), this);
  }

  // Falls back to the real holder while the proxy is not yet created (during the super constructor)
  @Override
  public SurfaceHolder getHolder() {
    return mSurfaceHolderProxy == null ? super.getHolder() : mSurfaceHolderProxy;
  }
}
