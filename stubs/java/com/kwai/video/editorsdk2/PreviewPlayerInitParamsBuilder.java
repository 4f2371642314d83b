// Stands in for the video editor engine's builder of preview player parameters.
package com.kwai.video.editorsdk2;

import android.content.Context;

public class PreviewPlayerInitParamsBuilder {
  private Context context;
  private EditorSdk2Utils.PreviewSizeLimitation previewSizeLimitation;

  public PreviewPlayerInitParamsBuilder setContext(Context context) {
    this.context = context;
    return this;
  }

  public PreviewPlayerInitParamsBuilder setPreviewSizeLimitation(EditorSdk2Utils.PreviewSizeLimitation limitation) {
    this.previewSizeLimitation = limitation;
    return this;
  }

  public PreviewPlayerInitParams build() {
    return new PreviewPlayerInitParams(context, previewSizeLimitation);
  }
}
