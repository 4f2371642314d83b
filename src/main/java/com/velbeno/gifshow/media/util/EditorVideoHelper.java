package com.velbeno.gifshow.media.util;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

/** Helpers on an edited video's own sound (its tracks and the audio split off from them). */
public final class EditorVideoHelper {

  private EditorVideoHelper() {
  }

  /** Whether the audio asset carries a track's own sound (bit 0 of its audio flags). */
  public static boolean isTrackMusic(EditorSdk2.AudioAsset asset) {
    return asset != null && (asset.assetAudioFlag & 1) == 1;
  }

  /** Gives the video's own sound (its tracks and their split-off audio) the voice change. */
  public static void updateChangeVoice(EditorSdk2.VideoEditorProject project, int changeType) {
    if (project == null) {
      return;
    }
    if (project.trackAssets != null) {
      for (EditorSdk2.TrackAsset track : project.trackAssets) {
        if (track.audioFilterParam == null) {
          track.audioFilterParam = EditorSdk2Utils.createAudioFilterParam(0, 0, false);
        }
        track.audioFilterParam.audioChangeType = changeType;
      }
    }
    if (project.audioAssets != null) {
      for (EditorSdk2.AudioAsset asset : project.audioAssets) {
        if (isTrackMusic(asset)) {
          if (asset.audioFilterParam == null) {
            asset.audioFilterParam = EditorSdk2Utils.createAudioFilterParam(0, 0, false);
          }
          asset.audioFilterParam.audioChangeType = changeType;
        }
      }
    }
  }
}
