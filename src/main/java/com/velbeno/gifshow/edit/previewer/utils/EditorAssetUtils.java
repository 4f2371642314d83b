package com.velbeno.gifshow.edit.previewer.utils;

import androidx.annotation.Nullable;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

/**
 * Ids of the audio assets the editor adds to a project (the chosen music, the recorded voice), so
 * that each one is found again and replaced rather than added twice.
 */
public final class EditorAssetUtils {

  /** The audio assets the editor itself adds, one of each at most. */
  public enum AssetIdType {
    MUSIC_AUDIO_ASSET,
    RECORD_AUDIO_ASSET
  }

  /** Above the ids the engine gives opened assets, so the two never meet. */
  private static final long AUDIO_ASSET_ID_BASE = 1L << 40;

  private EditorAssetUtils() {
  }

  public static long generateAudioAssetId(AssetIdType type) {
    return AUDIO_ASSET_ID_BASE + type.ordinal();
  }

  /** The project's recorded-voice (isRecord) or music asset, or null when it has none. */
  @Nullable
  public static EditorSdk2.AudioAsset getAudioAssetByType(boolean isRecord,
      EditorSdk2.VideoEditorProject project) {
    if (project == null || project.audioAssets == null) {
      return null;
    }
    long id = generateAudioAssetId(
        isRecord ? AssetIdType.RECORD_AUDIO_ASSET : AssetIdType.MUSIC_AUDIO_ASSET);
    for (EditorSdk2.AudioAsset asset : project.audioAssets) {
      if (asset != null && asset.assetId == id) {
        return asset;
      }
    }
    return null;
  }
}
