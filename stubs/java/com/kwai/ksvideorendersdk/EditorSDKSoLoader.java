// Stands in for the video render SDK's native library loader: the engine asks its Handler to load each
// native library; there is no native engine here, so nothing is asked.
package com.kwai.ksvideorendersdk;

public final class EditorSDKSoLoader {
  private EditorSDKSoLoader() {
  }

  /** Loads one native library by name. */
  public interface Handler {
    void loadLibrary(String libName);
  }
}
