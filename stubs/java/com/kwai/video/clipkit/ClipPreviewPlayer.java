// Stands in for the clip kit's preview player (wraps the native editor engine's player, not to be had
// here): the engine's preview player plus the edit session it logs under.
package com.kwai.video.clipkit;

import android.content.Context;

import com.kwai.video.clipkit.log.ClipEditExtraInfo;
import com.kwai.video.editorsdk2.PreviewPlayer;

public class ClipPreviewPlayer extends PreviewPlayer {
  private String sessionId;
  private ClipEditExtraInfo extraInfo;

  public ClipPreviewPlayer(Context context) {
    super(context);
  }

  public void setSessionId(String sessionId, ClipEditExtraInfo extraInfo) {
    this.sessionId = sessionId;
    this.extraInfo = extraInfo;
  }
}
