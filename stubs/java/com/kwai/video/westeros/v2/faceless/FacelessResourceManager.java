// Stand-in for the effect renderer's beauty resource manager (com.kwai.video.westeros.v2.faceless): the renderer
// names no download address of its beauty resource package here, as no renderer is present.
package com.kwai.video.westeros.v2.faceless;

public final class FacelessResourceManager {

  private FacelessResourceManager() {
  }

  /** Address of the renderer's beauty resource package; none without the renderer. */
  public static String getBeautyResUrl() {
    return null;
  }
}
