// Stands in for the video editor engine's preview player parameters: the context the player runs in
// and the cap on its preview size.
package com.kwai.video.editorsdk2;

import android.content.Context;

public class PreviewPlayerInitParams {
  public final Context context;
  public final EditorSdk2Utils.PreviewSizeLimitation previewSizeLimitation;

  PreviewPlayerInitParams(Context context, EditorSdk2Utils.PreviewSizeLimitation previewSizeLimitation) {
    this.context = context;
    this.previewSizeLimitation = previewSizeLimitation;
  }
}
