// Stands in for the video editor engine's face-aware bitmap renderer (native GPU rendering of beauty,
// makeup and body slimming, not to be had here): it draws the project's colour filters as
// BitmapFilterRenderer does; the face-aware parts of the project are the engine's own and are not drawn.
package com.kwai.video.editorsdk2;

import android.graphics.Bitmap;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class BitmapFilterRendererWesteros {
  private final int mBeautifyVersion;
  private BitmapFilterRenderer mRenderer = new BitmapFilterRenderer();

  public BitmapFilterRendererWesteros(int beautifyVersion) {
    mBeautifyVersion = beautifyVersion;
  }

  /** Filters target in place; after release() it is left as it is. */
  public boolean filterBitmap(Bitmap target, EditorSdk2.VideoEditorProject project) {
    BitmapFilterRenderer renderer = mRenderer;
    return renderer != null && renderer.filterBitmap(target, project);
  }

  public void release() {
    mRenderer = null;
  }

  @Override
  public String toString() {
    return "BitmapFilterRendererWesteros(version " + mBeautifyVersion + ")";
  }
}
