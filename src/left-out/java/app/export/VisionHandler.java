/*
 * Shared VisionEngine.Handler. setContext hands itself and the context to VisionEngineLoader.load,
 * and native libraries are loaded by name through VPUtils.loadLibrary.
 */
package app.export;

import android.content.Context;

import com.kwai.kve.VisionEngine;
import com.velbeno.gifshow.media.util.VPUtils;

import vision.engine.VisionEngineLoader;

public final class VisionHandler implements VisionEngine.Handler {
  public static final VisionHandler instance = new VisionHandler();
  
  private VisionHandler() {}
  
  @Override
  public void setContext(Context context) {
    VisionEngineLoader.load(this, context);
  }
  
  @Override
  public final void loadLibrary(String libraryName) {
    VPUtils.loadLibrary(libraryName);
  }
}
