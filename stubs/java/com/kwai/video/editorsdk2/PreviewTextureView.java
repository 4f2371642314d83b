// Stands in for the video editor engine's preview surface (native renderer, not to be had here): a
// TextureView that holds the player it shows and follows the host's pause/resume. Nothing is drawn.
package com.kwai.video.editorsdk2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class PreviewTextureView extends TextureView {
  private PreviewPlayer player;
  private boolean paused;

  public PreviewTextureView(Context context) {
    this(context, null);
  }

  public PreviewTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPreviewPlayer(PreviewPlayer player) {
    this.player = player;
  }

  public PreviewPlayer getPlayer() {
    return player;
  }

  public void onPause() {
    paused = true;
  }

  public void onResume() {
    paused = false;
  }

  public boolean isPaused() {
    return paused;
  }
}
